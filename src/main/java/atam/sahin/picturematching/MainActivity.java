/*
 * MainActivity is the single activity that hosts every screen of the game, swapping fragments into
 * one container and tracking the visible screen by name in activeFragment. Each transaction pushes
 * a back-stack entry named after the screen being left. checkBackButton reads the top entry's name
 * to decide whether to rebuild the main action bar, stop the game timers and toggle the back
 * images. Game, locale and settings state lives in public static fields that the rest of the
 * program can read without a reference to the activity. Settings persist in the "CommonPrefs"
 * shared preferences, and the challenge level persists in a SQLite table. At startup the activity
 * reads that level, loads the banner and interstitial ads, builds the main action bar and
 * quick-action menu, and shows the game mode menu.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import atam.sahin.quickaction.ActionItem;
import atam.sahin.quickaction.QuickAction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Implementing View.OnClickListener lets the action bar's more button and the close button share
 * one onClick handler.
 */
public class MainActivity extends AppCompatActivity implements
		View.OnClickListener {
	
	/**
	 * Filled in onCreate from getResources(), so static code can reach strings and drawables
	 * without a Context.
	 */
	public static Resources resources;
	/**
	 * Holds the name of the screen currently shown, compared against strings such as
	 * "GameFragment" and "GameModeFragment". Every transaction in this class uses it as the
	 * back-stack entry name, so an entry records the screen that was showing before the push.
	 */
	public static String activeFragment;
	/**
	 * Compared only against the XLARGE and LARGE screen-layout constants. Any other value,
	 * including the default 0, falls through to the small-screen bar height, fonts and
	 * locale-specific layouts.
	 */
	public static int screenSize;
	public final static int MAX_DRAWABLE_SIZE = 65;	
	public static List<LanguageDetail> languageDetailList;
	
	/* When picture Matching game is launched , android version is checked to make some adjustments for older versions
	without changing others. */
	public static int androidVersion;

	
	/* Target time (if exists) for the current game. */
	public static long targetTimeInSeconds;	
	
	/**
	 * Set by inflateGameFragment. The replay handler and the how-to-play dialog's dismiss listener
	 * use it to reinitialize the game or restart its timer.
	 */
	public static GameFragment activeGameFragment;
	public static GameTimeType gameTimeType = GameTimeType.NO_TIME;
	/**
	 * Static so the volume icon's state survives action bar rebuilds; createCustomActionBarGame
	 * reads it to choose the initial icon.
	 */
	public static boolean isSoundOn = true;
	public static boolean isGameOver = true;
	public static boolean isGameResultShown = false;
	/**
	 * Stays 0 until getEntries reads the stored level, or addFirstEntry sets it to 1.
	 */
	public static int challengeLevel = 0;
	/**
	 * Records which custom bar, MAIN or GAME, was built last. checkBackButton and
	 * replayButtonChecking branch on it.
	 */
	public static ActionBarType activeActionBar;
	
	/* Name of the current category. */
	public static String categoryName = "";

	/* Used to show player the current category on the screen in the local language. */ 
	public static String localizedCategoryName = "";
	/**
	 * Cleared to "" when the Home menu item returns to the main menu.
	 */
	public static String gameSize = "";
	/* "challenge" or "normal", set when a mode is picked on the main menu; "" until then. */
	public static String gameMode = "";
	public static String currentGameSize = "";
	
	/* Available categories. */
	public static String categories[] = { "zombies" };
	public static boolean isChallengeFinished = false;
	
	/* Wipeout setting, loaded from and saved to the shared preferences. */ 
	public static boolean settingWipeout = false;
	public static String time;
	/**
	 * Language code set by changeLocale and compared in this class against codes such as "fr",
	 * "bn" and "hi". While it is "", the default action bar layout and "0:00" timer text are used.
	 */
	public static String language = "";
	public static String locale = "";
	
	/* Popup for "How to Play" */
	private PopupWindow howToPlayPopUp;	
	
	/**
	 * Action ids for the quick-action items. The items are added in a different order from these
	 * ids, so onItemClick dispatches on the id and never on the position.
	 */
	private final static int ID_HOME = 1;
	private final static int ID_REPLAY = 2;
	private final static int ID_HOWTOPLAY = 3;
	private final static int ID_BIOGRAPHY = 4;
	private final static int ID_EXIT = 5;
	private final static int ID_SETTINGS = 6;
	private final static int ID_RATEUS = 7;
	/**
	 * Static so the static getEntries, addFirstEntry and updateChallengeLevel can use it. It is
	 * null until onCreate creates it, so those methods must not run before then.
	 */
	private static PictureMatchingDB pictureMatchingDB;
	/**
	 * Replaced on each action bar build. Every action-bar control is looked up through it, so
	 * click listeners must be attached again after each rebuild.
	 */
	public static View currentActionBarView;
	public QuickAction quickAction;
	public InterstitialAd interstitialAd;
	
	/**
	 * Order matters here. The database must exist before getEntries runs. setContentView must
	 * precede addAdView and the action bar setup, which find views in the main layout. The action
	 * bar must exist before setClickListener looks up the more button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		androidVersion = Build.VERSION.SDK_INT;
		// Must come before getEntries on the next statement, which queries through this helper.
		pictureMatchingDB = new PictureMatchingDB(this);
		
		getEntries();
		resources = getResources();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Reset so the first transaction, which opens the main menu, pushes an entry with an empty
		// name.
		activeFragment = "";		
		
		addAdView();
		
		createCustomActionBarMain();
		createMainQuickAction();		
	
		inflateGameModeFragment();
		// Created and given a first request at startup, so an ad may already be loaded the first
		// time a menu item tries to show one.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		requestNewInterstitial();
		// The category is fixed to the single entry in categories, and its localized name comes
		// from a string resource.
		categoryName = "zombies";
		localizedCategoryName = getResources().getString(R.string.category6_text);
		// Needs currentActionBarView, which createCustomActionBarMain set a few lines above.
		setClickListener();
		loadWipeoutInfo();

	}
	
	/**
	 * Called at startup, after each ad is closed, and whenever a show attempt finds no loaded ad,
	 * so that a fresh ad is requested for the next attempt.
	 */
	public void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/* Returns true with a chance according to the percentage parameter. */
	public static boolean getRandomShowingResult(int percent) {
		Random random = new Random();
		int randomNum = random.nextInt(100);
		// randomNum is 0 to 99, so percent 60 passes for 60 of 100 values; percent 0 never passes.
		return randomNum < percent;
	}
	
	/**
	 * Reads the same key and preferences file that saveWipeout writes. It yields false when the
	 * key has never been saved.
	 */
	public void loadWipeoutInfo() {

		String wipeoutPref = "WipeoutPictureMatching";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
		settingWipeout = prefs.getBoolean(wipeoutPref, false);
	
	}


	/* Change Locale. */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void changeLocale(String lang) {

		// An empty code changes nothing: the locale is not saved, not applied, and not recorded.
		if (!lang.equalsIgnoreCase("")) {

            /* Language of the current locale is determined here. */
			Locale myLocale = new Locale(lang);
			// The code is persisted before it is applied, so it is saved even if the configuration
			// update later fails.
			saveLocale(lang);
			Configuration config = new Configuration();
			config.locale = myLocale;

			/* On API 17 and above, the layout direction follows the locale. */
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				config.setLayoutDirection(myLocale);

			// This updates the base context's resources, so views inflated earlier keep their old
			// text. The locale field is set afterward, so layout choices pick up the new code the
			// next time a bar is built.
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
			locale = lang;
		}
	}

	/**
	 * commit() writes synchronously. The static field is then updated so readers in the running
	 * app see the new value without reloading preferences.
	 */
	public void saveWipeout(boolean wipeout) {

		String wipeoutPref = "WipeoutPictureMatching";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(wipeoutPref, wipeout);
		editor.commit();
		settingWipeout = wipeout;

	}

	/* Locale information is saved in the shared preferences to preserve the last selected language setting. */
	public void saveLocale(String lang) {

		// The key lives in the same "CommonPrefs" file as the wipeout setting.
		String langPref = "LocalePictureMatching";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(langPref, lang);
		editor.commit();

	}

	/* Data of the app is checked. */
	private static void getEntries() {

		// Only the first row's level is used. An empty table gets a first row with level 1. If the
		// cursor is null, challengeLevel keeps its current value.
		Cursor cursor = pictureMatchingDB.getReadableDatabase().rawQuery("SELECT * FROM "
						+ "picture_matching_statistics", null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {

				/* In the challenge mode, the current level is extracted from the database */
				challengeLevel = cursor.getInt(cursor
						.getColumnIndex("picture_matching_level"));

			} else {
				addFirstEntry();
			}
			cursor.close();
		}
	}

	/**
	 * The UPDATE has no WHERE clause, so it writes challengeLevel to every row. rawQuery runs its
	 * statement lazily, which is why moveToFirst is called before close.
	 */
	public static void updateChallengeLevel() {
		SQLiteDatabase db = pictureMatchingDB.getReadableDatabase();
		Cursor c = db.rawQuery("UPDATE " + "picture_matching_statistics" + " SET "
				+ "picture_matching_level" + " = " + challengeLevel,null);
		c.moveToFirst();
		c.close();
	}

	/* A first entry is added to the database with the initial level. */
	private static void addFirstEntry() {

		// New players start at level 1. insertOrThrow raises an SQLException on failure, which
		// would propagate out of getEntries and onCreate.
		challengeLevel = 1;
		SQLiteDatabase db = pictureMatchingDB.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("picture_matching_level", challengeLevel);
		db.insertOrThrow("picture_matching_statistics", null, contentValues);

	}

	/**
	 * Shows the main menu with no animation. Like every inflate method here, it replaces the
	 * container's content and pushes an entry named after the screen being left, so back returns
	 * to that screen.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	/* Main Menu is visible. */	
    public void inflateGameModeFragment(){
		Fragment fr = new GameModeFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.replace(R.id.fragmentPlace, fr);
		fragmentTransaction.commit();    	    	
	}

	/**
	 * Opens settings without an animation. The quick-action Settings item calls it from any
	 * screen.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void inflateSettingFragment(){
		Fragment fr = new SettingFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.replace(R.id.fragmentPlace, fr);
		fragmentTransaction.commit();
	}

	/**
	 * Slides the start screen in from the right.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void inflateStartFragment(){
		Fragment fr = new StartFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right);
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.replace(R.id.fragmentPlace, fr);
		fragmentTransaction.commit();    	    	
	}
	
    /* Category selection menu is visible. */
	public void inflateCategoryFragment(){
		// Same pattern as the other inflate methods, with the slide-in animation.
		Fragment fr = new CategoryFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right);
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.replace(R.id.fragmentPlace, fr);
		fragmentTransaction.commit();    	    	
	}

	/* Game Size selection menu is visible. */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void inflateGameSizeFragment(){
		Fragment fr = new GameSizeFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_right);
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.replace(R.id.fragmentPlace, fr);
		fragmentTransaction.commit();    	    	
	}

    /**
     * Keeps the new fragment in activeGameFragment so replay and the dialog handler can reach the
     * running game. Calling setCustomAnimations after addToBackStack is fine, since both only
     * configure the transaction before commit.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void inflateGameFragment(){
		activeGameFragment = new GameFragment();
		FragmentTransaction fragmentTransaction =getSupportFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack(activeFragment);
		fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,  android.R.anim.fade_out);
		fragmentTransaction.replace(R.id.fragmentPlace, activeGameFragment);
		fragmentTransaction.commit();    	    	
	}
    
    public void setClickListener(){
    	// The button lives in the custom action bar, not the activity layout, so it must be looked
    	// up through currentActionBarView.
    	ImageButton  mainMenuMoreButton = (ImageButton)currentActionBarView.findViewById(R.id.mainMenuMore);
    	mainMenuMoreButton.setOnClickListener(this);
	}

	/**
	 * The banner view must be in the main layout, so this runs after setContentView.
	 */
	private void addAdView() {
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

    /* This function is called when main menu is visible */
    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    public void createCustomActionBarMain(){

    	// Large and xlarge screens always use the default layout, whatever the locale. Smaller
    	// screens pick a locale-specific variant, with pl and fil sharing one. For example, locale
    	// "fr" gives the French layout on a normal screen but the default layout on an xlarge one.
    	activeActionBar = ActionBarType.MAIN;
    	
    	if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_actionbar_main, null);    		
    	} else if(locale.equals("pl") || locale.equals("fil")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_polish, null);   		
    	} else if(locale.equals("fr")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_french, null);   		
    	}   	
    	else if(locale.equals("hu")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_hungarian, null);   		
    	} 
    	else if(locale.equals("nl")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_netherlands, null);   		
    	}    	
    	else if(locale.equals("uk")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_ukranian, null);   		
    	}
    	else if(locale.equals("sw")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_swahili, null);   		
    	}	    	
    	else if(locale.equals("ko")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_korean, null);   		
    	}
    	else if(locale.equals("th")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_thai, null);   		
    	}	
    	else if(locale.equals("be")){    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_action_bar_main_belarusian, null);   		
    	}    	
    	else {    		
    		currentActionBarView = getLayoutInflater().inflate(R.layout.custom_actionbar_main, null);   		
    	}	
    	
    	// getSupportActionBar is dereferenced directly, so the activity's theme must supply an
    	// action bar.
    	final ActionBar actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    	actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);	
    	// Each candidate layout's root view must be a LinearLayout for this cast to succeed.
    	LinearLayout actionBarLayout = (LinearLayout)currentActionBarView;		
    	ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
    			Gravity.LEFT);
 		actionBar.setDisplayShowTitleEnabled(false);
 		actionBar.setCustomView(actionBarLayout, params);
 		actionBar.setDisplayHomeAsUpEnabled(false);
 		
 		// Once set as the custom view, the layout's parent is the Toolbar. Zeroing its padding and
 		// content insets lets the custom bar span the full width.
 		Toolbar parent =(Toolbar) actionBarLayout.getParent(); 		
 		parent.setPadding(0,0,0,0);
 		parent.setContentInsetsAbsolute(0,0);
 		
 		// Found through the activity rather than the bar view, which works only because
 		// setCustomView has already attached the bar to the window.
 		TextView mainTitle = (TextView)this.findViewById(R.id.title_main);
 		FontFaceUtility.setFontFaceGameNameOnActionBar(mainTitle, this);
 		setFontSizeActionBarTitle(mainTitle);

		// The bar height is 80 dp on xlarge screens, 72 dp on large ones and 48 dp otherwise,
		// converted to pixels before being applied to the Toolbar.
		FrameLayout.LayoutParams frameLayoutParams;
 		if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(80, this), Gravity.LEFT);
        } else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
            frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(72, this), Gravity.LEFT);
        } 
 		else {
 			frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(48, this), Gravity.LEFT);
 		}
		parent.setLayoutParams(frameLayoutParams);
		setCurrentLayoutDirection(currentActionBarView);
    }
    
    /**
     * Chooses the font-size helper for the screen class, using the same XLARGE, LARGE and other
     * split as the bar height.
     */
    public void setFontSizeActionBarTitle(TextView mainTitle){
    	
    	if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
    		FontSizeUtilityXLarge.setCustomActionBarTitle(mainTitle,this);
		} else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
			FontSizeUtilityLarge.setCustomActionBarTitle(mainTitle,this);
		} 
    	else {
    		FontSizeUtility.setCustomActionBarTitle(mainTitle,this);
    	}
    }
    
    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
	/* This function is called when game begins */
    public void createCustomActionBarGame(){
        	
    	// Marking the game bar lets checkBackButton know it must rebuild the main bar when leaving
    	// the game.
    	activeActionBar = ActionBarType.GAME;
    	
        currentActionBarView = getLayoutInflater().inflate(R.layout.custom_actionbar_game, null);
		setCurrentLayoutDirection(currentActionBarView);

    	TextView gameLevel = (TextView)currentActionBarView.findViewById(R.id.gameLevel);		
        // getLevel returns "-" outside challenge mode, so the level label is filled only in
        // challenge mode.
        if(!getLevel().equals("-")){
        	String levelText;

        	// Bengali omits the spaces around the colon, and the whole text then goes through the
        	// digit conversion helper.
        	if(locale.equals("bn")){
				levelText = getResources().getString(R.string.level)+":"+getLevel();
				levelText = ApplicationUtility.convertNumberToBengali(levelText);
			} else {
				// For example, challengeLevel 5 gives the level string followed by " : 5".
				levelText =  getResources().getString(R.string.level) + " : "+ getLevel();
			}

        	gameLevel.setText(levelText);
        	FontFaceUtility.setFontFaceTorchy(gameLevel, this);
        	
        	if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        		FontSizeUtilityXLarge.setLatinFontSizeLevel(gameLevel);
			} else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				FontSizeUtilityLarge.setLatinFontSizeLevel(gameLevel);
			} 
        	else {
        		FontSizeUtility.setLatinFontSizeLevel(gameLevel);
        	}
           
        }    	
    	// The bar is attached and sized exactly as in createCustomActionBarMain.
    	final ActionBar actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    	actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    	
    	LinearLayout actionBarLayout = (LinearLayout)currentActionBarView;			

    	ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
    			Gravity.LEFT);
 		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(actionBarLayout, params);
 		actionBar.setDisplayHomeAsUpEnabled(false);
 		
 		Toolbar parent =(Toolbar) actionBarLayout.getParent(); 		
 		parent.setPadding(0,0,0,0);
 		parent.setContentInsetsAbsolute(0,0);
 		FrameLayout.LayoutParams frameLayoutParams;
 		if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(80, this),Gravity.LEFT);
        } else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
            frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(72, this),Gravity.LEFT);
        }
 		else {
 			frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,ApplicationUtility.dpToPx(48, this), Gravity.LEFT);
 		} 	 		
		parent.setLayoutParams(frameLayoutParams);


        // Looked up through the activity, which works only because the game bar was attached by
        // setCustomView above.
        final ImageView volumeImage = (ImageView)findViewById(R.id.volume);
        if(isSoundOn){
        	volumeImage.setImageResource(R.drawable.icon_sound_on);			
        }
        else {
        	volumeImage.setImageResource(R.drawable.icon_sound_off);			
		}
        
        // Each tap flips both the static flag and the icon together, keeping them in step. The
        // flag then sets the icon the next time the game bar is built.
        volumeImage.setOnClickListener(new View.OnClickListener() {		

			@Override
			public void onClick(View v) {

				if(isSoundOn){
					volumeImage.setImageResource(R.drawable.icon_sound_off);
					isSoundOn = false;
				}
				else {
					volumeImage.setImageResource(R.drawable.icon_sound_on);
					isSoundOn = true;
				}				
			}
		});        

    }
    
    /* Menus visible from the options button */
    public void createMainQuickAction(){
		
    	// The vertical layout stacks the items in a column.
    	quickAction   = new QuickAction(this, LinearLayout.VERTICAL);
		
		ActionItem returnToMainItem	 =   new ActionItem(ID_HOME, getResources().getString(R.string.quick_action_home),getResources().getDrawable(R.drawable.icon_home));	 	
		ActionItem playAgainItem	 =   new ActionItem(ID_REPLAY, getResources().getString(R.string.quick_action_replay),getResources().getDrawable(R.drawable.icon_replay));
		ActionItem howToPlayItem	 =   new ActionItem(ID_HOWTOPLAY, getResources().getString(R.string.quick_action_howToPlay),getResources().getDrawable(R.drawable.icon_info));
		ActionItem biographyItem	 =   new ActionItem(ID_BIOGRAPHY, getResources().getString(R.string.quick_action_biography),getResources().getDrawable(R.drawable.icon_biography));
		ActionItem exitItem	 =   new ActionItem(ID_EXIT, getResources().getString(R.string.quick_action_exit),getResources().getDrawable(R.drawable.icon_exit));
		ActionItem settingsItem	 =   new ActionItem(ID_SETTINGS, getResources().getString(R.string.quick_action_setting),getResources().getDrawable(R.drawable.icon_settings));
		ActionItem rateUsItem	 =   new ActionItem(ID_RATEUS, getResources().getString(R.string.quick_action_rateUs),getResources().getDrawable(R.drawable.icon_rate_us));
		
		// Items are shown in insertion order, which differs from the id order. onItemClick maps
		// pos back through getActionItem to read the id.
		quickAction.addActionItem(returnToMainItem);
		quickAction.addActionItem(howToPlayItem);		
		quickAction.addActionItem(playAgainItem);		
		quickAction.addActionItem(settingsItem);		
		quickAction.addActionItem(rateUsItem);		
		quickAction.addActionItem(biographyItem);
		quickAction.addActionItem(exitItem);
		
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
			public void onItemClick(QuickAction source, int pos,	int actionId) {
								
				// Any menu choice pauses the game timer first. Only the how-to-play dialog's
				// dismiss listener restarts it, so other choices leave the timer stopped.
				if(MainActivity.activeFragment.equals("GameFragment")){
					stopTimer();
			 	}
				
				ActionItem actionItem = quickAction.getActionItem(pos);
				if (actionItem.getActionId() == ID_BIOGRAPHY) {

					// Biography is not opened again while a biography screen is already showing.
					if(!MainActivity.activeFragment.equals("BiographyMainFragment") && !MainActivity.activeFragment.equals("BiographyDetailedFragment")){

						// An ad is attempted on 60% of selections. If no ad is loaded, nothing is
						// shown and a new one is requested. The close listener requests the next
						// ad after this one closes.
						if(getRandomShowingResult(60)){
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
								interstitialAd.setAdListener(new AdListener() {
									@Override
									public void onAdClosed() {
										super.onAdClosed();
										requestNewInterstitial();
									}
								});
							} else {
								requestNewInterstitial();
							}
						}
						quickAction.dismiss();
						Fragment fr = new BiographyMainFragment();
						FragmentTransaction fragmentTransaction = getSupportFragmentManager()
								.beginTransaction();
						fragmentTransaction.setCustomAnimations(
								R.anim.enter_from_right, R.anim.exit_to_right);
						fragmentTransaction.replace(R.id.fragmentPlace, fr);
						fragmentTransaction.addToBackStack(activeFragment);
						fragmentTransaction.commit();
					}
				} else if (actionItem.getActionId() == ID_EXIT) {
					
					// The activity finishes and its task moves to the back. The toast uses the
					// application context so it can still appear after the activity is gone.
					finish();
					moveTaskToBack(true);

					/* We used custom toast for exit information */					
					LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View customToastLayout = inflater.inflate(R.layout.custom_toast_exit,null);
					TextView text = (TextView) customToastLayout.findViewById(R.id.toastText);
					text.setText(getResources().getString(R.string.app_exit_message));
					Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setView(customToastLayout);
					
									
					 // Set the text view of toast font size for different screen sizes
					 if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
					 LinearLayout toastLayout = (LinearLayout) toast.getView();
					 TextView toastTV = (TextView) toastLayout.getChildAt(0);
					 toastTV.setTextSize(28.0F);
					 toast.show();
					 } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
					 LinearLayout toastLayout = (LinearLayout) toast.getView();
					 TextView toastTV = (TextView) toastLayout.getChildAt(0);
					 toastTV.setTextSize(26.0F);
					 toast.show();
					 }
					 
					toast.show();		
				
				} else if (actionItem.getActionId() == ID_HOME) {

					// Same 60% ad rule as the biography item.
					if(getRandomShowingResult(60)){
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
							interstitialAd.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
									super.onAdClosed();
									requestNewInterstitial();
								}
							});
						} else {
							requestNewInterstitial();
						}
					}
					quickAction.dismiss();
					// Choosing Home on the main menu only dismisses the popup. From any other
					// screen it clears gameSize and pushes the main menu again.
					if (!MainActivity.activeFragment.equals("GameModeFragment")) {
						gameSize = "";
						inflateGameModeFragment();
					}
				} else if (actionItem.getActionId() == ID_HOWTOPLAY) {
					// The dialog is sized from the screen and action bar. For example, a 1080x1920
					// screen with a 168 px bar gives widthGap 54, startY 268 (from 268.8), width
					// 972 and height 1384, plus 26 dp and 34 dp in pixels below.
					Display display = getWindowManager().getDefaultDisplay();
					Point size = new Point();					
					display.getSize(size);
					int x = size.x;
					int y = size.y;
					int actionBarHeight = getSupportActionBar().getHeight();
					int widthGap = (int) (x * 0.05);
					int startY = (int) (actionBarHeight * 1.6);
					int width = x - widthGap * 2;
					int height = y - startY * 2;			
			
					
					
					
					final Activity context = MainActivity.this;
					LinearLayout linearLayout = (LinearLayout) context.findViewById(R.id.howtoplay);
					LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
					View layout = layoutInflater.inflate(R.layout.howtoplay,linearLayout);
					
					final Dialog dialog = new Dialog(context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Touches outside are ignored, so only the close button or the back key end
					// the dialog.
					dialog.setCanceledOnTouchOutside(false);
					
					dialog.setContentView(layout);
					// Restarts the game timer only when a game is showing, pairing with the
					// stopTimer call at the top of onItemClick.
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {        							
						@Override
						public void onDismiss(DialogInterface dialog) {	        								
							if(MainActivity.activeFragment.equals("GameFragment")){
								activeGameFragment.startTimer();
	        								}
	        							}
	        						});
					
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
					lp.copyFrom(dialog.getWindow().getAttributes());
					int widthAddition = ApplicationUtility.dpToPx(26,context);
					int heightAddition = ApplicationUtility.dpToPx(34,context);
					
					lp.width = width + widthAddition;
					lp.height = height+heightAddition;	 
					
					dialog.getWindow().setAttributes(lp);        					
					dialog.show();
					quickAction.dismiss();
					Button closeButton = (Button) layout.findViewById(R.id.closeButton);
	        		closeButton.setOnClickListener(new View.OnClickListener() {

	        			@Override
	        			public void onClick(View view) {	        				
	        				dialog.dismiss();
	        				}        							
	        							});
							} else if (actionItem.getActionId() == ID_REPLAY) {
								// When an ad is shown, the replay waits until the ad is closed.
								// Otherwise it runs at once, and a new ad is requested only when
								// one was attempted.
								if(getRandomShowingResult(60)){
									if (interstitialAd.isLoaded()) {
										interstitialAd.show();
										interstitialAd.setAdListener(new AdListener() {
											@Override
											public void onAdClosed() {
										    	super.onAdClosed();
										    	replayButtonChecking();
										    	requestNewInterstitial();
											}
										});
								    } else {
								    	replayButtonChecking();
								    	requestNewInterstitial();
								        }
									} else {
										replayButtonChecking();
							     }
							
							} else if (actionItem.getActionId() == ID_SETTINGS) {
								quickAction.dismiss();
								inflateSettingFragment();
							} else if (actionItem.getActionId() == ID_RATEUS) {
								// Tries the store app's market URI first. When no activity handles
								// it, ActivityNotFoundException triggers a fallback to the web
								// URL.
								try {
									startActivity(new Intent(Intent.ACTION_VIEW,
			                            Uri.parse("market://details?id="+getApplicationContext().getPackageName())));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(Intent.ACTION_VIEW,
			                            Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())));
								}
							}
						}
			});			
		}

	/**
	 * A visible game is reinitialized in place. If the game bar is still up on another screen, a
	 * new game fragment is pushed. Otherwise only the popup is dismissed.
	 */
	public void replayButtonChecking() {
		quickAction.dismiss();
		if (activeFragment.equals("GameFragment")) {
			activeGameFragment.reInitializeGameFragment();
		} else if (MainActivity.activeActionBar.equals(ActionBarType.GAME)) {
			inflateGameFragment();
		}
	}
		
	@Override
	@TargetApi (Build.VERSION_CODES.HONEYCOMB_MR2)
	public void onClick(View v) {

		// The menu is shown with the current layout direction, so it can follow right-to-left
		// layouts.
		if(v.getId() == R.id.mainMenuMore){
			quickAction.show(v,getLayoutDirection());
		} else if(v.getId() == R.id.closeButton){ // howtoplay
			howToPlayPopUp.dismiss();			
		} 
	}
	
	/* In order to control the basic functions of the application, back button is checked. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {			

		// The back key runs the same bar and timer bookkeeping as the on-screen back images.
		// Returning super.onKeyDown afterward keeps the default back handling that pops the
		// fragment stack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			System.out.println("Active fragment :" + activeFragment);
			checkBackButton();
			if (activeFragment.equals("GameModeFragment"))
				MainActivity.this.finish();
		} 
		
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Both the app image and the back arrow act as back buttons. checkBackButton runs before
	 * popBackStack, so it reads the entry about to be popped.
	 */
	public void enableBackImages(){
		
		ImageView appImageView = (ImageView)currentActionBarView.findViewById(R.id.appImage);
		appImageView.setOnClickListener(new View.OnClickListener() {					

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View view) {

				checkBackButton();
				FragmentManager fm = getSupportFragmentManager();	
				fm.popBackStack();
			}
		});
		
		ImageView backButtonImageView = (ImageView)currentActionBarView.findViewById(R.id.actionBarBackButton);
		backButtonImageView.setImageResource(R.drawable.back_button);
		backButtonImageView.setOnClickListener(new View.OnClickListener() {					

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View view) {				
				checkBackButton();
				FragmentManager fm = getSupportFragmentManager();
				fm.popBackStack();				
			}
		});
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void checkBackButton(){
		
		// Precondition: at least one back-stack entry must exist, since an empty stack makes the
		// index -1. The top entry's name is the screen the pop returns to.
		FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1);
		String fragmentName = backEntry.getName();
		// Returning to the main menu from a game stops the timer, rebuilds the main bar and
		// attaches its more-button listener again. The back images are then disabled, since the
		// main menu has nothing to go back to.
		if(fragmentName!=null && fragmentName.equals("GameModeFragment")){

			if(activeActionBar.equals(ActionBarType.GAME)){
				stopTimer();
				createCustomActionBarMain();
				setClickListener();
			}			
			disableBackImages();
		} else if(fragmentName!=null && fragmentName.equals("StartFragment")){

			if(activeActionBar.equals(ActionBarType.GAME)){				
				createCustomActionBarMain();
				enableBackImages();
				setClickListener();							
			} 		

			if(GameFragment.customDropDownTimer != null) {
				GameFragment.customDropDownTimer.Stop();
			}

		} else if(fragmentName!=null && fragmentName.equals("GameFragment")) {

			if(GameFragment.customDropDownTimer != null) {
				GameFragment.customDropDownTimer.Stop();
			}
		}
	}
	
	/**
	 * Clears the arrow image and turns off clicks. enableBackImages turns clicks back on through
	 * setOnClickListener, which makes a view clickable.
	 */
	public void disableBackImages(){
		
		ImageView appImageView = (ImageView)currentActionBarView.findViewById(R.id.appImage);
		appImageView.setClickable(false);
		final ImageView backButtonImageView = (ImageView)currentActionBarView.findViewById(R.id.actionBarBackButton);
		backButtonImageView.setClickable(false);		
		backButtonImageView.setImageBitmap(null);		
			
	}
	
	/* After replay button is triggered , counters are reinitialized according to the locale. */
	public void setTimerToInitialPoint(){
		// The timer view may be a Chronometer or a plain TextView. Both are stopped and reset to
		// zero text, with bn and hi using their own locale-specific strings and every other locale
		// "0:00".
		View view = currentActionBarView.findViewById(R.id.timer);	
		if(view instanceof Chronometer){

			Chronometer chronometer = (Chronometer) view;
			chronometer.stop();

			if(locale.equals("bn")){
				chronometer.setText("\u09e6\u0983\u09e6\u09e6");
			} else if(locale.equals("hi")){
				chronometer.setText("\u0966:\u0966\u0966");
			} else {
				chronometer.setText("0:00");
			}

		} else {

			// The countdown exists only after a timed game has created it, hence the null check.
			if (GameFragment.customDropDownTimer != null)
				GameFragment.customDropDownTimer.Stop();

				TextView textTime = (TextView) view;
				if(locale.equals("bn")){
					textTime.setText("\u09e6\u0983\u09e6\u09e6");
				} else if(locale.equals("hi")){
					textTime.setText("\u0966:\u0966\u0966");
				} else {
					textTime.setText("0:00");
				}
		}
	}
	
	/**
	 * Stops whichever kind of timer the game bar holds, leaving its displayed text unchanged.
	 */
	public void stopTimer(){
		View view = currentActionBarView.findViewById(R.id.timer);	
		if(view instanceof Chronometer){
			Chronometer chronometer = (Chronometer) view;
			chronometer.stop();
		} else {
			if(GameFragment.customDropDownTimer != null)
				GameFragment.customDropDownTimer.Stop();
		} 
	}
	
	/**
	 * For example, challenge mode at level 3 returns "3". Any other mode returns "-", which
	 * createCustomActionBarGame treats as "no level".
	 */
	public static String getLevel(){
        String  level = "-";
        if(gameMode.equals("challenge")) {
        	level = challengeLevel+"";
        }
        return level;
    }

	/**
	 * Identifies which custom action bar is currently built.
	 */
	public enum ActionBarType{
		MAIN,GAME;
	}
	
	/**
	 * Below API 17 the configuration has no layout direction, so left-to-right is assumed.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public int getLayoutDirection(){
		
		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();

		int currentLayoutDirection;
		// Below API 17 it returns left to right.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			currentLayoutDirection = View.LAYOUT_DIRECTION_LTR;
		else
			currentLayoutDirection = configuration.getLayoutDirection();
		
		return currentLayoutDirection;
	}
	
	/**
	 * On API levels below 17 this does nothing, because views there have no layout direction.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void setCurrentLayoutDirection(View view){		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			view.setLayoutDirection(getLayoutDirection());		
	}
}
