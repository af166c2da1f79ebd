/*
 * Loads a font file from the app's assets for one widget and applies it, choosing the file from
 * the language code in the static MainActivity.locale. All four entry points run the same chain of
 * exact string tests. Non-Latin scripts get the same per-script file in every method. Latin and
 * Cyrillic text instead get a decorative "torchy" face from two methods and a regular face from
 * the other two. Three of the methods also switch Cyrillic text to all caps. No state is kept, so
 * each call reads the asset again and builds a new Typeface.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.Button;
import android.widget.TextView;

/**
 * Static helpers only; callers pass the Activity so its AssetManager can open the font files.
 */
public class FontFaceUtility {

	/**
	 * Applies the decorative face: cyrillic_torchy.ttf for the four Cyrillic codes,
	 * latin_torchy.ttf for any code not listed, and the shared per-script file otherwise.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setFontFaceTorchy(TextView textView, Activity activity) {
		// Overwritten on every path, because the final else catches any code not matched earlier.
		Typeface typeFace = null;
		
		// The tests use equals, so they are exact and case-sensitive, and a null locale throws
		// NullPointerException. For example, "ru" takes this branch, while "ru_RU" or "RU" fall
		// through to latin_torchy.ttf.
		if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
			// setAllCaps needs API 14, which is what the @TargetApi annotation covers; the
			// annotation only silences lint and adds no runtime check. Branches other than the
			// Cyrillic one leave the widget's caps setting as it was.
			textView.setAllCaps(true);
			typeFace = Typeface.createFromAsset(activity.getAssets(), "cyrillic_torchy.ttf");
		}
		else if (MainActivity.locale.equals("ja")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "japanese.ttf");
		}
		else if (MainActivity.locale.equals("ko")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "korean.ttf");
		}
		else if (MainActivity.locale.equals("zh")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "chinese.ttf");
		}
		else if (MainActivity.locale.equals("el")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "greek.ttf");
		}
		else if (MainActivity.locale.equals("bn")) {
			// The asset name must match the file exactly, including the uppercase extension.
			typeFace = Typeface.createFromAsset(activity.getAssets(), "bengali.TTF");
		}
		else if (MainActivity.locale.equals("hi")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hindi.ttf");
		}
		else if (MainActivity.locale.equals("th")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "thai.ttf");
		}
		else if (MainActivity.locale.equals("ta")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "tamil.ttf");
		}
		else if (MainActivity.locale.equals("kn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "kannada.ttf");
		}
		else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("ar") || MainActivity.locale.equals("fa")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "arabic.ttf");
		}
		else if (MainActivity.locale.equals("iw")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hebrew.ttf");
		}
		else {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "latin_torchy.ttf");
		}
		// Applied only after a branch has set typeFace, so the widget always receives a loaded
		// face.
		textView.setTypeface(typeFace);
	}

	/**
	 * Same selection as setFontFaceTorchy, but uses the regular faces: cyrillic_regular.otf (an
	 * OTF file, unlike the others) and latin_regular.ttf.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setFontFaceRegular(TextView textView, Activity activity) {
		Typeface typeFace = null;
		// The branch order differs from the other methods, but since the codes are distinct, order
		// does not change the result.
		if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
			textView.setAllCaps(true);
			typeFace = Typeface.createFromAsset(activity.getAssets(), "cyrillic_regular.otf");
		}
		else if (MainActivity.locale.equals("el")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "greek.ttf");
		}
		else if (MainActivity.locale.equals("ja")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "japanese.ttf");
		}
		else if (MainActivity.locale.equals("ko")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "korean.ttf");
		}
		else if (MainActivity.locale.equals("zh")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "chinese.ttf");
		}
		else if (MainActivity.locale.equals("bn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "bengali.TTF");
		}
		else if (MainActivity.locale.equals("hi")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hindi.ttf");
		}
		else if (MainActivity.locale.equals("th")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "thai.ttf");
		}
		else if (MainActivity.locale.equals("ta")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "tamil.ttf");
		}
		else if (MainActivity.locale.equals("kn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "kannada.ttf");
		}
		else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("ar") || MainActivity.locale.equals("fa")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "arabic.ttf");
		}
		else if (MainActivity.locale.equals("iw")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hebrew.ttf");
		}
		else {
			// Used for any code not listed above, for example "en", "de" or "tr".
			typeFace = Typeface.createFromAsset(activity.getAssets(), "latin_regular.ttf");
		}
		textView.setTypeface(typeFace);
	}

	/**
	 * Button variant of setFontFaceRegular; it picks the same file for every code and applies it
	 * through the Button's own setAllCaps and setTypeface.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setFontFaceRegularButton(Button button, Activity activity) {
		Typeface typeFace = null;
		if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
			// Cyrillic button labels are uppercased here, matching setFontFaceRegular.
			button.setAllCaps(true);
			typeFace = Typeface.createFromAsset(activity.getAssets(), "cyrillic_regular.otf");	
		}
		else if (MainActivity.locale.equals("ja")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "japanese.ttf");
		}
		else if (MainActivity.locale.equals("ko")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "korean.ttf");
		}
		else if (MainActivity.locale.equals("el")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "greek.ttf");
		}
		else if (MainActivity.locale.equals("bn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "bengali.TTF");
		}
		else if (MainActivity.locale.equals("hi")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hindi.ttf");
		}
		else if (MainActivity.locale.equals("th")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "thai.ttf");
		}
		else if (MainActivity.locale.equals("zh")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "chinese.ttf");
		}
		else if (MainActivity.locale.equals("ta")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "tamil.ttf");
		}
		else if (MainActivity.locale.equals("kn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "kannada.ttf");
		}
		else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("ar") || MainActivity.locale.equals("fa")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "arabic.ttf");
		}
		else if (MainActivity.locale.equals("iw")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hebrew.ttf");
		}
		else {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "latin_regular.ttf");
		}
		button.setTypeface(typeFace);
	}	
	
	/**
	 * Action-bar title variant, using the torchy faces like setFontFaceTorchy. Unlike the other
	 * three methods, it never calls setAllCaps, so Cyrillic titles keep their original case.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setFontFaceGameNameOnActionBar(TextView textView, Activity activity) {

		Typeface typeFace = null;
		// Same four Cyrillic codes and the same file as setFontFaceTorchy, but without the caps
		// change.
		if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "cyrillic_torchy.ttf");
		}
		else if (MainActivity.locale.equals("ja")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "japanese.ttf");
		}
		else if (MainActivity.locale.equals("ko")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "korean.ttf");
		}
		else if (MainActivity.locale.equals("el")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "greek.ttf");
		}
		else if (MainActivity.locale.equals("bn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "bengali.TTF");
		}
		else if (MainActivity.locale.equals("hi")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hindi.ttf");
		}
		else if (MainActivity.locale.equals("th")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "thai.ttf");
		}
		else if (MainActivity.locale.equals("zh")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "chinese.ttf");
		}
		else if (MainActivity.locale.equals("ta")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "tamil.ttf");
		}
		else if (MainActivity.locale.equals("kn")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "kannada.ttf");
		}
		else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("ar") || MainActivity.locale.equals("fa")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "arabic.ttf");
		}
		else if (MainActivity.locale.equals("iw")) {
			typeFace = Typeface.createFromAsset(activity.getAssets(), "hebrew.ttf");
		}
		else {
			// Unmatched codes, including an empty string, get the decorative Latin face.
			typeFace = Typeface.createFromAsset(activity.getAssets(), "latin_torchy.ttf");
		}
		// The caller's TextView is changed in place, and nothing is returned.
		textView.setTypeface(typeFace);
	}
}
