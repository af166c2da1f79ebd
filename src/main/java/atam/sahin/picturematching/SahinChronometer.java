/*
 * A chronometer that resumes from the game fragment's stored elapsed milliseconds instead of zero.
 * start moves the base back by that amount, for example 5000 ms elapsed shows 0:05 at once, and
 * stop writes the running total back.
 */
package atam.sahin.picturematching;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Chronometer;

public class SahinChronometer extends Chronometer{
	public boolean isRunning = false;
	public GameFragment gameFragment;
	
	public SahinChronometer(Context context, GameFragment gameFragment) {
		super(context);
		this.gameFragment = gameFragment;
	}

	@Override
	public void start() {
		super.start();
		setBase(SystemClock.elapsedRealtime() - gameFragment.elapsed);
        isRunning = true;
	}

	@Override
    public void stop() {
        super.stop();
        // The guard keeps a repeated stop from overwriting elapsed with time measured from a stale
        // base.
        if(isRunning) {
        	gameFragment.elapsed = (int) (SystemClock.elapsedRealtime() - getBase());
        }
        isRunning = false;
	}
}
