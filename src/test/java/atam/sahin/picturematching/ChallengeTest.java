/*
 * Plays Challenge mode from the main menu and checks how the level sets the board size and the
 * countdown, what a win, a time-out or the last level shows, and that the level reached is written
 * to the database. A level is set by writing the static field, storing it and restarting the app,
 * and read back by restarting again; boards are won by tapping every pair found in the game's
 * card-to-picture map.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	/**
	 * isChallengeFinished is static and outlives a test, so it is cleared after each one as well.
	 */
	@After
	public void endChallenge() {
		MainActivity.isChallengeFinished = false;
	}

	@Test
	public void challengeFromMainMenuWinsLevelOneStoresLevelTwoAndContinues() {
		MainActivity mainActivity = AppStarter.start();
		GameFragment game = openChallenge(mainActivity);

		assertEquals(20, cardsOn(game));
		assertEquals("Level : 1", barText(R.id.gameLevel));
		// Level 1 deals 20 cards with a one-minute countdown; about 2750 ms after the tap, two
		// ticks have taken it to 0:58.
		assertEquals("1:00", barText(R.id.timer));
		AppStarter.idle(2250);
		assertEquals("0:58", barText(R.id.timer));

		winBoard(game);
		// The result dialog comes 200 ms after the last pair, so it is read only after that wait.
		AppStarter.idle(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(mainActivity.getString(R.string.result_success_title), textIn(dialog, R.id.resultTitle));
		assertEquals("1", textIn(dialog, R.id.levelValue));
		ImageView replayImage = dialog.findViewById(R.id.replayImage);
		assertEquals(R.drawable.continue_button_text, shadowOf(replayImage.getDrawable()).getCreatedFromResId());

		// Continue after level 1 keeps 20 cards but gives level 2 its shorter 50-second countdown.
		dialog.findViewById(R.id.replayView).performClick();
		AppStarter.idle(0);
		assertFalse(dialog.isShowing());
		assertEquals(20, cardsOn(MainActivity.activeGameFragment));
		assertEquals("Level : 2", barText(R.id.gameLevel));
		assertEquals("0:50", barText(R.id.timer));

		assertEquals(2, storedLevel());
	}

	@Test
	public void levelPicksBoardSizeAndCountdownAtTheBoundariesOfItsRanges() {
		// Each row is {level, cards, countdown seconds} at the first or last level of a range:
		// level 6 gives 20 cards and 0:24, level 7 gives 30 cards and 1:15.
		int[][] levelCardsSeconds = { { 6, 20, 24 }, { 7, 30, 75 }, { 12, 30, 39 }, { 13, 40, 105 },
				{ 18, 40, 60 }, { 19, 48, 150 }, { 24, 48, 80 }, { 25, 54, 170 }, { 30, 54, 100 },
				{ 31, 60, 200 }, { 36, 60, 140 }, { 37, 70, 240 }, { 42, 70, 180 }, { 43, 80, 350 },
				{ 48, 80, 240 }, { 49, 88, 360 }, { 53, 88, 300 }, { 54, 96, 290 }, { 59, 96, 340 },
				{ 60, 108, 330 }, { 65, 108, 400 }, { 66, 130, 380 }, { 72, 130, 410 } };
		AppStarter.start();
		for (int[] row : levelCardsSeconds) {
			GameFragment game = openChallenge(startWithStoredLevel(row[0]));
			String level = "level " + row[0];
			assertEquals(level, row[1], cardsOn(game));
			assertEquals(level, "Level : " + row[0], barText(R.id.gameLevel));
			// Seconds are written as minutes and two-digit seconds, as the bar shows them: 75
			// becomes 1:15 and 24 becomes 0:24.
			assertEquals(level, row[2] / 60 + ":" + String.format("%02d", row[2] % 60), barText(R.id.timer));
			// The back image stops the clock before the next level's app start.
			backToMainMenu();
		}
	}

	@Test
	public void winningTheLastLevelOfASizeContinuesOnALargerBoard() {
		AppStarter.start();
		GameFragment game = openChallenge(startWithStoredLevel(6));
		winBoard(game);
		AppStarter.idle(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("6", textIn(dialog, R.id.levelValue));

		dialog.findViewById(R.id.replayView).performClick();
		AppStarter.idle(0);
		// The larger board comes with a new GameFragment, unlike the same-size continue in the
		// first test.
		assertNotSame(game, MainActivity.activeGameFragment);
		assertEquals(30, cardsOn(MainActivity.activeGameFragment));
		assertEquals("Level : 7", barText(R.id.gameLevel));
		assertEquals("1:15", barText(R.id.timer));
		assertEquals(7, storedLevel());
	}

	@Test
	public void timeOverShowsFailedDialogAndKeepsTheStoredLevel() {
		MainActivity mainActivity = AppStarter.start();
		openChallenge(startWithStoredLevel(3));
		// The countdown starts 500 ms after Play and time over comes with its 41st tick; each
		// tick also waits for the host's frame, so the ticks fall a little later than a second.
		AppStarter.idle(40000);
		// The wait is split, so both the missing dialog before time over and the shown dialog
		// after it are checked.
		assertNull(ShadowDialog.getLatestDialog());

		AppStarter.idle(3000);
		assertEquals("0:00", barText(R.id.timer));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(mainActivity.getString(R.string.result_failed_title), textIn(dialog, R.id.resultTitle));
		assertEquals("3", textIn(dialog, R.id.levelValue));
		ImageView replayImage = dialog.findViewById(R.id.replayImage);
		// A failed level offers replay, not continue, and leaves the stored level where it was.
		assertNotEquals(R.drawable.continue_button_text, shadowOf(replayImage.getDrawable()).getCreatedFromResId());
		assertEquals(3, storedLevel());
	}

	@Test
	public void winningLevel72ShowsAllCompletedUntilResetDealsLevelOne() {
		AppStarter.start();
		MainActivity mainActivity = startWithStoredLevel(72);
		winBoard(openChallenge(mainActivity));
		// As with any win, the completed dialog waits 200 ms.
		assertNull(ShadowDialog.getLatestDialog());
		AppStarter.idle(200);
		Dialog completed = ShadowDialog.getLatestDialog();
		assertNotNull(completed.findViewById(R.id.completedTitle));
		completed.findViewById(R.id.closeView).performClick();
		assertFalse(completed.isShowing());

		// Back to the main menu and Challenge again: the finished challenge starts no clock.
		backToMainMenu();
		GameFragment game = openChallenge(mainActivity);
		AppStarter.idle(1000);
		// A finished challenge leaves the timer empty after a second instead of starting a
		// countdown.
		assertEquals("", barText(R.id.timer));

		// Any card tap on the finished board brings the completed dialog back; its reset starts
		// over at level 1.
		game.getView().findViewById(R.id.buton0).performClick();
		completed = ShadowDialog.getLatestDialog();
		assertTrue(completed.isShowing());
		assertNotNull(completed.findViewById(R.id.completedTitle));
		completed.findViewById(R.id.resetView).performClick();
		AppStarter.idle(0);
		assertFalse(completed.isShowing());
		assertFalse(MainActivity.isChallengeFinished);
		assertEquals(20, cardsOn(MainActivity.activeGameFragment));
		assertEquals("Level : 1", barText(R.id.gameLevel));
		assertEquals("1:00", barText(R.id.timer));
		assertEquals(1, storedLevel());
	}

	@Test
	public void upgradingTheDatabaseRecreatesItsTableSoTheNextStartStoresLevelOne() {
		AppStarter.start();
		PictureMatchingDB database = new PictureMatchingDB(startWithStoredLevel(5));
		// What SQLiteOpenHelper runs when an install of an older database version opens it.
		database.onUpgrade(database.getWritableDatabase(), 1, 2);
		assertEquals(1, storedLevel());
	}

	/** Stores the level the way a win does, then starts the app again, which reads it back. */
	private static MainActivity startWithStoredLevel(int level) {
		// The static field is set first because updateChallengeLevel stores that field.
		MainActivity.challengeLevel = level;
		MainActivity.updateChallengeLevel();
		return AppStarter.start();
	}

	/** The level a new start of the app reads from its database. */
	private static int storedLevel() {
		// The restart reloads the static level from the database; the activity it builds is not
		// used.
		AppStarter.start();
		return MainActivity.challengeLevel;
	}

	private static GameFragment openChallenge(MainActivity mainActivity) {
		mainActivity.findViewById(R.id.challengeMode).performClick();
		// Lets 500 ms of posted work run before the active game fragment is read.
		AppStarter.idle(500);
		return MainActivity.activeGameFragment;
	}

	/** The action bar's back image; it also stops the game clock. */
	private static void backToMainMenu() {
		MainActivity.currentActionBarView.findViewById(R.id.actionBarBackButton).performClick();
		AppStarter.idle(0);
	}

	private static void winBoard(GameFragment game) {
		Map<Integer, Integer> firstOfPicture = new HashMap<>();
		// The map is copied before tapping, so the loop reads one fixed deal. put returns the card
		// seen earlier with the same picture, so a pair is tapped when its second card comes up:
		// with 10→A, 11→B, 12→A, reaching 12 returns 10 and taps 10, then 12.
		for (Map.Entry<Integer, Integer> card : new HashMap<>(game.matchingMap).entrySet()) {
			Integer first = firstOfPicture.put(card.getValue(), card.getKey());
			if (first != null) {
				game.getView().findViewById(first).performClick();
				game.getView().findViewById(card.getKey()).performClick();
			}
		}
	}

	private static int cardsOn(GameFragment game) {
		return count(game.getView());
	}

	private static int count(View view) {
		// A button counts only if it and all its ancestors are visible.
		if (view instanceof ImageButton) {
			return view.isShown() ? 1 : 0;
		}
		int cards = 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				cards += count(((ViewGroup) view).getChildAt(i));
			}
		}
		return cards;
	}

	private static String barText(int id) {
		// Reads a text view of the action bar in use, such as the level or the timer.
		return ((TextView) MainActivity.currentActionBarView.findViewById(id)).getText().toString();
	}

	private static String textIn(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
