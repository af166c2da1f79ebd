/*
 * Drives the Settings screen through the AppStarter helpers and checks how the language choice and
 * the wipeout checkbox are held, saved and reloaded. Choices stay pending on the screen until Save
 * writes them to the "CommonPrefs" file under "LocalePictureMatching" and
 * "WipeoutPictureMatching", relocalizes the open screens and the action bar, and survives a
 * simulated restart. Back discards them. Other tests check the fallback for device languages, the
 * switch back to the main action bar, and the two targets of the apps link. Checks also read
 * MainActivity's static fields (locale, settingWipeout, activeActionBar), so every assertion
 * observes state right after the action that set it.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Settings (menu -> Settings). Robolectric gives each test English resources and Locale again;
 * within a test, {@link #deviceBackToEnglish()} stands for the new process of a next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsSaveTurkishAndWipeoutKeptAtNextStart() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);
		mainActivity.findViewById(R.id.languageView).performClick();
		// Row 1 is Türkçe, as languageAndWipeoutStayPendingUntilSave confirms, and picking a row
		// closes the dialog at once.
		shadowOf(dialogList()).performItemClick(1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Türkçe", text(mainActivity, R.id.settingLanguageValue));
		mainActivity.findViewById(R.id.wipeoutView).performClick();
		mainActivity.findViewById(R.id.saveButon).performClick();

		// Expected texts come from Turkish resources rather than literals, so the test follows the
		// translation file.
		Context tr = turkish(mainActivity);
		assertTrue(ShadowToast.showedCustomToast(tr.getString(R.string.setting_save), R.id.toastText));
		assertEquals(tr.getString(R.string.setting_title), text(mainActivity, R.id.settingTitle));
		assertEquals(tr.getString(R.string.setting_save_button), text(mainActivity, R.id.saveButon));
		assertEquals(tr.getString(R.string.app_name), text(mainActivity, R.id.title_main));
		assertNotNull(AppStarter.menuRow(tr.getString(R.string.quick_action_setting)));
		SharedPreferences prefs = prefs(mainActivity);
		assertEquals("tr", prefs.getString("LocalePictureMatching", ""));
		assertTrue(prefs.getBoolean("WipeoutPictureMatching", false));

		// With the configuration back to English, Turkish text after the restart can only come
		// from the saved preference.
		deviceBackToEnglish();
		MainActivity restarted = AppStarter.start();
		assertEquals(tr.getString(R.string.app_name), text(restarted, R.id.title_main));
		assertEquals(tr.getString(R.string.challenge_mode), text(restarted, R.id.challengeModeText));
		// The static flag is true again after the restart, so the value was reloaded from the
		// preferences.
		assertTrue(MainActivity.settingWipeout);
	}

	@Test
	public void settingsFromGameBringsBackMainActionBarFirst() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.playNormalGame(mainActivity);
		// The game action bar must be active first, so the switch below is a real change.
		assertEquals(MainActivity.ActionBarType.GAME, MainActivity.activeActionBar);

		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);
		assertTrue(AppStarter.screen(mainActivity) instanceof SettingFragment);
		assertEquals(MainActivity.ActionBarType.MAIN, MainActivity.activeActionBar);
		assertEquals(mainActivity.getString(R.string.app_name), text(mainActivity, R.id.title_main));
		assertNotNull(AppStarter.menuRow(mainActivity.getString(R.string.quick_action_setting)));
	}

	@Test
	@Config(qualifiers = "tr")
	public void listedDeviceLanguageIsUsed() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);

		assertEquals("tr", MainActivity.locale);
		assertEquals("Türkçe", text(mainActivity, R.id.settingLanguageValue));
	}

	@Test
	@Config(qualifiers = "de")
	public void unlistedDeviceLanguageFallsBackToEnglishAndIsSaved() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);

		assertEquals("en", MainActivity.locale);
		assertEquals("English", text(mainActivity, R.id.settingLanguageValue));
		assertEquals("en", prefs(mainActivity).getString("LocalePictureMatching", ""));
	}

	@Test
	public void languageAndWipeoutStayPendingUntilSave() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);
		CheckBox wipeout = (CheckBox) mainActivity.findViewById(R.id.wipeoutCheckBox);

		mainActivity.findViewById(R.id.languageView).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialogList();
		// The dialog offers exactly two languages, English first, each shown by its native name
		// with a flag.
		assertEquals(2, list.getAdapter().getCount());
		assertRow(list, 0, "English", R.drawable.english_flag);
		assertRow(list, 1, "Türkçe", R.drawable.turkish_flag);
		// The close button dismisses the dialog without a choice, so the value stays English.
		dialog.findViewById(R.id.languageCloseButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("English", text(mainActivity, R.id.settingLanguageValue));

		mainActivity.findViewById(R.id.languageView).performClick();
		shadowOf(dialogList()).performItemClick(1);
		// Each click on the wipeout row flips the checkbox, so three clicks leave it checked.
		mainActivity.findViewById(R.id.wipeoutView).performClick();
		assertTrue(wipeout.isChecked());
		mainActivity.findViewById(R.id.wipeoutView).performClick();
		assertFalse(wipeout.isChecked());
		mainActivity.findViewById(R.id.wipeoutView).performClick();
		assertTrue(wipeout.isChecked());

		// Back must drop both pending changes: the locale stays "en", the flag stays false, and
		// neither key is written to the preferences.
		mainActivity.findViewById(R.id.actionBarBackButton).performClick();
		AppStarter.idle(0);
		assertEquals("en", MainActivity.locale);
		assertFalse(MainActivity.settingWipeout);
		assertEquals("", prefs(mainActivity).getString("LocalePictureMatching", ""));
		assertFalse(prefs(mainActivity).contains("WipeoutPictureMatching"));
		// Reopening the screen shows the stored values, not the choices that were dropped.
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);
		assertEquals("English", text(mainActivity, R.id.settingLanguageValue));
		assertFalse(((CheckBox) mainActivity.findViewById(R.id.wipeoutCheckBox)).isChecked());
	}

	@Test
	public void myAppsOpensStoreSearchOrWebPageWithoutStoreApp() {
		MainActivity mainActivity = AppStarter.start();
		AppStarter.tapMenu(mainActivity, R.string.quick_action_setting);

		mainActivity.findViewById(R.id.applicationView).performClick();
		// Robolectric records started activities without resolving them by default, so the first
		// click is taken to launch the market search URI.
		Intent store = shadowOf(mainActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://search?q=pub:ExampleDeveloper"), store.getData());

		Uri web = Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper");
		// Only the web URI gets a resolver, and checkActivities(true) makes unresolved intents
		// fail, so the second click must fall back to the web search page.
		shadowOf(mainActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		mainActivity.findViewById(R.id.applicationView).performClick();
		Intent page = shadowOf(mainActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(web, page.getData());
	}

	private static ListView dialogList() {
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
	}

	/**
	 * The row is built straight from the adapter with no recycled view, and the flag is checked by
	 * the drawable resource it was created from.
	 */
	private static void assertRow(ListView list, int position, String nativeName, int flag) {
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(nativeName, ((TextView) row.findViewById(R.id.language_name)).getText().toString());
		ImageView flagView = (ImageView) row.findViewById(R.id.language_flag);
		assertEquals(flag, shadowOf(flagView.getDrawable()).getCreatedFromResId());
	}

	private static String text(MainActivity mainActivity, int id) {
		return ((TextView) mainActivity.findViewById(id)).getText().toString();
	}

	/**
	 * The file name and mode must match those the app uses, or these reads would see an empty
	 * file.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
	}

	/**
	 * The configuration is copied and given a new locale, so the returned context yields Turkish
	 * strings without changing the activity.
	 */
	private static Context turkish(Context context) {
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale("tr"));
		return context.createConfigurationContext(config);
	}

	/** A new process starts with the device's configuration (English) again. */
	private static void deviceBackToEnglish() {
		// The application's resources are updated in place, so the next activity start picks up
		// the English configuration.
		Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		config.setLocale(Locale.US);
		RuntimeEnvironment.getApplication().getResources().updateConfiguration(config, null);
	}
}
