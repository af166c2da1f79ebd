/*
 * Launches the app under Robolectric with native graphics, draws the whole window into a bitmap
 * saved as target/screen.png, then walks the visible view tree and prints every non-empty text it
 * finds.
 */
package atam.sahin.picturematching;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, from its launcher activity, writes the window to
 * target/screen.png and prints the texts shown. Run it with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		MainActivity mainActivity = AppStarter.start();
		View window = mainActivity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the window must already be measured
		// and laid out when AppStarter.start() returns.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printTexts(window);
		System.out.println("Screen written to target/screen.png");
	}

	private static void printTexts(View view) {
		// A hidden view prunes its whole subtree, because isShown() is false for it and for all
		// its children.
		if (!view.isShown()) {
			return;
		}
		// Buttons are TextViews, so their labels are printed too; an empty TextView falls through
		// and prints nothing because it is not a ViewGroup.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
