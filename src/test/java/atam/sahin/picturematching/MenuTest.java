/*
 * Drives the quick-action menu from the action bar's menu button and checks where each item leads:
 * Home, How to Play, Replay, Settings, Rate Us, Biography and Exit. Rows are found through the
 * popup Robolectric last created, and screens through the fragment in MainActivity's fragment
 * place. How to Play is also checked to pause the game clock and to resume it without counting the
 * time spent reading.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuFromGameBarListsItemsAndHomeLeadsToZombiesGame() {
		MainActivity activity = AppStarter.start();
		AppStarter.playNormalGame(activity);

		MainActivity.currentActionBarView.findViewById(R.id.mainMenuMore).performClick();
		// The popup the app created most recently is the menu just opened.
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		ViewGroup rows = (ViewGroup) popup.getContentView();
		int[] titles = { R.string.quick_action_home, R.string.quick_action_howToPlay, R.string.quick_action_replay,
				R.string.quick_action_setting, R.string.quick_action_rateUs, R.string.quick_action_biography,
				R.string.quick_action_exit };
		int[] icons = { R.drawable.icon_home, R.drawable.icon_info, R.drawable.icon_replay, R.drawable.icon_settings,
				R.drawable.icon_rate_us, R.drawable.icon_biography, R.drawable.icon_exit };
		// The menu from the game bar holds all seven items in this order, each row showing its
		// title with its icon as the left compound drawable.
		assertEquals(titles.length, rows.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			TextView row = (TextView) rows.getChildAt(i);
			assertEquals(activity.getString(titles[i]), row.getText().toString());
			assertEquals(icons[i], shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
		}

		AppStarter.tapMenu(activity, R.string.quick_action_home);
		// Home closes the popup and returns to the mode screen under the main bar.
		assertFalse(popup.isShowing());
		assertTrue(AppStarter.screen(activity) instanceof GameModeFragment);
		assertEquals(MainActivity.ActionBarType.MAIN, MainActivity.activeActionBar);
		assertTrue(MainActivity.currentActionBarView.findViewById(R.id.title_main).isShown());

		AppStarter.playNormalGame(activity);
		// Every picture dealt after Home belongs to the zombies set, judged by its resource entry
		// name.
		for (int picture : MainActivity.activeGameFragment.drawableUtility.pictureList) {
			assertTrue(activity.getResources().getResourceEntryName(picture).startsWith("pm_zombies_"));
		}
	}

	@Test
	public void howToPlayShowsRulesAndPausesGameClockUntilClosed() {
		MainActivity activity = AppStarter.start();
		AppStarter.playNormalGame(activity);
		AppStarter.idle(3000);
		SahinChronometer clock = (SahinChronometer) MainActivity.currentActionBarView.findViewById(R.id.timer);
		assertTrue(clock.isRunning);
		// How long the running clock has counted, taken just before the rules open.
		long shown = SystemClock.elapsedRealtime() - clock.getBase();

		AppStarter.tapMenu(activity, R.string.quick_action_howToPlay);
		Dialog rules = ShadowDialog.getLatestDialog();
		assertTrue(rules.isShowing());
		// The rules text is the first child of the scroll view, which is the first child of the
		// dialog's rules layout.
		ViewGroup rulesScroll = (ViewGroup) ((ViewGroup) rules.findViewById(R.id.howtoplay)).getChildAt(0);
		assertEquals(activity.getString(R.string.how_to_play_text), text(rulesScroll.getChildAt(0)));
		assertFalse(clock.isRunning);
		AppStarter.idle(5000);

		rules.findViewById(R.id.closeButton).performClick();
		AppStarter.idle(0);
		assertFalse(rules.isShowing());
		// The clock goes on from the time it showed, the 5 s of reading left out (startTimer puts a
		// new chronometer in its place).
		clock = (SahinChronometer) MainActivity.currentActionBarView.findViewById(R.id.timer);
		assertTrue(clock.isRunning);
		long resumed = SystemClock.elapsedRealtime() - clock.getBase();
		// For example, with shown at 2500 ms, a resumed value from 2500 to 3499 passes, while a
		// clock that had counted the 5 s of reading would read about 7500.
		assertTrue(resumed >= shown && resumed < shown + 1000);
	}

	@Test
	public void replayDealsNewBoardInGameOpensGameUnderGameBarAndOnlyClosesMenuElsewhere() {
		MainActivity activity = AppStarter.start();
		AppStarter.playNormalGame(activity);
		GameFragment game = MainActivity.activeGameFragment;
		Map<Integer, Integer> board = game.matchingMap;
		ImageButton card = game.imageButtonUtility.imageButtonList.get(0);
		card.performClick();
		AppStarter.idle(400);
		// One face-up card is left waiting for its partner, so it takes no more taps.
		assertFalse(card.isClickable());

		AppStarter.tapMenu(activity, R.string.quick_action_replay);
		// Replay on the game deals a new card-to-picture map into the same fragment and makes the
		// tapped card clickable again.
		assertNotSame(board, game.matchingMap);
		assertTrue(card.isClickable());

		// The biography list keeps the game bar, so Replay there opens a new game.
		AppStarter.tapMenu(activity, R.string.quick_action_biography);
		assertTrue(AppStarter.screen(activity) instanceof BiographyMainFragment);
		// The list keeps the game bar, so its menu still offers Replay, which puts a new
		// GameFragment in place of the list.
		AppStarter.tapMenu(activity, R.string.quick_action_replay);
		assertTrue(AppStarter.screen(activity) instanceof GameFragment);
		assertNotSame(game, AppStarter.screen(activity));

		AppStarter.tapMenu(activity, R.string.quick_action_home);
		// Away from a game, Replay has nothing to restart: the menu closes and the mode screen
		// stays.
		AppStarter.tapMenu(activity, R.string.quick_action_replay);
		assertFalse(latestPopup().isShowing());
		assertTrue(AppStarter.screen(activity) instanceof GameModeFragment);
	}

	@Test
	public void settingsOpensSettingsScreenAndExitClosesAppWithToast() {
		MainActivity activity = AppStarter.start();
		AppStarter.tapMenu(activity, R.string.quick_action_setting);
		assertTrue(AppStarter.screen(activity) instanceof SettingFragment);

		AppStarter.tapMenu(activity, R.string.quick_action_exit);
		assertTrue(activity.isFinishing());
		// The exit message sits in the toast's custom view, in its toastText view.
		assertEquals(activity.getString(R.string.app_exit_message), text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)));
	}

	@Test
	public void rateUsOpensStorePageOrWebPageWhenNoStoreApp() {
		MainActivity activity = AppStarter.start();
		AppStarter.tapMenu(activity, R.string.quick_action_rateUs);
		// The first tap views the app's store page through its market link.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=atam.sahin.picturematching"), store.getData());

		// Only a browser is installed: the market link resolves to nothing.
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=atam.sahin.picturematching");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With activity checks on, Robolectric fails a start whose intent nothing resolves, so the
		// market link fails and the web page, which the browser resolves, is opened instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		AppStarter.tapMenu(activity, R.string.quick_action_rateUs);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
