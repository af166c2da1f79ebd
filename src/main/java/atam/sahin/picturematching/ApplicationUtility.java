/*
 * Static display helpers. One rewrites the digits and colons in a string into other Unicode code
 * points. The other two convert sizes using the display metrics of the given activity or context.
 */
package atam.sahin.picturematching;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

public class ApplicationUtility {
    
    public static String convertNumberToBengali(String numberStr) {
	    
	    // Digit d becomes U+09E6 plus d, and a colon becomes U+0983. So "12:30" turns into U+09E7
	    // U+09E8 U+0983 U+09E9 U+09E6.
	    numberStr = numberStr.replaceAll("0","\u09e6");
	    numberStr = numberStr.replaceAll("1","\u09e7");
	    numberStr = numberStr.replaceAll("2","\u09e8");
	    numberStr = numberStr.replaceAll("3","\u09e9");
	    numberStr = numberStr.replaceAll("4","\u09ea");
	    numberStr = numberStr.replaceAll("5","\u09eb");
	    numberStr = numberStr.replaceAll("6","\u09ec");
	    numberStr = numberStr.replaceAll("7","\u09ed");
	    numberStr = numberStr.replaceAll("8","\u09ee");
	    numberStr = numberStr.replaceAll("9","\u09ef");  
	    
	    numberStr = numberStr.replaceAll(":","\u0983");  
	    
	    return numberStr;      
    }

    public static float convertPxToSp(Activity activity, TextView textView) {
        float fontSizeInPixel = textView.getTextSize();
        // 42 px of text at scaledDensity 3 gives 14 sp.
        float fontSizeInSp = fontSizeInPixel/activity.getResources().getDisplayMetrics().scaledDensity;
        return fontSizeInSp;
    }

    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 10 dp at density 1.5 gives 15 px; at density 1.33 it gives 13.3, which rounds to 13.
        return Math.round(dp * density);
    }
    
}
