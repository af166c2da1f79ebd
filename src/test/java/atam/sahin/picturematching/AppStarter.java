package atam.sahin.picturematching;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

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
		idle(0);
		return mainActivity;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
