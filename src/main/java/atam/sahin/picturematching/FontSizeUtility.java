/*
 * Chooses text sizes, and for some languages margins and layout params, for the game's TextViews
 * and Buttons from the language code in the static MainActivity.locale. Each method is a stateless
 * static helper. It walks an if-else chain of codes where the first match wins, and in some
 * branches also checks the text's length. It then calls setTextSize in scaled pixels (sp) on the
 * views passed in. Branches that measure length read the text the view holds at the moment of the
 * call, so that text has to be set first. dpToPx is the shared conversion used wherever a branch
 * sets margins in dp.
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
 * Holds no fields. MainActivity.locale must be non-null before any method here runs, because each
 * one calls equals on it.
 */
public class FontSizeUtility {

    /**
     * Gives the challenge-mode and normal-mode labels one shared size. The Cyrillic group and the
     * fallback shrink them only when they are long, so short labels keep whatever size they
     * already had.
     */
    public static void setFontSizeOfGameMode(TextView challengeModeText, TextView normalModeText) {

        // Here the first test looks only at the challenge label. With "ru", a 17-character
        // challenge label gives 14sp for both. A 10-character challenge label with a 15-character
        // normal label fails that test, passes the greater-than-13 test and gives 15sp.
        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru")
                || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
            if (challengeModeText.length() > 16) {
                challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else if (challengeModeText.length() > 13 || normalModeText.length() > 13) {
                challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
        else if (MainActivity.locale.equals("el")) {
            // From here down to the fallback, each code gets a fixed size no matter how long
            // either label is.
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        else if (MainActivity.locale.equals("th")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        else if (MainActivity.locale.equals("zh")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        else if (MainActivity.locale.equals("ta")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else if (MainActivity.locale.equals("kn")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        else if (MainActivity.locale.equals("ar")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31);
        }
        else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }
        else if (MainActivity.locale.equals("iw")) {
            challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }
        else {
            // Fallback for every code not matched above. Labels of 16 and 8 characters give 18sp,
            // labels of 14 and 8 give 19sp, and 13 or fewer on both leave the sizes unchanged.
            if (challengeModeText.length() > 15 || normalModeText.length() > 15) {
                challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else if (challengeModeText.length() > 13 || normalModeText.length() > 13) {
                challengeModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                normalModeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            }
        }
    }

    /**
     * Sizes the category title from its language and, for the Cyrillic group and the fallback, its
     * character count. Every branch assigns size, so the initial 0 never reaches setTextSize.
     */
    public static void setFontSizeOfCategoryTitle(TextView categoryTitle) {

        int size = 0;
        int leng = categoryTitle.getText().length();

        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru")
                || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
            // A title of 46 characters gets 11sp; one of 47 or more gets 10sp.
            if (leng < 47)
                size = 11;
            else
                size = 10;
        } else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            size = 16;
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            size = 17;
        } else if (MainActivity.locale.equals("th")) {
            size = 17;
        } else if (MainActivity.locale.equals("zh")) {
            size = 17;
        } else if (MainActivity.locale.equals("ta")) {
            size = 15;
        } else if (MainActivity.locale.equals("kn")) {
            size = 16;
        } else if (MainActivity.locale.equals("ar")) {
            size = 21;
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 18;
        } else if (MainActivity.locale.equals("iw")) {
            size = 18;
        } else {
            // Fallback: a 36-character title gets 15sp and a 37-character one gets 14sp.
            if (leng < 37)
                size = 15;
            else
                size = 14;
        }
        categoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sizes the eight category labels inside currentView together. The view must contain all eight
     * ids, because findViewById returns null for a missing one and the later length or setTextSize
     * call on it throws a NullPointerException.
     */
    public static void setCategoryTextSize(View currentView) {

        TextView categoryText1 = (TextView) currentView.findViewById(R.id.category1Text);
        TextView categoryText2 = (TextView) currentView.findViewById(R.id.category2Text);
        TextView categoryText3 = (TextView) currentView.findViewById(R.id.category3Text);
        TextView categoryText4 = (TextView) currentView.findViewById(R.id.category4Text);
        TextView categoryText5 = (TextView) currentView.findViewById(R.id.category5Text);
        TextView categoryText6 = (TextView) currentView.findViewById(R.id.category6Text);
        TextView categoryText7 = (TextView) currentView.findViewById(R.id.category7Text);
        TextView categoryText8 = (TextView) currentView.findViewById(R.id.category8Text);

        // These codes get fixed sizes without looking at any label's length.
        if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur")
                || MainActivity.locale.equals("fa")) {
            categoryText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            categoryText8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (MainActivity.locale.equals("iw")) {
            categoryText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            categoryText8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        else if (categoryText1.length() > 17 || categoryText2.length() > 17 || categoryText3.length() > 17 || categoryText4.length() > 17
                    || categoryText7.length() > 17 || categoryText6.length() > 17 || categoryText5.length() > 17 || categoryText8.length() > 17) {
            // Reached when any one of the eight labels exceeds 17 characters; all eight then drop
            // to 11sp so they share one size. If none is that long, all sizes are left as they
            // were.
            categoryText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            categoryText8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
    }

    /**
     * Uses the same language table as setFontSizeOfCategoryTitle, except the long-text fallback,
     * which is 13sp here instead of 14sp. A change to one table is not carried over to the other.
     */
    public static void setFontSizeOfGameSizeTitle(TextView gameSizeTitle) {

        int size = 0, leng = gameSizeTitle.getText().length();

        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru")
                || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
            if (leng < 47)
                size = 11;
            else
                size = 10;
        } else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            size = 16;
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            size = 17;
        } else if (MainActivity.locale.equals("th")) {
            size = 17;
        } else if (MainActivity.locale.equals("zh")) {
            size = 17;
        } else if (MainActivity.locale.equals("ta")) {
            size = 15;
        } else if (MainActivity.locale.equals("kn")) {
            size = 16;
        } else if (MainActivity.locale.equals("ar")) {
            size = 21;
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 18;
        } else if (MainActivity.locale.equals("iw")) {
            size = 18;
        } else {
            // For example, 36 characters give 15sp and 40 characters give 13sp.
            if (leng < 37)
                size = 15;
            else
                size = 13;
        }
        gameSizeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets the game-mode title's text size and gives its container gameModeTitlePart new layout
     * params with equal left and right margins. Both values are chosen by language and, for the
     * Cyrillic group and the fallback, by text length. Margins are picked in dp and scaled by the
     * screen density at the end.
     */
    public static void setFontSizeOfGameModeTitle(TextView textView, View gameModeTitlePart, Activity mainActivity) {

        int size = 0, margin = 0, marginPx = 0;
        String text = textView.getText().toString();
        // Fresh params for the container: full width, height 0 and weight 1, so inside a vertical
        // LinearLayout its height comes from its weight share. They replace all of the container's
        // previous params, not only its margins.
        LinearLayout.LayoutParams gameModeTitlePartParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        float density = mainActivity.getResources().getDisplayMetrics().density;

        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru")
                || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
            // Four length bands: under 27, 27 to 33, 34 to 42, and 43 or more characters. For
            // example, a 30-character title falls in the second band and gets 12sp with 15dp side
            // margins.
            if (text.length() < 27) {
                size = 13;
                margin = 25;
            } else if (text.length() < 34) {
                size = 12;
                margin = 15;
            } else if (text.length() < 43) {
                size = 12;
                margin = 0;
            } else {
                size = 11;
                margin = 3;
            }
        }
        else if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            size = 16;
            margin = 20;
        }
        else if (MainActivity.locale.equals("el")) {
            size = 14;
            margin = 16;
        }
        else if (MainActivity.locale.equals("bn")) {
            size = 16;
            margin = 16;
        }
        else if (MainActivity.locale.equals("hi")) {
            size = 16;
            margin = 30;
        }
        else if (MainActivity.locale.equals("th")) {
            size = 16;
            margin = 30;
        }
        else if (MainActivity.locale.equals("zh")) {
            size = 17;
            margin = 30;
        }
        else if (MainActivity.locale.equals("ta")) {
            size = 12;
            margin = 5;
        }
        else if (MainActivity.locale.equals("kn")) {
            size = 14;
            margin = 20;
        }
        else if (MainActivity.locale.equals("ar")) {
            size = 23;
            margin = 20;
            // For this code the title itself also gets new params that fill its parent, a -7dp top
            // margin that pulls it upward, and centered gravity. These are on top of the size and
            // container margin set here.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, dpToPx(-7, mainActivity), 0, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
        }
        else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 18;
            margin = 6;
            // Same treatment as the branch above, but with a -3dp top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, dpToPx(-3, mainActivity), 0, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
        }
        else if (MainActivity.locale.equals("ur")) {
            size = 15;
            margin = 20;
        }
        else if (MainActivity.locale.equals("iw")) {
            size = 17;
            margin = 20;
        }
        else {
            // Same four bands as the Cyrillic branch, with each size 2sp larger. A 45-character
            // title gets 13sp and 3dp margins.
            if (text.length() < 27) {
                size = 15;
                margin = 25;
            } else if (text.length() < 34) {
                size = 14;
                margin = 15;
            } else if (text.length() < 43) {
                size = 14;
                margin = 0;
            } else {
                size = 13;
                margin = 3;
            }
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Converts dp to pixels by truncating, unlike dpToPx, which rounds: 25dp at density 2.625
        // is 65.625, stored as 65.
        marginPx=(int) (margin*density);
        gameModeTitlePart.setLayoutParams(gameModeTitlePartParams);
        // The margins are written into the same params object just assigned to the container, so
        // those are the margins it lays out with.
        gameModeTitlePartParams.setMargins(marginPx, 0, marginPx, 0);
    }

    /**
     * Sets the level label's size by language alone. Every branch, including the 16sp fallback,
     * assigns a size, so the label's previous size is always replaced.
     */
    public static void setLatinFontSizeLevel(TextView levelTextView) {

        if (MainActivity.locale.equals("uk") || MainActivity.locale.equals("ru")
                || MainActivity.locale.equals("bg") || MainActivity.locale.equals("be")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else if (MainActivity.locale.equals("th")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else if (MainActivity.locale.equals("zh")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        }
        else if (MainActivity.locale.equals("ta")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        else if (MainActivity.locale.equals("kn")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        }
        else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur")
                || MainActivity.locale.equals("fa")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }
        else if (MainActivity.locale.equals("iw")) {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else {
            levelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    /**
     * Gives the six start-screen labels and values one shared size. The starting value is what
     * ApplicationUtility.convertPxToSp returns for lblSelectedCategory, and the listed languages
     * override it. For any other language, the other five views copy the value derived from that
     * first label.
     */
    public static void setStartFragmentLabelSize(TextView lblSelectedCategory, TextView selectedCategory, TextView lblSelectedGameSize,
                            TextView selectedGameSize, TextView lblTargetTime, TextView selectedTargetTime, MainActivity mainActivity) {

        float size = ApplicationUtility.convertPxToSp(mainActivity, lblSelectedCategory);

        if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            size = 15;
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            size = 16;
        } else if (MainActivity.locale.equals("th")) {
            size = 15;
        } else if (MainActivity.locale.equals("zh")) {
            size = 15;
        } else if (MainActivity.locale.equals("ta")) {
            size = 15;
        } else if (MainActivity.locale.equals("kn")) {
            size = 15;
        } else if (MainActivity.locale.equals("ar")) {
            size = 21;
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 21;
        } else if (MainActivity.locale.equals("iw")) {
            size = 17;
        }

        // Applied to all six views, including lblSelectedCategory itself. For unlisted languages,
        // that label is reset to the value derived from its own current size.
        lblSelectedCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selectedCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        lblSelectedGameSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selectedGameSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        lblTargetTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selectedTargetTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Result-screen version of the same pattern, covering eight views and seeded from
     * lblTargetTime's size. Its table differs slightly: ta gives 13sp here, and bn and hi give
     * 15sp.
     */
    public static void setResultLabelSize(TextView lblTargetTime, TextView selTargetTime, TextView lblPassedTime, TextView selPassedTime,
                                          TextView lblTryingCount, TextView selTryingCount, TextView lblSelectedLevel, TextView selSelectedLevel,
                                          MainActivity mainActivity) {

        float size = ApplicationUtility.convertPxToSp(mainActivity, lblTargetTime);

        if (MainActivity.locale.equals("ja") || MainActivity.locale.equals("ko")) {
            size = 15;
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            size = 15;
        } else if (MainActivity.locale.equals("th")) {
            size = 15;
        } else if (MainActivity.locale.equals("zh")) {
            size = 15;
        } else if (MainActivity.locale.equals("ta")) {
            size = 13;
        } else if (MainActivity.locale.equals("kn")) {
            size = 15;
        } else if (MainActivity.locale.equals("ar")) {
            size = 21;
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 21;
        } else if (MainActivity.locale.equals("iw")) {
            size = 17;
        }

        lblTargetTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selTargetTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        lblPassedTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selPassedTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        lblTryingCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selTryingCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        lblSelectedLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        selSelectedLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sizes the splash title. Listed languages get fixed sizes. For any other language, the title
     * drops to 22sp only when it is longer than 20 characters; otherwise it keeps its current
     * size.
     */
    public static void setSplashScreenTitleSize(TextView splashScreenTitle) {

        if (MainActivity.locale.equals("ru")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        } else if (MainActivity.locale.equals("uk")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (MainActivity.locale.equals("ko")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (MainActivity.locale.equals("zh")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (MainActivity.locale.equals("be")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (MainActivity.locale.equals("ta")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        } else if (MainActivity.locale.equals("kn")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        } else if (MainActivity.locale.equals("ar") || MainActivity.locale.equals("ur")
                || MainActivity.locale.equals("fa")) {
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        } else if (splashScreenTitle.length() > 20){
            splashScreenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
    }

    /**
     * Adjusts the action-bar title for a few languages only; unlisted ones, including ko, keep the
     * size they already have. mainActivity is used only to convert the ur/fa top margin through
     * dpToPx.
     */
    public static void setCustomActionBarTitle(TextView actionBarTitle, MainActivity mainActivity) {

        if (MainActivity.locale.equals("ja")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        } else if (MainActivity.locale.equals("bg")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        } else if (MainActivity.locale.equals("ru")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        } else if (MainActivity.locale.equals("zh")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        } else if (MainActivity.locale.equals("ta")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        } else if (MainActivity.locale.equals("kn")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        } else if (MainActivity.locale.equals("ar")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,31);
            // Replaces the title's params with width 0, weight 67, full height and no margins, so
            // its width comes from its weight share inside a horizontal LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 67);
            layoutParams.setMargins(0, 0, 0, 0);
            actionBarTitle.setLayoutParams(layoutParams);
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 67);
            // Same params as the ar branch, plus a -2dp top margin rounded through dpToPx.
            layoutParams.setMargins(0, dpToPx(-2, mainActivity), 0, 0);
            actionBarTitle.setLayoutParams(layoutParams);
        } else if (MainActivity.locale.equals("iw")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        } else if (MainActivity.locale.equals("az")) {
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        }
    }

    /**
     * Every branch assigns size. In the fallback, a button text of 32 characters gets 15sp and one
     * of 33 or more gets 14sp.
     */
    public static void setCustomTimeButtonSize(Button customTimeButton) {

        int size = 0;

        if (MainActivity.locale.equals("ja")) {
            size = 15;
        } else if (MainActivity.locale.equals("ko")) {
            size = 17;
        } else if (MainActivity.locale.equals("bn") || MainActivity.locale.equals("hi")) {
            size = 19;
        } else if (MainActivity.locale.equals("th")) {
            size = 19;
        } else if (MainActivity.locale.equals("zh")) {
            size = 19;
        } else if (MainActivity.locale.equals("ta")) {
            size = 15;
        } else if (MainActivity.locale.equals("kn")) {
            size = 18;
        } else if (MainActivity.locale.equals("ar")) {
            size = 25;
        } else if (MainActivity.locale.equals("ur") || MainActivity.locale.equals("fa")) {
            size = 25;
        } else if (MainActivity.locale.equals("iw")) {
            size = 19;
        } else {
            if (customTimeButton.getText().length() < 33)
                size = 15;
            else
                size = 14;
        }

        customTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Converts dp to physical pixels using the display density, rounding to the nearest integer.
     * For example, 3dp at density 2.625 gives 7.875, rounded to 8, and -7dp at density 1.5 gives
     * -10.5, which Math.round takes up to -10. Negative inputs are allowed and are used for the
     * upward shifts above.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
