/*
 * Plays Normal mode from the size and start screens: board layout and dealing for every size,
 * taps, matches and misses with their sounds and flips, custom countdowns, the untimed clock,
 * result dialogs, replay, sound switching and wipe-out. Each scenario starts the app anew through
 * openStartScreen, which also records every sound loaded; waits are measured from the tap on Play,
 * because the host's animation frames move the clock too. Cards are found through the game's
 * card-to-picture map, and a card counts as face down while it shows the bos resource.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Normal mode: size and start screens, custom time, play, sound toggle and wipe-out. */
@RunWith(RobolectricTestRunner.class)
public class NormalGameTest {

	private MainActivity activity;
	/**
	 * Uptime at the tap on Play; sincePlay waits relative to it.
	 */
	private long playedAt;
	/** The sounds asked for, in order: one data source for each MediaPlayer the app creates. */
	private final List<DataSource> sounds = new ArrayList<>();

	@Test
	public void normalLeadsThroughSizeAndStartScreenToFaceDownBoard() {
		activity = AppStarter.start();
		tap(view(R.id.normalMode));
		assertTrue(AppStarter.screen(activity) instanceof GameSizeFragment);
		tap(view(R.id.twentyButton));

		assertTrue(AppStarter.screen(activity) instanceof StartFragment);
		// Before any time is picked, the start screen shows the category, the chosen size and the
		// no-time text.
		assertEquals(activity.getString(R.string.category6_text), text(activity, R.id.categoryValue));
		assertEquals("20", text(activity, R.id.gameSizeValue));
		assertEquals(activity.getString(R.string.no_time), text(activity, R.id.targetTimeValue));
		play();

		assertTrue(AppStarter.screen(activity) instanceof GameFragment);
		checkBoard(20);
	}

	@Test
	public void customTimeFromPickersCountsDownInGameBar() {
		openStartScreen(R.id.twentyButton);
		pickTime(1, 5, R.id.okButton);
		// The start screen writes the target with two-digit minutes; the game bar writes minutes
		// without padding.
		assertEquals("01:05", text(activity, R.id.targetTimeValue));

		play(); // the countdown starts 500 ms after Play and ticks every second
		sincePlay(1000);
		// At 1000 ms the countdown has started but not ticked; its first tick, around 1500 ms
		// after Play, takes it to 1:04.
		assertEquals("1:05", timer().getText().toString());
		sincePlay(2000);
		assertEquals("1:04", timer().getText().toString());
	}

	@Test
	public void untimedGameWithOneMissEndsInSuccessDialog() {
		openStartScreen(R.id.twentyButton);
		play();
		// With no target, the bar's timer is a Chronometer counting up.
		assertTrue(timer() instanceof Chronometer);
		sincePlay(5500);
		assertEquals("00:05", timer().getText().toString());

		missOnce();
		// The 400 ms lets the missed pair turn face down again, so winAll takes them as unmatched.
		AppStarter.idle(400);
		winAll();
		// The result dialog is not shown until 200 ms after the last pair.
		assertNull(ShadowDialog.getLatestDialog());
		AppStarter.idle(200);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.result_success_title), text(dialog, R.id.resultTitle));
		assertEquals(activity.getString(R.string.no_target_time), text(dialog, R.id.targetTimeValue));
		assertTrue(text(dialog, R.id.passedTimeValue).matches("\\d+ second"));
		// Ten pairs plus one miss make 11 tries on a 20-card board.
		assertEquals("11", text(dialog, R.id.tryingCountValue));
		// Normal mode has no level, so the level field shows a dash.
		assertEquals("-", text(dialog, R.id.levelValue));
	}

	@Test
	public void volumeImageSwitchesSoundOffAndOn() {
		openStartScreen(R.id.twentyButton);
		play();
		ImageView volume = (ImageView) MainActivity.currentActionBarView.findViewById(R.id.volume);
		assertEquals(R.drawable.icon_sound_on, resId(volume.getDrawable()));

		tap(volume);
		assertEquals(R.drawable.icon_sound_off, resId(volume.getDrawable()));
		int first = cardIds().get(0);
		tap(card(first));
		tap(card(partner(first)));
		// With sound off, matching a pair loads no sound at all.
		assertEquals(Collections.emptyList(), sounds);

		tap(volume);
		assertEquals(R.drawable.icon_sound_on, resId(volume.getDrawable()));
		tap(card(unmatched().get(0)));
		// With sound back on, a single card tap loads just the click sound.
		assertEquals(Arrays.asList(sound(R.raw.button_click_1)), sounds);
	}

	@Test
	public void wipeoutHidesMatchedCellsUntilReplay() {
		// Wipe-out is turned on in shared preferences before openStartScreen starts the app.
		RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", 0).edit()
				.putBoolean("WipeoutPictureMatching", true).commit();
		openStartScreen(R.id.twentyButton);
		play();
		int[] miss = missOnce();
		AppStarter.idle(400);
		int first = miss[0];
		tap(card(first));
		tap(card(partner(first))); // its 200 ms flip has run; wipe-out waits 350 ms
		assertEquals(0, hiddenCells());
		AppStarter.idle(350);
		// Only the matched pair's cells, each card's grandparent layout, are hidden.
		assertEquals(View.INVISIBLE, cell(first).getVisibility());
		assertEquals(View.INVISIBLE, cell(partner(first)).getVisibility());
		assertEquals(View.VISIBLE, cell(miss[1]).getVisibility()); // missed, not matched
		assertEquals(2, hiddenCells());

		winAll();
		AppStarter.idle(400);
		// After the win and 400 ms every cell is hidden; replay must bring them all back with a
		// fresh deal.
		assertEquals(20, hiddenCells());
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.replayView));
		assertEquals(0, hiddenCells());
		checkBoard(20);
	}

	@Test
	public void everySizeButtonOpensItsStartScreenAndBoard() {
		int[] buttons = {R.id.twentyButton, R.id.thirtyButton, R.id.fourtyButton, R.id.sixtyButton,
				R.id.seventyButton, R.id.eightyButton, R.id.eightyeightButton, R.id.onehundredeight, R.id.onehundthirty};
		// Each size button is paired with the number of cards its board must hold.
		int[] sizes = {20, 30, 40, 60, 70, 80, 88, 108, 130};
		for (int i = 0; i < sizes.length; i++) {
			openStartScreen(buttons[i]);
			assertEquals(activity.getString(R.string.category6_text), text(activity, R.id.categoryValue));
			assertEquals("" + sizes[i], text(activity, R.id.gameSizeValue));
			assertEquals(activity.getString(R.string.no_time), text(activity, R.id.targetTimeValue));
			play();
			checkBoard(sizes[i]);
		}
	}

	/** All 18 boards GameFragment.inflateView names, the nine the size screen lacks included. */
	@Test
	public void everyBoardHoldsTheGridFindButtonsTakesAndDealsPairs() {
		// Each row is {cards, rows, columns}: 28 cards are 7 rows of 4.
		int[][] grids = {{20, 5, 4}, {28, 7, 4}, {30, 6, 5}, {40, 8, 5}, {42, 7, 6}, {48, 8, 6}, {54, 9, 6},
				{56, 8, 7}, {60, 10, 6}, {70, 10, 7}, {72, 9, 8}, {80, 10, 8}, {88, 11, 8}, {96, 12, 8},
				{108, 12, 9}, {110, 11, 10}, {120, 12, 10}, {130, 13, 10}};
		for (int[] grid : grids) {
			openStartScreen(R.id.twentyButton);
			MainActivity.gameSize = "" + grid[0]; // as a size button (or a challenge level) sets it
			play();

			Set<String> expected = new HashSet<>();
			for (int row = 0; row < grid[1]; row++) {
				for (int col = 0; col < grid[2]; col++) {
					// Ids are buton followed by ten times the row plus the column, so row 2,
					// column 3 is buton23.
					expected.add("buton" + (10 * row + col));
				}
			}
			Set<String> found = new HashSet<>();
			for (ImageButton button : imageButtons(game().getView())) {
				found.add(activity.getResources().getResourceEntryName(button.getId()));
				// Each card's cell holds exactly one button, so hiding a cell hides just one card.
				assertEquals(1, imageButtons(cell(button.getId())).size());
			}
			assertEquals("game_size_" + grid[0], expected, found);
			checkBoard(grid[0]);
		}
	}

	@Test
	public void tapShowsPictureMatchStaysUpMissTurnsBackAfter400ms() {
		openStartScreen(R.id.twentyButton);
		play();
		int first = cardIds().get(0);
		tap(card(first));
		assertShowsPicture(first);
		// The flip runs as a Rotate3dAnimation set on the card.
		assertTrue(card(first).getAnimation() instanceof Rotate3dAnimation);
		assertEquals(Arrays.asList(sound(R.raw.button_click_1)), sounds);

		tap(card(partner(first)));
		AppStarter.idle(1000);
		assertShowsPicture(first);
		assertShowsPicture(partner(first));
		// Matched cards stay face up and take no more taps.
		assertFalse(card(first).isClickable() || card(partner(first)).isClickable());
		// The second card of a pair loads the match sound instead of a click; sound 0 is the first
		// card's click.
		assertEquals(sound(R.raw.matching), sounds.get(1));

		int[] miss = missOnce();
		assertShowsPicture(miss[0]);
		assertShowsPicture(miss[1]);
		// Sounds 2 and 3 belong to the miss: a click for its first card, then the no-match sound
		// for its second.
		assertEquals(sound(R.raw.no_matchin_1), sounds.get(3));
		AppStarter.idle(400); // after the flip's 200 ms
		for (int id : miss) {
			assertEquals("bos", face(card(id)));
			assertTrue(card(id).isClickable());
		}
	}

	@Test
	public void replayDealsFreshBoardAndRestartsClockAndCloseCloses() {
		openStartScreen(R.id.twentyButton);
		play();
		sincePlay(7000);
		winAll();
		AppStarter.idle(200);
		Map<Integer, Integer> oldDeal = game().matchingMap;
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.replayView));

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Replay deals a new card-to-picture map instead of reusing the old one.
		assertTrue(oldDeal != game().matchingMap);
		checkBoard(20);
		AppStarter.idle(3500);
		// 3500 ms after replay the untimed clock shows 3 s, so it restarted from zero rather than
		// going on from 7.
		assertEquals("00:03", timer().getText().toString());

		winAll();
		AppStarter.idle(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(dialog.findViewById(R.id.closeView));
		assertFalse(dialog.isShowing());
	}

	/** Untimed: the clock's seconds less one, as getPassedTimeAndSetTitle means; timed: target less remaining. */
	@Test
	public void passedTimeText() {
		openStartScreen(R.id.twentyButton);
		play();
		// At 65200 ms the clock has counted about 65 s; less one gives 64, shown as 1 minute 4
		// second.
		sincePlay(65_200);
		winAll();
		AppStarter.idle(200);
		assertEquals("1 minute 4 second", text(ShadowDialog.getLatestDialog(), R.id.passedTimeValue));

		openStartScreen(R.id.twentyButton);
		pickTime(1, 5, R.id.okButton);
		play();
		sincePlay(5800); // five ticks
		winAll();
		AppStarter.idle(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("1 minute 5 second", text(dialog, R.id.targetTimeValue));
		assertEquals("5 second", text(dialog, R.id.passedTimeValue));
		// A 65 s target with 60 s left after five ticks gives a passed time of 5 second, and the
		// bar still reads 1:00.
		assertEquals("1:00", timer().getText().toString());
	}

	@Test
	public void countdownReachingZeroShowsFailedDialogThenTapsAskForReplay() {
		openStartScreen(R.id.twentyButton);
		pickTime(0, 3, R.id.okButton);
		play();
		sincePlay(4000); // three ticks; time over comes with the next one, the dialog 200 ms later
		assertEquals("0:00", timer().getText().toString());
		// Only the time dialog has been shown so far, so the failed dialog is not up yet.
		assertEquals(1, ShadowDialog.getShownDialogs().size()); // the time pickers
		sincePlay(5000);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.result_failed_title), text(dialog, R.id.resultTitle));
		assertEquals("3 second", text(dialog, R.id.targetTimeValue));
		// On time over, the passed time equals the whole 3 s target.
		assertEquals("3 second", text(dialog, R.id.passedTimeValue));
		assertEquals(sound(R.raw.fail), sounds.get(sounds.size() - 1));
		AppStarter.idle(200);
		tap(card(cardIds().get(0)));
		// After time over, a tapped card stays face down and a toast asks for replay.
		assertEquals("bos", face(card(cardIds().get(0))));
		assertEquals(activity.getString(R.string.select_replay_message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelKeepsTheTargetAsItWas() {
		openStartScreen(R.id.twentyButton);
		pickTime(2, 30, R.id.cancelButton);
		assertEquals(activity.getString(R.string.no_time), text(activity, R.id.targetTimeValue));
		pickTime(1, 5, R.id.okButton);
		pickTime(3, 0, R.id.cancelButton);
		// Cancel closes the picker, and the start screen and the game keep the last value
		// confirmed with OK.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("01:05", text(activity, R.id.targetTimeValue));
		play();
		assertEquals("1:05", timer().getText().toString());
	}

	// ---- helpers ----

	private void openStartScreen(int sizeButton) {
		// Each call starts the app again, so one test can open several start screens in turn.
		activity = AppStarter.start();
		sounds.clear();
		// Robolectric asks this provider about each data source given to a media player; the
		// source is recorded and 200 ms of playable media reported.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		tap(view(R.id.normalMode));
		tap(view(sizeButton));
	}

	private void play() {
		// Read before the tap, so waits count from the moment Play is pressed.
		playedAt = SystemClock.uptimeMillis();
		tap(view(R.id.playView));
	}

	/** Lets the clock run to ms after Play (the host's animation frames take clock time too). */
	private void sincePlay(long ms) {
		// Idles only the part not yet passed: with Play at 1000 and now 1300, sincePlay(1000)
		// idles 700 ms.
		AppStarter.idle(playedAt + ms - SystemClock.uptimeMillis());
	}

	/**
	 * Opens the time dialog from the start screen, sets both pickers, then taps OK or Cancel.
	 */
	private void pickTime(int minutes, int seconds, int button) {
		tap(view(R.id.timeButton));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.numberPickerMinute)).setValue(minutes);
		((NumberPicker) dialog.findViewById(R.id.numberPickerSecond)).setValue(seconds);
		tap(dialog.findViewById(button));
	}

	/** Taps two cards of different pictures; returns their ids. */
	private int[] missOnce() {
		int first = unmatched().get(0);
		for (int other : unmatched()) {
			// The other card must be neither the first card nor its partner, so the two pictures
			// differ.
			if (other != first && other != partner(first)) {
				tap(card(first));
				tap(card(other));
				return new int[] {first, other};
			}
		}
		throw new AssertionError("no two different pictures left");
	}

	/** Matches every face-down pair at once, the clock left where it is (the flips not yet run). */
	private void winAll() {
		// The list is taken once before any tap; a card whose partner was tapped earlier in the
		// loop is no longer clickable and is skipped, so each pair is tapped once. Nothing is
		// idled, so the flips and timers have not run yet.
		for (int id : unmatched()) {
			if (card(id).isClickable()) {
				card(id).performClick();
				card(partner(id)).performClick();
			}
		}
	}

	private void checkBoard(int size) {
		List<ImageButton> shown = imageButtons(game().getView());
		// The board must show as many buttons as its size and map each of them to a picture.
		assertEquals(size, shown.size());
		assertEquals(size, game().matchingMap.size());
		Map<Integer, Integer> perPicture = new HashMap<>();
		for (ImageButton button : shown) {
			assertEquals("bos", face(button));
			assertTrue(button.isClickable() && button.isShown());
			int picture = game().matchingMap.get(button.getId());
			// Every picture comes from the zombies set, named with a number after its prefix.
			assertTrue(activity.getResources().getResourceEntryName(picture).matches("pm_zombies_\\d+"));
			perPicture.merge(picture, 1, Integer::sum);
		}
		// Each picture is dealt to exactly two cards: 20 cards give ten counts of 2.
		assertEquals(Collections.nCopies(size / 2, 2), new ArrayList<>(perPicture.values()));
	}

	private void assertShowsPicture(int id) {
		String picture = activity.getResources().getResourceEntryName(game().matchingMap.get(id));
		// Robolectric's bitmap description names the drawable it was decoded from; it also serves
		// as the failure message.
		assertTrue(face(card(id)), face(card(id)).contains("drawable/" + picture + " at"));
	}

	/** "bos" for a face-down card, else the legacy bitmap's description, which names the picture drawn. */
	private String face(ImageButton button) {
		Drawable drawable = button.getDrawable();
		return resId(drawable) == R.drawable.bos ? "bos" : shadowOf(((BitmapDrawable) drawable).getBitmap()).getDescription();
	}

	private int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private DataSource sound(int raw) {
		// The android.resource URI of a raw sound, in the form the recorded data sources are
		// compared with.
		return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + raw);
	}

	private int partner(int id) {
		for (int other : cardIds()) {
			// Looks for the other card with the same picture; since each picture is dealt exactly
			// twice, there is one.
			if (other != id && game().matchingMap.get(other).equals(game().matchingMap.get(id))) {
				return other;
			}
		}
		throw new AssertionError("no partner");
	}

	private List<Integer> cardIds() {
		// Sorted so that cards come in the same order on every call, whatever the map's key order.
		List<Integer> ids = new ArrayList<>(game().matchingMap.keySet());
		Collections.sort(ids);
		return ids;
	}

	private List<Integer> unmatched() {
		List<Integer> ids = new ArrayList<>();
		for (int id : cardIds()) {
			// Face-down cards only: matched cards stay face up, and missed ones are face down
			// again once they have turned back.
			if ("bos".equals(face(card(id)))) {
				ids.add(id);
			}
		}
		return ids;
	}

	private int hiddenCells() {
		int hidden = 0;
		for (int id : cardIds()) {
			hidden += cell(id).getVisibility() == View.INVISIBLE ? 1 : 0;
		}
		return hidden;
	}

	private LinearLayout cell(int cardId) {
		// The card's parent's parent is its cell, the layout that wipe-out hides.
		return (LinearLayout) card(cardId).getParent().getParent();
	}

	/**
	 * Collects buttons whether shown or not; checkBoard checks that each one is shown.
	 */
	private static List<ImageButton> imageButtons(View view) {
		List<ImageButton> found = new ArrayList<>();
		if (view instanceof ImageButton) {
			found.add((ImageButton) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(imageButtons(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	private GameFragment game() {
		return MainActivity.activeGameFragment;
	}

	private ImageButton card(int id) {
		return (ImageButton) game().getView().findViewById(id);
	}

	private TextView timer() {
		return (TextView) MainActivity.currentActionBarView.findViewById(R.id.timer);
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private static String text(Object holder, int id) {
		// Works for a Dialog or the activity, both searched by view id.
		View view = holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((MainActivity) holder).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	private static void tap(View view) {
		// Idles after each tap so the click's posted work, such as screen changes, runs before the
		// next check.
		view.performClick();
		AppStarter.idle(0);
	}
}
