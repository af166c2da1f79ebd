/*
 * Sets locale-dependent text sizes in sp, and for a few locales new layout params, on TextViews
 * and one Button across several screens. Every public method reads the static MainActivity.locale
 * string and walks an if/else chain of exact, case-sensitive code comparisons to pick a size, then
 * applies it to one or more views. When no code matches, each method does one of three things: it
 * uses a fixed default in a final else, it re-applies a size read from one of the views through
 * ApplicationUtility.convertPxToSp, or it leaves the views untouched. The class holds no state, so
 * MainActivity.locale must already be set when any method runs. A null locale throws at the first
 * equals call. dpToPx turns dp into pixels for the negative top margins some locales need.
 */
package atam.sahin.picturematching;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A stateless holder of static helpers. The instance built by the constructor is never used by the
 * methods below.
 */
public class FontSizeUtilityXLarge {

    public FontSizeUtilityXLarge(){

    }

    /**
     * Gives both mode labels the same size. Codes not listed here, such as "en", leave both views
     * at their current size. For example, "ar" sets both to 45sp and "fa" sets both to 47sp.
     */
    public static void setFontSizeOfGameMode(TextView challengeModeText, TextView normalModeText){
        // Each code appears in only one branch, so the order of the branches does not change the
        // result. Only a bare code such as "zh" matches, because the comparison is an exact equals
        // on the whole string.
        if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }else if(MainActivity.locale.equals("el")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        }else if(MainActivity.locale.equals("ja")||
                MainActivity.locale.equals("ko")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
        }else if(MainActivity.locale.equals("th")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        }else if(MainActivity.locale.equals("zh")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }else if(MainActivity.locale.equals("ta")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }else if(MainActivity.locale.equals("kn")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        }else if(MainActivity.locale.equals("ar")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
        }else if(MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 47);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 47);
        }else if(MainActivity.locale.equals("iw")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        }
    }

    /**
     * Sets the title's text size and the horizontal margins of the title part. Every locale uses a
     * 60dp margin except "ta", which uses 30dp. Unmatched codes get the final else, 22sp. Only
     * "ar" and "ur"/"fa" also replace the text view's own layout params and gravity.
     */
    public static void setFontSizeOfGameModeTitle(TextView gameModeTitleText, View gameModeTitlePart, Activity activity){
        int marginDp;
        float textSize;
        // Screen density is used to scale marginDp further down. On a device with density 2.0, the
        // 60dp margin becomes 120px.
        float scale = activity.getResources().getDisplayMetrics().density;

        // Full width with height 0 and weight 1.0, so the title part's height comes from sharing
        // leftover space with weighted siblings in a LinearLayout parent. The margins on this
        // object are filled in only after it has been attached.
        LinearLayout.LayoutParams gameModeTitleLineParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);

        if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            textSize = 17;
            marginDp = 60;
        }else if(MainActivity.locale.equals("ja")||
                MainActivity.locale.equals("ko")){
            textSize = 26;
            marginDp = 60;
        }else if(MainActivity.locale.equals("el")){
            textSize = 22;
            marginDp = 60;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 30;
            marginDp = 60;
        }else if(MainActivity.locale.equals("th")){
            textSize = 31;
            marginDp = 60;
        }else if(MainActivity.locale.equals("zh")){
            textSize = 26;
            marginDp = 60;
        }else if(MainActivity.locale.equals("ta")){
            textSize = 25;
            marginDp = 30;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 26;
            marginDp = 60;
        }else if(MainActivity.locale.equals("ar")){
            textSize = 36;
            marginDp = 60;

            // These new params fill the parent in both directions and drop any margins or weight
            // the text view had before. Only the negative top margin set next remains.
            LinearLayout.LayoutParams gameModeTitleTextParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A negative top margin moves the centered text upward. With density 2.0, dpToPx(-7)
            // returns -14px.
            gameModeTitleTextParam.setMargins(0, dpToPx(-7, activity),0,0);

            gameModeTitleText.setGravity(Gravity.CENTER);
            gameModeTitleText.setLayoutParams(gameModeTitleTextParam);

        }else if(MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 36;
            marginDp = 60;

            LinearLayout.LayoutParams gameModeTitleTextParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Same replacement as the "ar" branch, but the upward shift is smaller: -3dp, which is
            // about -6px at density 2.0.
            gameModeTitleTextParam.setMargins(0, dpToPx(-3, activity),0,0);

            gameModeTitleText.setGravity(Gravity.CENTER);
            gameModeTitleText.setLayoutParams(gameModeTitleTextParam);
        }else if(MainActivity.locale.equals("iw")){
            textSize = 28;
            marginDp = 60;
        }else {
            textSize = 22;
            marginDp = 60;
        }

        gameModeTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // A plain cast truncates, whereas dpToPx rounds. At density 1.33125, 60dp gives 79.875,
        // which becomes 79 here but 80 through dpToPx.
        int marginPx = (int) (marginDp*scale);

        // The view keeps a reference to this same params object, so the setMargins call on the
        // next line still changes the params the title part uses.
        gameModeTitlePart.setLayoutParams(gameModeTitleLineParam);
        gameModeTitleLineParam.setMargins(marginPx, 0, marginPx, 0);
    }

    /**
     * Uses the same sizes as the title text in setFontSizeOfGameModeTitle, except that there is no
     * "el" branch. "el" therefore falls to the 22sp default, which is the value that method gives
     * "el" anyway.
     */
    public static void setFontSizeOfCategoryTitle(TextView categoryTitle){
        int textSize;
        if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            textSize = 17;
        }else if(MainActivity.locale.equals("ja")||
                MainActivity.locale.equals("ko")){
            textSize = 26;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 30;
        }else if(MainActivity.locale.equals("th")){
            textSize = 31;
        }else if(MainActivity.locale.equals("zh")){
            textSize = 26;
        }else if(MainActivity.locale.equals("ta")){
            textSize = 25;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 26;
        }else if(MainActivity.locale.equals("ar")){
            textSize = 36;
        }else if(MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 36;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 28;
        }else {
            textSize = 22;
        }

        categoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Looks up eight category labels by id inside view and gives them one shared size. view must
     * contain all eight ids. findViewById returns null for a missing id, and the setTextSize call
     * on that label would then throw a NullPointerException.
     */
    public static void setCategoryTextSize(View view, MainActivity activity){
        TextView category1Text = (TextView) view.findViewById(R.id.category1Text);
        TextView category2Text = (TextView) view.findViewById(R.id.category2Text);
        TextView category3Text = (TextView) view.findViewById(R.id.category3Text);
        TextView category4Text = (TextView) view.findViewById(R.id.category4Text);
        TextView category5Text = (TextView) view.findViewById(R.id.category5Text);
        TextView category6Text = (TextView) view.findViewById(R.id.category6Text);
        TextView category7Text = (TextView) view.findViewById(R.id.category7Text);
        TextView category8Text = (TextView) view.findViewById(R.id.category8Text);

        // The fallback is read from category1Text before any size is changed. For unmatched codes,
        // including "ja", the other seven labels are therefore set to whatever value this call
        // returns for the first label.
        float defaultTextSize = ApplicationUtility.convertPxToSp(activity, category1Text);
        float textSize = defaultTextSize;

        // Four branches here all give 22sp, and "ta", "zh" and "iw" all give 20sp. Only "kn", at
        // 19sp, differs from those two values. The separate branches keep each code easy to tune
        // on its own.
        if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 22;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 22;
        }else if(MainActivity.locale.equals("ko")){
            textSize = 22;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 19;
        }else if(MainActivity.locale.equals("ta")){
            textSize = 20;
        }else if(MainActivity.locale.equals("zh")){
            textSize = 20;
        }else if(MainActivity.locale.equals("th")){
            textSize = 22;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 20;
        }

        category1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category4Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category5Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category6Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category7Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        category8Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Sizes the level title with a fixed 25sp default. Unlike the title methods above, "ar", "ur"
     * and "fa" share one branch here, set to 35sp.
     */
    public static void setLatinFontSizeLevel(TextView levelTitle){
        int textSize;
        if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            textSize = 19;
        }else if(MainActivity.locale.equals("ja")||
                MainActivity.locale.equals("ko")){
            textSize = 27;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 34;
        }else if(MainActivity.locale.equals("th")){
            textSize = 36;
        }else if(MainActivity.locale.equals("zh")){
            textSize = 28;
        }else if(MainActivity.locale.equals("ta")){
            textSize = 27;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 32;
        }else if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 35;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 30;
        }else {
            textSize = 25;
        }

        // This is the only place the chosen size is applied. Every code reaches this line with
        // textSize set, because the final else assigns it.
        levelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static void setResultLabelSize(TextView targetTimeLabel, TextView targetTimeValue,
                                          TextView passedTimeLabel, TextView passedTimeValue,
                                          TextView tryingCountLabel, TextView tryingCountValue,
                                          TextView levelLabel, TextView levelValue, MainActivity activity){
        // Same pattern: targetTimeLabel's current size is the fallback, and all eight result labels
        // are set to it.
        float defaultTextSize = ApplicationUtility.convertPxToSp(activity, targetTimeLabel);
        float textSize = defaultTextSize;

        // This table matches setStartFragmentLabelSize value for value. For example, "th" gives
        // 29sp in both, and unmatched codes re-apply the fallback in both.
        if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 35;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 28;
        }else if(MainActivity.locale.equals("ko")||
                MainActivity.locale.equals("ja")){
            textSize = 26;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 27;
        }else if(MainActivity.locale.equals("ta")){
            textSize =27;
        }else if(MainActivity.locale.equals("zh")){
            textSize =25;
        }else if(MainActivity.locale.equals("th")){
            textSize = 29;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 27;

        }

        // Labels and their values get the same size, so each label/value pair stays visually
        // matched in every locale.
        targetTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        targetTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        passedTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        passedTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tryingCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tryingCountValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        levelValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

    }

    /**
     * Uses the same table as setFontSizeOfCategoryTitle, including the 22sp default. The "ar"
     * branch and the "ur"/"fa" branch both give 36sp.
     */
    public static void setFontSizeOfGameSizeTitle(TextView gameSizeTitle){
        int textSize;
        if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            textSize = 17;
        }else if(MainActivity.locale.equals("ja")||
                MainActivity.locale.equals("ko")){
            textSize = 26;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 30;
        }else if(MainActivity.locale.equals("th")){
            textSize = 31;
        }else if(MainActivity.locale.equals("zh")){
            textSize = 26;
        }else if(MainActivity.locale.equals("ta")){
            textSize = 25;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 26;
        }else if(MainActivity.locale.equals("ar")){
            textSize = 36;
        }else if(MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 36;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 28;

        }else {
            textSize = 22;
        }

        gameSizeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Each matched code gets its own size, and codes not listed keep the layout's size. "bg" is
     * not listed here, even though the other methods group it with "uk", "ru" and "be".
     */
    public static void setSplashScreenTitleSize(TextView splashScreenTitleText){
        if(MainActivity.locale.equals("ru")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }else if(MainActivity.locale.equals("uk")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }else if(MainActivity.locale.equals("ko")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        }else if(MainActivity.locale.equals("zh")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if(MainActivity.locale.equals("be")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }else if(MainActivity.locale.equals("ta")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        }else if(MainActivity.locale.equals("kn")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44);
        }else if(MainActivity.locale.equals("hi")||
                MainActivity.locale.equals("bn")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
        }else if(MainActivity.locale.equals("ja")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        }else if(MainActivity.locale.equals("th")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }else if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }else if(MainActivity.locale.equals("iw")){
            splashScreenTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41);
        }
    }

    /**
     * Sets the action bar title size. This is the only method that also handles "fil", "hu" and
     * "sw". activity is used only for dpToPx in the "ur"/"fa" branch. Unmatched codes leave the
     * view unchanged.
     */
    public static void setCustomActionBarTitle(TextView customActionBarTitleText, MainActivity activity){

        if(MainActivity.locale.equals("ja")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }else if(MainActivity.locale.equals("ko")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
        }else if(MainActivity.locale.equals("zh")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        }else if(MainActivity.locale.equals("ta")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        }else if(MainActivity.locale.equals("fil")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if(MainActivity.locale.equals("hu")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }else if(MainActivity.locale.equals("sw")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }else if(MainActivity.locale.equals("kn")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 43);
        }else if(MainActivity.locale.equals("th")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41);
        }else if(MainActivity.locale.equals("uk")||
                MainActivity.locale.equals("ru")||
                MainActivity.locale.equals("bg")||
                MainActivity.locale.equals("be")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }else if(MainActivity.locale.equals("ar")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            // Width 0 with weight 67 lets a LinearLayout parent size the title by its share of the
            // total weight. These params replace the view's existing params, along with any
            // margins they held.
            LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 67);
            // All four margins are explicitly zero, which removes any margin the previous params
            // carried.
            titleTextParam.setMargins(0, 0,0,0);
            customActionBarTitleText.setLayoutParams(titleTextParam);
        }else if(MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52);
            LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 67);
            // With density 1.5, dpToPx(-2) rounds -3.0 to -3px, which pulls the larger 52sp text
            // up a little.
            titleTextParam.setMargins(0, dpToPx(-2, activity),0,0);
            customActionBarTitleText.setLayoutParams(titleTextParam);
        }else if(MainActivity.locale.equals("iw")){
            customActionBarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
        }
    }

    /**
     * Gives the six start-screen labels and values one size. Unmatched codes re-apply
     * categoryText's size, as read through convertPxToSp before any change, to all six.
     */
    public static void setStartFragmentLabelSize(TextView categoryText, TextView categoryValueText,
                                                 TextView gameSizeText, TextView gameSizeValueText,
                                                 TextView targetTimeText, TextView targetTimeValueText,
                                                 MainActivity activity){
        // This read happens before categoryText is resized, so the value reflects the layout or
        // any earlier call, not this method's choice.
        float defaultTextSize = ApplicationUtility.convertPxToSp(activity, categoryText);
        float textSize = defaultTextSize;

        if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 35;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 28;
        }else if(MainActivity.locale.equals("ko")||
                MainActivity.locale.equals("ja")){
            textSize = 26;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 27;
        }else if(MainActivity.locale.equals("ta")){
            textSize =27;
        }else if(MainActivity.locale.equals("zh")){
            textSize =25;
        }else if(MainActivity.locale.equals("th")){
            textSize = 29;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 27;
        }

        categoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        categoryValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        gameSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        gameSizeValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        targetTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        targetTimeValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

    }

    /**
     * Unlike the other label methods, this one falls back to a fixed 23sp instead of reading the
     * button's current size. Unmatched codes therefore always end at 23sp.
     */
    public static void setCustomTimeButtonSize(Button customTimeButton){

        int defaultTextSize = 23;
        int textSize = defaultTextSize;

        if(MainActivity.locale.equals("ar")||
                MainActivity.locale.equals("ur")||
                MainActivity.locale.equals("fa")){
            textSize = 40;
        }else if(MainActivity.locale.equals("bn")||
                MainActivity.locale.equals("hi")){
            textSize = 36;
        }else if(MainActivity.locale.equals("ko")){
            // Here "ko" (31sp) and "ja" (32sp) get different sizes, while the label methods above
            // give both 26sp.
            textSize = 31;
        }else if(MainActivity.locale.equals("ja")){
            textSize = 32;
        }else if(MainActivity.locale.equals("kn")){
            textSize = 32;
        }else if(MainActivity.locale.equals("ta")){
            textSize =31;
        }else if(MainActivity.locale.equals("zh")){
            textSize =30;
        }else if(MainActivity.locale.equals("th")){
            textSize = 34;
        }else if(MainActivity.locale.equals("iw")){
            textSize = 32;
        }

        customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Converts dp to whole pixels using screen density, rounding to the nearest pixel. Math.round
     * on a float rounds halves toward positive infinity, so -7dp at density 1.5 is -10.5 and
     * becomes -10, not -11. A dp of 0 always gives 0.
     */
    public static int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
