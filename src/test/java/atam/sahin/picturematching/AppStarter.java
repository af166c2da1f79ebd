package atam.sahin.picturematching;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

/**
 * Starts the app as its user does: SplashScreen, its 700 ms, then MainActivity from the intent
 * SplashScreen started. Robolectric keeps the app's static fields between tests of one run, so
 * those a new process would start with are set back first.
 */
final class AppStarter {

	private AppStarter() {
	}

	static MainActivity start() {
		Locale.setDefault(Locale.US);
		MainActivity.gameMode = "";
		MainActivity.gameSize = "";
		MainActivity.isSoundOn = true;
		MainActivity.isChallengeFinished = false;
		MainActivity.gameTimeType = GameTimeType.NO_TIME;
		// The host's part: it is told that the raw sounds are playable.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		idle(700);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// The host leaves the window's app visibility off, and a Chronometer ticks only in a
		// visible window: tell the window it is shown, as the window manager does on a device.
		ReflectionHelpers.callInstanceMethod(mainActivity.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
		idle(0);
		return mainActivity;
	}

	/** Main menu -> Normal -> 20 -> Play. */
	static void playNormalGame(MainActivity mainActivity) {
		for (int view : new int[] { R.id.normalMode, R.id.twentyButton, R.id.playView }) {
			mainActivity.findViewById(view).performClick();
			idle(0);
		}
	}

	/** The screen shown in MainActivity's fragment place. */
	static Fragment screen(MainActivity mainActivity) {
		return mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentPlace);
	}

	/** Taps the action bar's menu button and returns the quick-action row with that title, or null. */
	static View menuRow(String title) {
		MainActivity.currentActionBarView.findViewById(R.id.mainMenuMore).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup rows = (ViewGroup) popup.getContentView();
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i)).getText().toString().equals(title)) {
				return rows.getChildAt(i);
			}
		}
		return null;
	}

	/** Opens the quick-action menu and taps the row with that title. */
	static void tapMenu(MainActivity mainActivity, int title) {
		menuRow(mainActivity.getString(title)).performClick();
		idle(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
