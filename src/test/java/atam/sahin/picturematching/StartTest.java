/*
 * Checks the state right after launch: GameModeFragment fills fragmentPlace and its name is stored
 * in MainActivity.activeFragment, and both mode buttons are visible with their English labels. The
 * custom action bar is the main one, showing the app name and the more-menu button.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsGameModeScreenUnderMainActionBar() {
		MainActivity mainActivity = AppStarter.start();

		assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentPlace) instanceof GameModeFragment);
		assertEquals("GameModeFragment", MainActivity.activeFragment);
		// English labels are expected because Robolectric starts each test with English resources.
		assertEquals("Challenge", ((TextView) mainActivity.findViewById(R.id.challengeModeText)).getText().toString());
		assertEquals("Normal", ((TextView) mainActivity.findViewById(R.id.normalModeText)).getText().toString());
		assertTrue(mainActivity.findViewById(R.id.challengeMode).isShown());
		assertTrue(mainActivity.findViewById(R.id.normalMode).isShown());

		View actionBar = mainActivity.getSupportActionBar().getCustomView();
		// assertSame requires the static field to hold the very view installed in the support
		// action bar, not an equal copy.
		assertSame(MainActivity.currentActionBarView, actionBar);
		assertEquals(MainActivity.ActionBarType.MAIN, MainActivity.activeActionBar);
		assertEquals(mainActivity.getString(R.string.app_name),
				((TextView) actionBar.findViewById(R.id.title_main)).getText().toString());
		assertTrue(actionBar.findViewById(R.id.mainMenuMore).isShown());
	}
}
