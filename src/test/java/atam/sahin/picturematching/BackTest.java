/*
 * Checks that leaving a game by the Back key or by the action bar's images goes back one screen at
 * a time and stops the game's countdown, and that Back on the main menu finishes the activity.
 * Each test starts the app through AppStarter, drives it with clicks and key events, and idles the
 * main looper so posted work and timer ticks run.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

	@Test
	public void backKeyLeavesChallengeForMainMenuWithClockStoppedAndThenClosesApp() {
		MainActivity activity = AppStarter.start();
		activity.findViewById(R.id.challengeMode).performClick();
		// Lets the countdown run for a while, so the value read next is what a running clock
		// showed just before Back.
		AppStarter.idle(2500);
		assertEquals(MainActivity.ActionBarType.GAME, MainActivity.activeActionBar);
		long left = GameFragment.customDropDownTimer.getCurrentTime();

		pressBack(activity);
		assertTrue(AppStarter.screen(activity) instanceof GameModeFragment);
		assertEquals(MainActivity.ActionBarType.MAIN, MainActivity.activeActionBar);
		assertTrue(MainActivity.currentActionBarView.findViewById(R.id.title_main).isShown());
		AppStarter.idle(3000);
		// Three more seconds with the same remaining time show that the countdown was stopped, not
		// merely hidden.
		assertEquals(left, GameFragment.customDropDownTimer.getCurrentTime());
		assertFalse(activity.isFinishing());

		// On the main menu there is no screen left to go back to, so a second Back finishes the
		// activity.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void appImageAndBackImageGoBackOneScreen() {
		MainActivity activity = AppStarter.start();
		activity.findViewById(R.id.normalMode).performClick();
		AppStarter.idle(0);
		activity.findViewById(R.id.twentyButton).performClick();
		AppStarter.idle(0);
		activity.findViewById(R.id.timeButton).performClick();
		// One minute in the custom-time dialog turns the game into a countdown, so its stop can be
		// checked as in Challenge.
		Dialog picker = ShadowDialog.getLatestDialog();
		((NumberPicker) picker.findViewById(R.id.numberPickerMinute)).setValue(1);
		picker.findViewById(R.id.okButton).performClick();
		AppStarter.idle(0);
		activity.findViewById(R.id.playView).performClick();
		AppStarter.idle(2500);
		long left = GameFragment.customDropDownTimer.getCurrentTime();

		// From the game to the start screen: the main bar comes back and the countdown stops.
		MainActivity.currentActionBarView.findViewById(R.id.appImage).performClick();
		AppStarter.idle(0);
		assertTrue(AppStarter.screen(activity) instanceof StartFragment);
		assertEquals(MainActivity.ActionBarType.MAIN, MainActivity.activeActionBar);
		AppStarter.idle(3000);
		assertEquals(left, GameFragment.customDropDownTimer.getCurrentTime());

		ImageView back = (ImageView) MainActivity.currentActionBarView.findViewById(R.id.actionBarBackButton);
		back.performClick();
		AppStarter.idle(0);
		assertTrue(AppStarter.screen(activity) instanceof GameSizeFragment);
		back.performClick();
		AppStarter.idle(0);
		assertTrue(AppStarter.screen(activity) instanceof GameModeFragment);
		// Back at the main menu, the back image holds a drawable with no bitmap and takes no
		// clicks.
		assertNull(((BitmapDrawable) back.getDrawable()).getBitmap());
		assertFalse(back.isClickable());
	}

	/**
	 * Activity acts on Back when the key is released after a tracked press, so both the down and
	 * the up event are sent before idling.
	 */
	private static void pressBack(MainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppStarter.idle(0);
	}
}
