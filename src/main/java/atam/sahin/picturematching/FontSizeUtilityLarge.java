/*
 * Sets text sizes, and for a few languages margins and layout params, on the game's screens
 * according to the language code in the static MainActivity.locale. Each public method receives
 * the views of one screen part and walks an if/else chain comparing that code with String.equals.
 * The first matching branch decides the size, which is applied in sp units through setTextSize.
 * Methods differ in what an unlisted code gets: some end in an else with a default, some start
 * from a view's current size via ApplicationUtility.convertPxToSp, and some leave the view
 * unchanged. MainActivity.locale is the only shared state; it must be non-null before any call,
 * since every chain calls equals on it, and dpToPx turns the dp offsets used by the ar, ur and fa
 * branches into pixels.
 */
package atam.sahin.picturematching;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds only static methods and no fields. Every decision reads MainActivity.locale at call time,
 * so views sized before that field changes keep their old sizes until the method is called again.
 */
public class FontSizeUtilityLarge {
    /**
     * Both mode labels always get the same value. There is no final else, so any code not named in
     * these branches leaves both labels at whatever size they already had.
     */
    public static void setFontSizeOfGameMode(TextView challengeModeText, TextView normalModeText){
        // Matching is exact and case-sensitive: a value such as "ru-RU" or "RU" matches none of
        // these branches and falls through unchanged.
        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }else if(MainActivity.locale.equals("el")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        }else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        } else if(MainActivity.locale.equals("th")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if (MainActivity.locale.equals("zh")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        }else if (MainActivity.locale.equals("ta")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        } else if (MainActivity.locale.equals("kn")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
        }else if (MainActivity.locale.equals("ar")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41);
        }else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
        } else if (MainActivity.locale.equals("iw")){
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }

    }

    public static void setFontSizeOfGameModeTitle(TextView gameModeTitleText,View gameModeTitlePart, Activity mainActivity) {
        // The starting 0 is always replaced, because the chain below ends in an else; the two
        // margin variables hold dp values until they are scaled by density further down.
        float fontSize = 0;

        // Built fresh on each call with width MATCH_PARENT, height 0 and weight 1, so in a
        // vertical LinearLayout the line's height comes from its weight share. It replaces any
        // params the line had, including margins set in XML.
        LinearLayout.LayoutParams gameModeTitleLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);

        int lineMarginLeft = 0;
        int lineMarginRight = 0 ;

        // density is the dp-to-px factor, for example 3.0 on an xxhdpi screen, and is used to
        // scale the dp margins chosen below.
        DisplayMetrics metrics = mainActivity.getResources().getDisplayMetrics();
        float density = metrics.density;

        if(MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")){
            fontSize=16;
            lineMarginLeft=50;
            lineMarginRight=50;
        }else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            fontSize=23;
            lineMarginLeft=45;
            lineMarginRight=45;
        } else if(MainActivity.locale.equals("el")){
            fontSize = 20;
            lineMarginLeft=45;
            lineMarginRight=45;

        }else if (MainActivity.locale.equals("hi") || MainActivity.locale.equals("bn")){
            fontSize = 25;
            lineMarginLeft=45;
            lineMarginRight=45;
        } else if(MainActivity.locale.equals("th")){
            fontSize = 28;
            lineMarginLeft=45;
            lineMarginRight=45;
        }else if (MainActivity.locale.equals("zh")){
            fontSize = 24;
            lineMarginLeft=45;
            lineMarginRight=45;
        }else if (MainActivity.locale.equals("ta")){
            // ta uses 5 dp side margins instead of the 45 used by most branches, so the line spans
            // nearly the full width.
            fontSize = 21;
            lineMarginLeft= 5;
            lineMarginRight=5;
        } else if (MainActivity.locale.equals("kn")){
            fontSize = 23;
            lineMarginLeft=45;
            lineMarginRight=45;
        } else if (MainActivity.locale.equals("it")){
            fontSize = 19;
            lineMarginLeft=40;
            lineMarginRight=40;
        } else if (MainActivity.locale.equals("ar")){
            fontSize = 34;
            lineMarginLeft = 45;
            lineMarginRight = 45;
            // For ar the title text gets new params that fill its parent, plus a negative top
            // margin that shifts it upward; at density 3.0, dpToPx(-7) gives -21 px. These params
            // replace the text's existing ones, so any weight or margins it had are dropped.
            LinearLayout.LayoutParams gameModeTitleTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gameModeTitleTextParam.setMargins(0,dpToPx(-7,mainActivity),0,0);
            // Centering on both axes keeps the text in the middle of the box that now fills its
            // parent.
            gameModeTitleText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            gameModeTitleText.setLayoutParams(gameModeTitleTextParam);
        }else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize = 33;
            lineMarginLeft = 45;
            lineMarginRight = 45;
            LinearLayout.LayoutParams gameModeTitleTextParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Same treatment as ar but with a smaller lift: -3 dp, which is -9 px at density 3.0.
            gameModeTitleTextParam.setMargins(0, dpToPx(-3, mainActivity),0,0);
            gameModeTitleText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            gameModeTitleText.setLayoutParams(gameModeTitleTextParam);
        } else if (MainActivity.locale.equals("iw")){
            fontSize = 25;
            lineMarginLeft = 45;
            lineMarginRight = 45;
        }
        else {
            fontSize=20;
            lineMarginLeft=45;
            lineMarginRight=45;
        }

        // Applied once after the chain, so every branch, the else included, sets the size in sp.
        gameModeTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // The int cast truncates toward zero: 45 dp at density 2.625 is 118.125, stored as 118 px,
        // whereas dpToPx would round instead.
        lineMarginLeft =(int) (lineMarginLeft*density);
        lineMarginRight=(int) (lineMarginRight*density);

        // The line keeps a reference to gameModeTitleLineParam, so the margins set on the next
        // line still reach it. They show at the next layout pass.
        gameModeTitlePart.setLayoutParams(gameModeTitleLineParam);
        gameModeTitleLineParam.setMargins(lineMarginLeft, 0, lineMarginRight, 0);

    }

    /**
     * Uses the same code-to-size table as setFontSizeOfGameSizeTitle; a change to one table has to
     * be copied to the other for the two titles to stay the same size.
     */
    public static void setFontSizeOfCategoryTitle(TextView categoryTitle){

        // The starting 0 never reaches setTextSize, because the else below covers every unlisted
        // code.
        int fontSize = 0;
        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")){
            fontSize = 16;
        }
        else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            fontSize = 22 ;
        }
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            fontSize = 25 ;
        }
        else if (MainActivity.locale.equals("th")){
            fontSize = 28 ;
        }
        else if (MainActivity.locale.equals("zh")){
            fontSize = 24;
        }
        else if (MainActivity.locale.equals("ta")){
            fontSize = 23 ;
        }
        else if (MainActivity.locale.equals("kn")){
            fontSize = 23 ;
        }
        else if (MainActivity.locale.equals("ar")){
            fontSize = 34 ;
        }
        else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize = 33 ;
        }
        else if (MainActivity.locale.equals("iw")){
            fontSize = 25 ;
        }

        else {
            fontSize = 20;
        }

        // COMPLEX_UNIT_SP means the final pixel size also follows the user's system font-scale
        // setting, not only screen density.
        categoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


    }

    /**
     * Looks up eight category labels under the given view. findViewById returns null for an id
     * that is not found there, and the setTextSize call on it would then throw a
     * NullPointerException, so the view must contain all eight ids.
     */
    public static void setCategoryTextSize(View view, MainActivity mainActivity){
        TextView text1 = view.findViewById(R.id.category1Text);
        TextView text2 = view.findViewById(R.id.category2Text);
        TextView text3 = view.findViewById(R.id.category3Text);
        TextView text4 = view.findViewById(R.id.category4Text);
        TextView text5 = view.findViewById(R.id.category5Text);
        TextView text6 = view.findViewById(R.id.category6Text);
        TextView text7 = view.findViewById(R.id.category7Text);
        TextView text8 = view.findViewById(R.id.category8Text);

        // Starts from text1's current size as returned by ApplicationUtility.convertPxToSp. For
        // codes not listed below, all eight labels are set to that value and so take on the first
        // label's size.
        float fontSize = ApplicationUtility.convertPxToSp(mainActivity, text1);

        // Here ar, ur and fa share 22 sp, while several other methods give ar a size separate from
        // ur and fa.
        if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize=22;
        } else if (MainActivity.locale.equals("hi") || MainActivity.locale.equals("bn")){
            fontSize=19;
        } else if (MainActivity.locale.equals("ko")){
            fontSize=20;
        } else if(MainActivity.locale.equals("kn")){
            fontSize = 19;
        } else if(MainActivity.locale.equals("ta")){
            fontSize = 20;
        } else if(MainActivity.locale.equals("zh")){
            fontSize = 20;
        } else if(MainActivity.locale.equals("th")){
            fontSize = 21;
        } else if(MainActivity.locale.equals("iw")){
            fontSize = 19;
        }

        // One value is used for all eight labels, so they always end up the same size.
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text3.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text4.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text5.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text6.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text7.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        text8.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);

    }


    /**
     * Every code gets a size: the final else gives 23 sp to any code not listed. ja and ko being
     * checked last does not change the result, because no earlier branch names them.
     */
    public static void setLatinFontSizeLevel(TextView textView){
        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
        } else if (MainActivity.locale.equals("th")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,33);
        } else if (MainActivity.locale.equals("zh")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        } else if (MainActivity.locale.equals("ta")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        } else if (MainActivity.locale.equals("kn")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
        } else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        } else if (MainActivity.locale.equals("iw")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,27);
        } else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        } else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        }
    }

    /**
     * Like setCategoryTextSize, it starts from the first label's converted size, so an unlisted
     * code reapplies that value to all eight views and each label matches its value. The table is
     * the same as in setStartFragmentLabelSize.
     */
    public static void setResultLabelSize(TextView targetTimeLabel, TextView targetTimeValue, TextView passedTimeLabel, TextView passedTimeValue, TextView tryingCountLabel, TextView tryingCountValue, TextView levelLabel, TextView levelValue, MainActivity mainActivity) {
        float fontSize = ApplicationUtility.convertPxToSp(mainActivity, targetTimeLabel);

        //Japanese and Korean
        if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            fontSize=22;
        }
        //Complex Systems
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            fontSize=24;
        } else if (MainActivity.locale.equals("th")){
            fontSize=27;
        } else if (MainActivity.locale.equals("zh")){
            fontSize=22;
        } else if (MainActivity.locale.equals("ta")){
            fontSize=24;
        }  else if (MainActivity.locale.equals("kn")){
            fontSize=24;
        }
        //Right to Left
        else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize=31;
        } else if (MainActivity.locale.equals("iw")){
            fontSize=25;
        }

        targetTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        targetTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        passedTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        passedTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        tryingCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        tryingCountValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        levelValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
    }

    /**
     * Codes not listed get 20 sp.
     */
    public static void setFontSizeOfGameSizeTitle(TextView gameSizeTitle){
        // Always overwritten, because the chain ends in an else.
        float fontSize = 0;

        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")){
            fontSize = 16;
        }
        else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            fontSize = 22 ;
        }
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            fontSize = 25 ;
        }
        else if (MainActivity.locale.equals("th")){
            fontSize = 28 ;
        }
        else if (MainActivity.locale.equals("zh")){
            fontSize = 24;
        }
        else if (MainActivity.locale.equals("ta")){
            fontSize = 23 ;
        }
        else if (MainActivity.locale.equals("kn")){
            fontSize = 23 ;
        }
        else if (MainActivity.locale.equals("ar")){
            fontSize = 34 ;
        }
        else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize = 33 ;
        }
        else if (MainActivity.locale.equals("iw")){
            fontSize = 25 ;
        }

        else {
            fontSize = 20 ;
        }

        gameSizeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
    }

    /**
     * There is no else, so codes not listed keep the splash title's current size. Here ru, uk and
     * be each get their own value, and bg is not named.
     */
    public static void setSplashScreenTitleSize(TextView textView) {
        if (MainActivity.locale.equals("ru")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        } else if (MainActivity.locale.equals("uk")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        } else if (MainActivity.locale.equals("ko")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        } else if (MainActivity.locale.equals("zh")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,33);
        } else if (MainActivity.locale.equals("be")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        } else if (MainActivity.locale.equals("ta")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,33);
        } else if (MainActivity.locale.equals("kn")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
        } else if (MainActivity.locale.equals("hi") || MainActivity.locale.equals("bn")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
        } else if (MainActivity.locale.equals("ja")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
        } else if (MainActivity.locale.equals("th")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,37);
        } else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            // ar, ur and fa share the largest splash size in this method, 47 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,47);
        } else if (MainActivity.locale.equals("iw")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,37);
        } else if (MainActivity.locale.equals("sw")){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        }
    }

    /**
     * Only the ar and ur/fa branches change layout, and mainActivity is read only there, through
     * dpToPx. Other listed codes change just the size, and unlisted codes change nothing.
     */
    public static void setCustomActionBarTitle(TextView titleOfActionBar,MainActivity mainActivity) {
        if (MainActivity.locale.equals("ja")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
        } else if (MainActivity.locale.equals("ko")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,39);
        } else if (MainActivity.locale.equals("zh")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,33);
        } else if (MainActivity.locale.equals("ta")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
        } else if (MainActivity.locale.equals("fil")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
        } else if (MainActivity.locale.equals("hu")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        } else if (MainActivity.locale.equals("sw")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        } else if (MainActivity.locale.equals("kn")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
        } else if (MainActivity.locale.equals("th")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
        } else if (MainActivity.locale.equals("nl")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,27);
        } else if (MainActivity.locale.equals("ru") || MainActivity.locale.equals("bg")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }else if (MainActivity.locale.equals("uk")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        } else if (MainActivity.locale.equals("be")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        } else if (MainActivity.locale.equals("ar")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,45);
            // Width 0 with weight 67 lets a horizontal LinearLayout parent size the title from its
            // weight share. The margins are reset to zero, and the new params replace whatever the
            // title had.
            LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 67f);
            titleTextParam.setMargins(0,0,0,0);
            titleOfActionBar.setLayoutParams(titleTextParam);
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,48);
            LinearLayout.LayoutParams titleTextParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 67f);
            // ur and fa also lift the title by 2 dp, which is -6 px at density 3.0.
            titleTextParam.setMargins(0,dpToPx(-2,mainActivity),0,0);
            titleOfActionBar.setLayoutParams(titleTextParam);
        } else if (MainActivity.locale.equals("iw")) {
            titleOfActionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
        }
    }

    /**
     * Six views, three labels and their values, all receive one shared size.
     */
    public static void setStartFragmentLabelSize(TextView categoryLabel, TextView categoryValue, TextView gameSizeLabel, TextView gameSizeValue, TextView targetTimeLabel, TextView targetTimeValue, MainActivity mainActivity){
        // For unlisted codes the base value is categoryLabel's current size after convertPxToSp,
        // so all six views take on that label's size.
        float fontSize = ApplicationUtility.convertPxToSp(mainActivity, categoryLabel);

        //Japanese and Korean
        if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")){
            fontSize=22;
        }
        //Complex Systems
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            fontSize=24;
        } else if (MainActivity.locale.equals("th")){
            fontSize=27;
        } else if (MainActivity.locale.equals("zh")){
            fontSize=22;
        } else if (MainActivity.locale.equals("ta")){
            fontSize=24;
        }  else if (MainActivity.locale.equals("kn")){
            fontSize=24;
        }
        //Right to Left
        else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            fontSize=31;
        } else if (MainActivity.locale.equals("iw")){
            fontSize=25;
        }

        categoryLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        categoryValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        gameSizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        gameSizeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        targetTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        targetTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
    }

    /**
     * Every code is covered: unlisted ones get 21 sp from the final else.
     */
    public static void setCustomTimeButtonSize(Button customTimeButton) {
        if (MainActivity.locale.equals("ja")) {
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,27);
        } else if (MainActivity.locale.equals("ko")) {
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
        }else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")){
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
        } else if (MainActivity.locale.equals("th")) {
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        } else if (MainActivity.locale.equals("zh")) {
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
        } else if (MainActivity.locale.equals("ta")){
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,27);
        } else if (MainActivity.locale.equals("kn")){
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
        } else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")){
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,35);
        } else if (MainActivity.locale.equals("iw")){
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
        } else {
            customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        }
    }

    /**
     * Multiplies dp by the screen density and uses Math.round, which rounds halves toward positive
     * infinity: -7 dp at density 1.5 is -10.5, giving -10 px, while 7 dp gives 11 px. Negative
     * inputs are allowed and produce the negative margins used above.
     */
    public static int dpToPx(int dp, Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }
}
