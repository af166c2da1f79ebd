package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

// GameFragment is the layout fragment for Game
// Timing operation starts when this fragment is created
// Time operations are done in GameFragment class
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameFragment extends Fragment implements View.OnClickListener {
	// this is the reference of MainActivity
	private MainActivity mainActivity;
	// mapping of ids and images
	// for example, ImageButton with id = X has 4th image in the category
	public Map<Integer,Integer> matchingMap;
	// this stack holds the ImageButtons which have clicked before, and they are not checked for matching
	private Stack<ImageButton> clickActionStack;
	// elapsed duration of the game
	public long elapsed;
	// this variable find the remaining time
	private long remainingTime;
	// this utility has generated for image buttons
	// it holds the references of the ImageButtons, found after the inflating of layout related to game size 
	public ImageButtonUtility imageButtonUtility = null;
	// static holder for forming the countdown mechanism
	public static CustomDropDownTimer customDropDownTimer;
	
	// this variable is related to setting sound
	// this is the maximum value of the volume
	int maxVolume = 100;
	// this is the level of the volume, since the setVolume operation uses decimal points.
	float volumeLevel = (float)(Math.log(maxVolume - 85) / Math.log(maxVolume));
	
	// this is the layout inflater for inflating the related game layout in the fragment
	private LayoutInflater inflater;
	// this variable is for inflating the related layout related to inflating techniques
	private ViewGroup container;
	private View currentView;

	// random generator for generating the randomized ids
	public Random randomGenerator;
	// the drawable utility has utilized for pictures
	public DrawableUtility drawableUtility;
	
	// this variable indicates the maximum challenge level
	private static final int MAX_CHALLENGE_LEVEL = 72;
	// this variable indicates the number of the matching
	private int numberOfMatching;
	// this variable indicates the number of trying
	private int numberOfTrying;
	
	// this defines the remaining times for challenge levels 
	private int []challengeModeTimes = {60,50,40,30,26,24,
										75,65,55,50,45,39,
									   105,90,80,75,65,60,
									   150,130,120,100,90,80,
									   170,150,140,120,110,100,
									   200,190,180,170,150,140,
									   240,220,210,200,190,180,
									   350,320,300,280,260,240,
									   360,350,330,310,300,290,
									   400,380,360,350,340,330,
									   500,480,450,420,400,380,
									   560,530,500,470,440,410};
	

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// inflating the GameFragment 
	// implementation depends on the related gameSize
	// inflating means locating pre-defined layout, related to game size, in the layout of the MainActivity
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// this variable is related to the MainActivity reference
		mainActivity = (MainActivity)getActivity();
		// this variable holds the elapsed duration of the game
		elapsed = 0;
		// this variable holds the remaining time over
		// if configuration changes (exp. rotation) occurs, this variable is not losing its value
		remainingTime = 0;
		// this variable is used for showing that game is over or not
		MainActivity.isGameOver = false;
		// this variable shows that whether result of the game has shown or not
		MainActivity.isGameResultShown = false;
		// this variable is equalized to input param
		this.inflater = inflater;
		// this variable is equalized to input param
		this.container = container;
		
		// if activeActionBar is not Game ActionBar, create custom ActionBar Game
		if (!MainActivity.activeActionBar.equals(MainActivity.ActionBarType.GAME)) {
			// The game action bar is built only when another bar is active; otherwise the existing
			// bar and its timer view are reused.
			mainActivity.createCustomActionBarGame();
			mainActivity.enableBackImages();
			mainActivity.setClickListener();
		}
		// if the gameMode is normal mode
		if (MainActivity.gameMode.equals("normal")){
			// game inflates normal layout
			inflateView();
		} 
		// otherwise
		else{
			// initializing challenge mode
			initializeChallengeMode();
			// currentGameSize will be inflated in game 
			MainActivity.currentGameSize = MainActivity.gameSize;
			// inflates view
			inflateView();
		}
		
		// fragment inflates its pre-defined layout, related to game size
		// initializing basic methods, such as initializing, setting etc.
		initialize(currentView);
		// load buttons as their default views
		loadButtons(currentView);
		
		// indicating active fragment is GameFragment
		MainActivity.activeFragment = "GameFragment";
		// timer starts unless the challenge has been finished
		if (!MainActivity.gameMode.equals("challenge") || !MainActivity.isChallengeFinished){
			// A finished challenge keeps the timer stopped; card clicks then show the finish
			// dialog.
			startTimer();
		}
		
		 mainActivity.setCurrentLayoutDirection(currentView);
		// returning inflated view of the game
		return currentView;
	}
	
	/**
	 * Sizes not listed leave currentView as it was, so gameSize must be one of these values.
	 */
	public void inflateView(){
		if (MainActivity.gameSize.equals("20")){
			currentView = inflater.inflate(R.layout.game_size_20, container, false);
		} else if (MainActivity.gameSize.equals("28")){
			currentView = inflater.inflate(R.layout.game_size_28, container, false);
		} else if (MainActivity.gameSize.equals("30")){
			currentView = inflater.inflate(R.layout.game_size_30, container, false);
		} else if (MainActivity.gameSize.equals("40")){
			currentView = inflater.inflate(R.layout.game_size_40, container, false);
		} else if (MainActivity.gameSize.equals("42")){
			currentView = inflater.inflate(R.layout.game_size_42, container, false);
		} else if (MainActivity.gameSize.equals("48")){
			currentView = inflater.inflate(R.layout.game_size_48, container, false);
		} else if (MainActivity.gameSize.equals("54")){
			currentView = inflater.inflate(R.layout.game_size_54, container, false);
		} else if (MainActivity.gameSize.equals("56")){
			currentView = inflater.inflate(R.layout.game_size_56, container, false);
		} else if (MainActivity.gameSize.equals("60")){
			currentView = inflater.inflate(R.layout.game_size_60, container, false);
		} else if (MainActivity.gameSize.equals("70")){
			currentView = inflater.inflate(R.layout.game_size_70, container, false);
		} else if (MainActivity.gameSize.equals("72")){
			currentView = inflater.inflate(R.layout.game_size_72, container, false);
		} else if (MainActivity.gameSize.equals("80")){
			currentView = inflater.inflate(R.layout.game_size_80, container, false);
		} else if (MainActivity.gameSize.equals("88")){
			currentView = inflater.inflate(R.layout.game_size_88, container, false);
		} else if (MainActivity.gameSize.equals("96")){
			currentView = inflater.inflate(R.layout.game_size_96, container, false);
		} else if (MainActivity.gameSize.equals("108")){
			currentView = inflater.inflate(R.layout.game_size_108, container, false);
		} else if (MainActivity.gameSize.equals("110")){
			currentView = inflater.inflate(R.layout.game_size_110, container, false);
		} else if (MainActivity.gameSize.equals("120")){
			currentView = inflater.inflate(R.layout.game_size_120, container, false);
		} else if (MainActivity.gameSize.equals("130")){
			currentView = inflater.inflate(R.layout.game_size_130, container, false);
		}
	}
	
	// this method initializes specially challenge mode
	public void initializeChallengeMode(){
		// game size depends on the challenge level
		if (MainActivity.challengeLevel < 7){
			// Most sizes cover six levels, but 88 covers only levels 49 to 53 and 130 covers 66 to
			// 72. A level of 73 or more leaves gameSize unchanged.
			MainActivity.gameSize = "20";
		} else if (MainActivity.challengeLevel < 13){
			MainActivity.gameSize = "30";		
		} else if (MainActivity.challengeLevel < 19){
			MainActivity.gameSize = "40";			
		} else if (MainActivity.challengeLevel < 25){
			MainActivity.gameSize = "48";			
		} else if (MainActivity.challengeLevel < 31){
			MainActivity.gameSize = "54";			
		} else if (MainActivity.challengeLevel < 37){
			MainActivity.gameSize = "60";			
		} else if (MainActivity.challengeLevel < 43){
			MainActivity.gameSize = "70";              
		} else if (MainActivity.challengeLevel < 49){
			MainActivity.gameSize = "80";             
		} else if (MainActivity.challengeLevel < 54){
			MainActivity.gameSize = "88";			
		} else if (MainActivity.challengeLevel < 60){
			MainActivity.gameSize = "96";			
		} else if (MainActivity.challengeLevel < 66){
			MainActivity.gameSize = "108";			
		} else if (MainActivity.challengeLevel < 73){
			MainActivity.gameSize = "130";			
		}
		// this sets random category, if challenge is the user choice
		setRandomCategoryForChallenge();
		// Levels run from 1 to 72 and index the table at level - 1. For example, level 13 gives
		// index 12, a 105-second limit and a 40-card game; challengeLevel must stay within 1..72.
		MainActivity.targetTimeInSeconds = challengeModeTimes[MainActivity.challengeLevel - 1] ;
		MainActivity.gameTimeType = GameTimeType.CHALLENGE_TIME;
	}
	
	// method generates the random category name for each level of the challenge mode
	// result is saved to category name of the Main Activity
	public void setRandomCategoryForChallenge(){
		// with a bound of 1 this always generates 0
		int randomCategoryIndex = new Random().nextInt(1);
		// name of the random category
		MainActivity.categoryName = MainActivity.categories[randomCategoryIndex];
	}
	
	// reInitialize game fragment when replay or reset is selected
	public void reInitializeGameFragment(){
		remainingTime = 0;
		elapsed = 0;
		MainActivity.isGameOver = false;
		MainActivity.isGameResultShown = false;
		// The timer is stopped before customDropDownTimer is dropped. It stays null until
		// startTimer's delayed start creates a new one.
		mainActivity.stopTimer();
		customDropDownTimer=null;
		imageButtonUtility = null;
		drawableUtility = null;
		matchingMap = null;
		clickActionStack = null;
		numberOfMatching = 0;
		numberOfTrying = 0;
		if (MainActivity.gameMode.equals("challenge")){
			if (MainActivity.isChallengeFinished){
				showChallengeFinishDialog();
			} else {
				TextView gameLevel = (TextView)MainActivity.currentActionBarView.findViewById(R.id.gameLevel);  
				if (!MainActivity.getLevel().equals("-")){
					String levelText; 
					if (MainActivity.locale.equals("bn")){
						levelText = getResources().getString(R.string.level) + ":" + MainActivity.getLevel();
						// The label is trimmed before its digits are converted for the bn locale.
						levelText = ApplicationUtility.convertNumberToBengali(levelText.trim());
					} else {
						levelText = getResources().getString(R.string.level) + " : " + MainActivity.getLevel();
					}
					gameLevel.setText(levelText);
					FontFaceUtility.setFontFaceTorchy(gameLevel, mainActivity);
					if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
						FontSizeUtilityXLarge.setLatinFontSizeLevel(gameLevel);
					} else  if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
						FontSizeUtilityLarge.setLatinFontSizeLevel(gameLevel);
					} else {		
						FontSizeUtility.setLatinFontSizeLevel(gameLevel);
					}
				}
				initializeChallengeMode();
				// A size change needs a different layout, so the fragment is re-inflated through
				// MainActivity. Otherwise the existing view is reused and only the game state is
				// rebuilt.
				if (!MainActivity.gameSize.equals(MainActivity.currentGameSize)){
					mainActivity.inflateGameFragment();
				} else {
					MainActivity.currentGameSize = MainActivity.gameSize;
					initialize(currentView);
					loadButtons(currentView);
					startTimer();
				}
			}
		} else {
			// fragment inflates its pre-defined layout, related to game size
			// initializing basic methods, such as setting etc.
			initialize(currentView);
			// load buttons as their default views
			loadButtons(currentView);
			startTimer();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The instance survives activity recreation, so its fields outlive a rotation;
		// onCreateView still runs again for the new activity and rebuilds the view.
		setRetainInstance(true); 
	}
	
	// this is the initialize method for the game fragment
	// initialize basic and single methods in this class
	public void initialize(View currentView){
		// this matching map holds the information related to ids of the ImageButton
		matchingMap = new HashMap<Integer,Integer>();
		// when image buttons are clicked, they are pushed to stack
		clickActionStack = new Stack<ImageButton>();
		// counters start from 0
		numberOfMatching = 0;
		numberOfTrying = 0;
		// related utility class is initialized
		imageButtonUtility = new ImageButtonUtility(currentView, MainActivity.gameSize);
		imageButtonUtility.initialize();
		// image buttons of the layout are found
		imageButtonUtility.findButtons();
		// category pictures are found
		drawableUtility = new DrawableUtility(currentView);
		// category drawables are found according to the category name
		drawableUtility.findCategoryDrawables(MainActivity.categoryName);
		randomGenerator = new Random();
	}
	
	// this is identifying the pre-defined image buttons and the pictures
	public void loadButtons(View currentView){		
		// Fill Random Matching List
		fillRandomMatchingList();
		// Set all image buttons with the default "bos" image 
		// Default operations are performed on Buttons
		setAllImageButtonDefaults(currentView);
	}
	
	// matching the drawables and the image buttons
	public void fillRandomMatchingList(){
		// pictures with and id in the category folder
		List<Integer> randomDrawables = new ArrayList<Integer>();
		// The loop below consumes one list entry per button, so the inflated layout must contain
		// exactly gameSize buttons. If there are more buttons, the list runs empty and nextInt(0)
		// throws IllegalArgumentException.
		int gameSize = Integer.parseInt(MainActivity.gameSize);
		// find random drawables for the game
		findRandomDrawables(randomDrawables,gameSize);
		// each image button gets a random drawable from the list
		// every drawable is in the list twice, so each picture appears on two buttons
		for (int i = 0; i < imageButtonUtility.imageButtonList.size(); i++){
			ImageButton imageButton = imageButtonUtility.imageButtonList.get(i);
			// Drawing and then removing a random index deals the pairs without replacement, so
			// every picture lands on exactly two buttons.
			int drawingIndex = randomGenerator.nextInt(randomDrawables.size()); 
			// Values are drawable resource ids taken from pictureList. onClick decodes them with
			// BitmapFactory.decodeResource, and two buttons match when their values are equal.
			matchingMap.put(imageButton.getId(), randomDrawables.get(drawingIndex));
			randomDrawables.remove(drawingIndex);
		}
	}
	
	// this is the method for finding random drawables	
	public void findRandomDrawables(List<Integer> randomDrawables,int gameSize){
		// stop condition
		if (randomDrawables.size() != gameSize){
			int randomDrawable;
			// this is the case related to radio button Mixed Games
			if (MainActivity.categoryName.equals(MainActivity.resources.getString(R.string.mixed_name_in_drawable))){
				// pictureList must hold at least 390 entries for the mixed category and 65 for any
				// other, since these are the index bounds.
				randomDrawable = randomGenerator.nextInt(390);
			}
			// this is the case related to radio buttons
			else {
				randomDrawable = randomGenerator.nextInt(MainActivity.MAX_DRAWABLE_SIZE);
			}	
			// this control prevents repetitive selection of the same picture
			if (!randomDrawables.contains(drawableUtility.pictureList.get(randomDrawable))){
				// picture id is added twice to the list
				randomDrawables.add(drawableUtility.pictureList.get(randomDrawable));
				randomDrawables.add(drawableUtility.pictureList.get(randomDrawable));
			}
			// Rejected duplicates still recurse, so depth grows with the number of tries. For a
			// 130 game in a 65-picture category every picture must be drawn, which takes on
			// average about 65 × 4.76 ≈ 310 calls.
			findRandomDrawables(randomDrawables,gameSize);
		}
	}
	
	// setting all image button defaults as the "bos" image or default image
	public void setAllImageButtonDefaults(View currentView){
		// this loop selects keys of the matching map
		// key is the id of the Image Buttons
		for (Integer imageId : matchingMap.keySet()){
			// related Image Button is found with its id
			ImageButton imageButton = (ImageButton)currentView.findViewById(imageId);
			// default image button is set with its default drawable value
			// default value is empty, or "bos" in Turkish
			imageButton.setImageResource(R.drawable.bos);
			imageButton.setSoundEffectsEnabled(false);
			// default operations related to image buttons following
			setImageButtonDefault(imageButton);
		}
	}
	
	// setting default image operations
	public void setImageButtonDefault(ImageButton imageButton){
		// scaling type is fit XY
		imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// padding for left top right and bottom appears zero
		imageButton.setPadding(0, 0, 0, 0);
		// clicks are accepted by the imageButton
		imageButton.setClickable(true);
		// this represents that object (this) that will handle the event 
		// will be the fragment, because the fragment implements
		// the View.OnClickListener.
		imageButton.setOnClickListener(this);
	}
	
	 // returns a copy of the bitmap with rounded corners
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundPixelSize) {
	    // The output is ARGB_8888 so the cut-off corners stay transparent.
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
	    		bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);
	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	    final RectF rectF = new RectF(rect);
	    final float roundPx = roundPixelSize;
	    paint.setAntiAlias(true);
	    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
	    // SRC_IN keeps bitmap pixels only where the rounded rectangle was already drawn, which
	    // clips the picture to the rounded shape.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);
	    return output;
	}
	
	
	// this method controls and implements event actions in image buttons
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View view) {
		if (view instanceof ImageButton){
			if (MainActivity.isChallengeFinished && MainActivity.gameMode.equals("challenge")){
				showChallengeFinishDialog();
			} else if (MainActivity.isGameOver){
				if (MainActivity.isGameResultShown){
				Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.select_replay_message), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
					LinearLayout toastLayout = (LinearLayout) toast.getView();
					TextView toastTV = (TextView) toastLayout.getChildAt(0);
					toastTV.setTextSize(27);
				} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
					LinearLayout toastLayout = (LinearLayout) toast.getView();
					TextView toastTV = (TextView) toastLayout.getChildAt(0);
					toastTV.setTextSize(25);
				}
				toast.show();
				}			
			} else {
				// if two images has not been compared yet
				// image has clicked
				if (clickActionStack.size() <= 2){
					// initially selected Image View is saved
					ImageButton imageButton  = (ImageButton)currentView.findViewById(view.getId());
					// The revealed card stops taking clicks so it cannot be pushed twice; it
					// becomes clickable again only when a mismatch resets it.
					imageButton.setClickable(false);
					// this is the operation pushing the selected objects to stack
					clickActionStack.push(imageButton);
					// last operation on the stack is found				
					int currentImageIndex = clickActionStack.lastIndexOf(imageButton);	
					// this is the previous image button which is compared with the previous one
					// if any image has not been clicked yet
					// then previous image button is absent
					// therefore, it is set to null
					ImageButton prevImageButton;
					if (currentImageIndex - 1 >= 0){
						// previous image button is found
						prevImageButton = clickActionStack.elementAt(currentImageIndex - 1);
					} else {
						// it is set to null, as mentioned above.
						prevImageButton = null;
					}

					// if this is the second click
					// and previous image button is present
					if (prevImageButton != null && currentImageIndex % 2 != 0){
						// if this two buttons has selected
						if (imageButton.getId() == prevImageButton.getId()){
							// remove the pushed button from the stack
							clickActionStack.remove(imageButton);
						// Following line controls the matching or not matching scenarios
						} else if (matchingMap.get(imageButton.getId()).intValue() == matchingMap.get(prevImageButton.getId()).intValue()){
							numberOfMatching++;
							
							// The timer is stopped as soon as the last pair matches, before the
							// 200 ms dialog delay, so the time shown in the result is frozen at
							// this click. For example, a size of 20 needs 10 matches.
							if (numberOfMatching == Integer.parseInt(MainActivity.gameSize) / 2){
								stopChronometerOrDropDown();
							}
							
							// this is image button has set to not clickable
							if (imageButton.isClickable()){
								imageButton.setClickable(false);
							}
							
							// previous image button is also set to not clickable
							if (prevImageButton.isClickable()){
								prevImageButton.setClickable(false);
							}
							
							// set matching image view with its round image
							imageButton.setImageBitmap(getRoundedCornerBitmap(
									BitmapFactory.decodeResource(getResources(), 
											matchingMap.get(imageButton.getId())), 10));							
							
							
							// this is the section, related to matching sound
							if (MainActivity.isSoundOn){
								MediaPlayer mediaPlayerMatching = MediaPlayer.create(getActivity(),R.raw.matching);
								// volumeLevel is log(15)/log(100) ≈ 0.59, so 1 - volumeLevel plays
								// at about 0.41 of full volume.
								mediaPlayerMatching.setVolume(1 - volumeLevel, 1 - volumeLevel);
								mediaPlayerMatching.start();
								setOnCompleteListener(mediaPlayerMatching);
							}
		
							
							// find the center of the image
							final float centerX = imageButton.getWidth() / 2.0f;
							final float centerY = imageButton.getHeight() / 2.0f;
							Rotate3dAnimation rotation = new Rotate3dAnimation(150, 0, centerX, centerY, 360.0f, false);
							
							// The flip lasts 200 ms, and the later dialog and wipe-out delays (200
							// and 350 ms) are at least this long. setFillAfter keeps the final
							// frame.
							rotation.setDuration(200);
							rotation.setFillAfter(true);
							imageButton.startAnimation(rotation);
							
							// these matched image are removed
							clickActionStack.remove(imageButton);
							clickActionStack.remove(prevImageButton);
							numberOfTrying++;
							if (MainActivity.settingWipeout){
								// The layouts must nest each button two levels inside a
								// LinearLayout; hiding that grandparent hides the whole cell. The
								// 350 ms delay lets the 200 ms flip animation finish first.
								final LinearLayout imageButtonParent = (LinearLayout)  imageButton.getParent().getParent();
								final LinearLayout prevImageButtonParent = (LinearLayout) prevImageButton.getParent().getParent();
								
								// handler is triggered after a while
								new Handler().postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										imageButtonParent.setVisibility(View.INVISIBLE);
										prevImageButtonParent.setVisibility(View.INVISIBLE);
									}
								}, 350);
							}
							
							// when number of matchings is equal to the half of the game size
							if (numberOfMatching == Integer.parseInt(MainActivity.gameSize) / 2){
								// if gameMode is challenge and this is the last level
								if (MainActivity.gameMode.equals("challenge") && MainActivity.challengeLevel == MAX_CHALLENGE_LEVEL){
									MainActivity.isChallengeFinished = true;
									showChallengeFinishDialogAsDelayed();
								} else {
									showAlertDialogAsDelayed(false);
								}
							}
						} 
						// not matching case
						else {
							// set matching image view with its round image
							imageButton.setImageBitmap(getRoundedCornerBitmap(
									BitmapFactory.decodeResource(getResources(), 
											matchingMap.get(imageButton.getId())), 10));
							
							
							// find the center of the image
							final float centerX = imageButton.getWidth() / 2.0f;
							final float centerY = imageButton.getHeight() / 2.0f;
							Rotate3dAnimation rotation = new Rotate3dAnimation(150, 0, centerX, centerY, 360.0f, false);
						
							rotation.setDuration(200);
							rotation.setFillAfter(true);
							imageButton.startAnimation(rotation);
							
							// this is the section related to no matching sound
							if (MainActivity.isSoundOn){
								MediaPlayer mediaPlayerNotMatching = MediaPlayer.create(getActivity(),R.raw.no_matchin_1);
								mediaPlayerNotMatching.setVolume(1 - volumeLevel, 1 - volumeLevel);
								mediaPlayerNotMatching.start();
								setOnCompleteListener(mediaPlayerNotMatching);
							}
							
							// this instance is used for making the background default
							Handler mHandler = new Handler();
							// this operations are performed in following operations
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									prevImageButton.setImageResource(R.drawable.bos);
									imageButton.setImageResource(R.drawable.bos);
									prevImageButton.setClickable(true);
									imageButton.setClickable(true);
									// these wrong image are removed
									clickActionStack.remove(imageButton);
									clickActionStack.remove(prevImageButton);
								}
								
							}, 400);
							numberOfTrying++;
						}
					} else {
						// scenario related to first click
						// set matching with its rounded corner image
						imageButton.setImageBitmap(getRoundedCornerBitmap(
								BitmapFactory.decodeResource(getResources(), 
										matchingMap.get(imageButton.getId())), 10));						
						// sound is played, when any image button has clicked
						if (MainActivity.isSoundOn){
							MediaPlayer mediaPlayerClicking = MediaPlayer.create(getActivity(),R.raw.button_click_1);
							mediaPlayerClicking.setVolume(1 - volumeLevel, 1 - volumeLevel);
							mediaPlayerClicking.start();
							setOnCompleteListener(mediaPlayerClicking);
						}					
						

						final float centerX = imageButton.getWidth() / 2.0f;
						final float centerY = imageButton.getHeight() / 2.0f;
						Rotate3dAnimation rotation = new Rotate3dAnimation(150, 0, centerX, centerY, 360.0f, false);
						
						rotation.setDuration(200);
						rotation.setFillAfter(true);
						imageButton.startAnimation(rotation);
						
					}
				}
			}
		}
	}	
	
	
	/**
	 * Untimed games stop the action-bar chronometer; timed games stop the shared static countdown,
	 * which must already exist at this point.
	 */
	public void stopChronometerOrDropDown(){
		if (MainActivity.gameTimeType == GameTimeType.NO_TIME){
			Chronometer chronometer = (Chronometer)MainActivity.currentActionBarView.findViewById(R.id.timer);
			chronometer.stop();
		} else {
			customDropDownTimer.Stop();
		}
	}
	
	// utility method for getting same result independent from screen size
	public static int dpToPx(int dp, Context context) {
	    // Example: at density 2.0, 290 dp gives 580 px; the result is rounded to the nearest
	    // pixel.
	    float density = context.getResources().getDisplayMetrics().density;
	    return Math.round(dp * density);
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void showAlertDialog(final boolean isTimeOverFlow){
		// Set first so that card clicks stop affecting the board while the dialog is built and
		// shown.
		MainActivity.isGameOver = true;
		LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View alertView;
		if (isTimeOverFlow){
			alertView = inflater.inflate(R.layout.game_result_failed, null);
		} else {
			alertView = inflater.inflate(R.layout.game_result_success, null);
		}
				
		ImageView failTitleImage = (ImageView) alertView.findViewById(R.id.failTitle);
		if (MainActivity.locale.equals("az")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				// getResultTitleParamsWithTopMargin returns a fresh params object, so
				// setLayoutParams replaces any width set earlier; a width change only sticks when
				// it comes after this call.
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(123));
				failTitleImage.getLayoutParams().width = dpToPx(290,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(95));
				failTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);
			} else {
				failTitleImage.getLayoutParams().width = dpToPx(160,mainActivity);
			}
		} else if (MainActivity.locale.equals("de")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(123));
				failTitleImage.getLayoutParams().width = dpToPx(290,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && isTimeOverFlow){
				failTitleImage.getLayoutParams().width = dpToPx(240,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(97));
				failTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && isTimeOverFlow){
				failTitleImage.getLayoutParams().width = dpToPx(215,mainActivity);
			} else {
				failTitleImage.getLayoutParams().width = dpToPx(140,mainActivity);
			}
		} else if (MainActivity.locale.equals("el")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(123));
				failTitleImage.getLayoutParams().width = dpToPx(280,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && isTimeOverFlow){
				failTitleImage.getLayoutParams().width = dpToPx(240,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(97));
				failTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(93));
				failTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);
			} else {
				failTitleImage.getLayoutParams().width = dpToPx(140,mainActivity);
			}
		} else if (MainActivity.locale.equals("hi")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(108));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}  
		} else if (MainActivity.locale.equals("ta")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(105));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(123));
				failTitleImage.getLayoutParams().width = dpToPx(290,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && !isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(83));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && isTimeOverFlow){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(97));
				failTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);	
			}  
		} else if (MainActivity.locale.equals("bn")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE && isTimeOverFlow){
				failTitleImage.getLayoutParams().width = dpToPx(270,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && isTimeOverFlow){
				failTitleImage.getLayoutParams().width = dpToPx(245,mainActivity);
			}  
		}
		else if (MainActivity.locale.equals("zh")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}
		} else if (MainActivity.locale.equals("th")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}
		} else if (MainActivity.locale.equals("ar")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			} else {
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		}  else if (MainActivity.locale.equals("fa")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(100));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(78));
			} else {
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		} else if (MainActivity.locale.equals("ur")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(105));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(78));
			} else {
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		} else if (MainActivity.locale.equals("iw")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			} else {
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		} else if (MainActivity.locale.equals("ko")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.getLayoutParams().width = dpToPx(240,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.getLayoutParams().width = dpToPx(215,mainActivity);
				failTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			} else {
				failTitleImage.getLayoutParams().width = dpToPx(140,mainActivity);
			}  
		}
		else {
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				failTitleImage.getLayoutParams().width = dpToPx(240,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				failTitleImage.getLayoutParams().width = dpToPx(215,mainActivity);
			} else {
				failTitleImage.getLayoutParams().width = dpToPx(140,mainActivity);
			}
		}
		
		TextView targetTimeLabel = (TextView) alertView.findViewById(R.id.targetTimeLabel);
		TextView targetTimeValue = (TextView) alertView.findViewById(R.id.targetTimeValue);
		targetTimeValue.setAllCaps(true);
		TextView passedTimeLabel = (TextView) alertView.findViewById(R.id.passedTimeLabel);
		TextView passedTimeValue = (TextView) alertView.findViewById(R.id.passedTimeValue);
		passedTimeValue.setAllCaps(true);
		TextView tryingCountLabel = (TextView) alertView.findViewById(R.id.tryingCountLabel);
		TextView tryingCountValue = (TextView) alertView.findViewById(R.id.tryingCountValue);
		TextView levelLabel = (TextView) alertView.findViewById(R.id.levelLabel);
		TextView levelValue = (TextView) alertView.findViewById(R.id.levelValue);

		// this lines are related to resolution-based font sizes
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			FontSizeUtilityXLarge.setResultLabelSize(targetTimeLabel, targetTimeValue, passedTimeLabel, passedTimeValue, tryingCountLabel, tryingCountValue, levelLabel, levelValue, mainActivity);
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
			FontSizeUtilityLarge.setResultLabelSize(targetTimeLabel, targetTimeValue, passedTimeLabel, passedTimeValue, tryingCountLabel, tryingCountValue, levelLabel, levelValue, mainActivity);		
		} else {
			FontSizeUtility.setResultLabelSize(targetTimeLabel, targetTimeValue, passedTimeLabel, passedTimeValue, tryingCountLabel, tryingCountValue, levelLabel, levelValue, mainActivity);
		}
		
		// game font is set for target time
		FontFaceUtility.setFontFaceRegular(targetTimeLabel,mainActivity);
		// game font is set for target time
		FontFaceUtility.setFontFaceRegular(targetTimeValue,mainActivity);
		// game font is set for passed time
		FontFaceUtility.setFontFaceRegular(passedTimeLabel,mainActivity);
		// game font is set for passed time
		FontFaceUtility.setFontFaceRegular(passedTimeValue,mainActivity);
		// game font is set for trying count
		FontFaceUtility.setFontFaceRegular(tryingCountLabel,mainActivity);
		// game font is set for trying count
		FontFaceUtility.setFontFaceRegular(tryingCountValue,mainActivity);
		// game font is set for level
		FontFaceUtility.setFontFaceRegular(levelLabel,mainActivity);
		// game font is set for level
		FontFaceUtility.setFontFaceRegular(levelValue,mainActivity);
		
		
		levelValue.setText(MainActivity.getLevel());
		
		tryingCountValue.setText(numberOfTrying + "");
		// set target time
		targetTimeValue.setText(getTargetTime());
	
		// set passed time
		passedTimeValue.setText(getPassedTimeAndSetTitle(isTimeOverFlow,alertView));
		
		final Dialog alertDialog = new Dialog(mainActivity);
		// Taps outside the dialog do not dismiss it.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(alertView);
		// A transparent window background leaves only the inflated layout visible.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		// Replay View     
		View replayView = alertView.findViewById(R.id.replayView);
		replayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MainActivity.getRandomShowingResult(60)){
					if (mainActivity.interstitialAd.isLoaded()) {
						mainActivity.interstitialAd.show();
						// The listener is set after show(). When an ad is shown, the dialog stays
						// open and the game is reset only once the ad closes; without a loaded ad,
						// the reset happens at once.
						mainActivity.interstitialAd.setAdListener(new AdListener() {
			  			   @Override
			  			   public void onAdClosed() {
			  				   super.onAdClosed();
			  				   alertDialog.dismiss();
			  				   reInitializeGameFragment();
			  				   mainActivity.requestNewInterstitial();
			  			   }			
			  			 });
					 } else {
						alertDialog.dismiss();
						reInitializeGameFragment();
						mainActivity.requestNewInterstitial();
					 }
					
				 } else {
					 alertDialog.dismiss();
					 reInitializeGameFragment();
				 }

			}
		});
		 
		// Close View     
		View  closeView = alertView.findViewById(R.id.closeView);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MainActivity.getRandomShowingResult(90)){
					if (mainActivity.interstitialAd.isLoaded()) {
						mainActivity.interstitialAd.show();
						mainActivity.interstitialAd.setAdListener(new AdListener() {
			  			   @Override
			  			   public void onAdClosed() {
			  				   super.onAdClosed();
			  				   alertDialog.dismiss();
			  				   mainActivity.requestNewInterstitial();
			  			   }			
			  			 });
					 } else {
						alertDialog.dismiss();
						mainActivity.requestNewInterstitial();
					 }
					
				 } else {
					 alertDialog.dismiss();
				 }
					
			}
		   }); 
		 // operations are done independent of resolution
		alertDialog.show(); 
		// resolution based view operations
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			int width = ApplicationUtility.dpToPx(650,mainActivity);  
			int height = ApplicationUtility.dpToPx(750,mainActivity);
			// Other screen sizes keep the size given by the dialog layout.
			alertDialog.getWindow().setLayout(width, height);
		
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){ 
			int width = ApplicationUtility.dpToPx(530,mainActivity);
			int height = ApplicationUtility.dpToPx(600,mainActivity);
			alertDialog.getWindow().setLayout(width, height);
		}
		
		delayedGameResultShown();
	}
	
	// returns the layout params of game result title, with top margin of that is defined in parameter too.
	private RelativeLayout.LayoutParams getResultTitleParamsWithTopMargin(int topMarginInDp) {
		// The title image is 240×171 dp on xlarge screens, 215×153 dp on large ones and 140×100 dp
		// otherwise, centred horizontally at the top with the given top margin.
		RelativeLayout.LayoutParams params ;
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			params = new  RelativeLayout.LayoutParams(dpToPx(240,mainActivity), dpToPx(171,mainActivity));				
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
			params = new  RelativeLayout.LayoutParams(dpToPx(215,mainActivity), dpToPx(153,mainActivity));				
		} else {
			params = new  RelativeLayout.LayoutParams(dpToPx(140,mainActivity), dpToPx(100,mainActivity));				
		}
			
	    params.setMargins(0, dpToPx(topMarginInDp,mainActivity), 0, 0);
	    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    return params;
	}
	
	
	public void showChallengeFinishDialog(){
		LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View alertView = inflater.inflate(R.layout.game_result_all_copmleted, null);
		ImageView completeTitleImage = (ImageView) alertView.findViewById(R.id.completedTitle);
				
		if (MainActivity.locale.equals("fil")||MainActivity.locale.equals("nl")||MainActivity.locale.equals("fi")||MainActivity.locale.equals("en")||MainActivity.locale.equals("ja")||MainActivity.locale.equals("kn")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(123));
				completeTitleImage.getLayoutParams().width = dpToPx(290,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(97));
				completeTitleImage.getLayoutParams().width = dpToPx(258,mainActivity);
			}		
		}  else if (MainActivity.locale.equals("ta")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(118));
				completeTitleImage.getLayoutParams().width = dpToPx(290,mainActivity);
			}		
		} else if (MainActivity.locale.equals("ko")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}		
		}
		else if (MainActivity.locale.equals("hi") || MainActivity.locale.equals("bn")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(111));
				completeTitleImage.getLayoutParams().width = dpToPx(260,mainActivity);
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(88));
				completeTitleImage.getLayoutParams().width = dpToPx(245,mainActivity);
			}
		} 
		 else if (MainActivity.locale.equals("zh")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}
		} else if (MainActivity.locale.equals("th")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				completeTitleImage.setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}
		} else if (MainActivity.locale.equals("ar")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(84));
			} else {
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		}  else if (MainActivity.locale.equals("fa")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(100));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(78));
			} else {
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		} else if (MainActivity.locale.equals("ur")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(105));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(78));
			} else {
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(47));
			}
		} else if (MainActivity.locale.equals("iw")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(110));
			} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(85));
			}
		} else if (MainActivity.locale.equals("tr")){
			if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
				alertView.findViewById(R.id.completedTitle).setLayoutParams(getResultTitleParamsWithTopMargin(84));
			}
		}
		
		final Dialog alertDialog = new Dialog(mainActivity);
		alertDialog.setCanceledOnTouchOutside(false);
		// requestWindowFeature must come before setContentView, or Android throws
		// AndroidRuntimeException.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(alertView);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		// Reset View     
		View replayView = alertView.findViewById(R.id.resetView);
		replayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();
				MainActivity.challengeLevel = 1;
				MainActivity.updateChallengeLevel();
				// The flag is cleared before reInitializeGameFragment; while it is still true,
				// that method shows this dialog again instead of starting level 1.
				MainActivity.isChallengeFinished = false;
				reInitializeGameFragment();
			}
		});
		 
		// Close View     
		View  closeView = alertView.findViewById(R.id.closeView);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();
			}
		   }); 
		 // operations are done independent of resolution
		MainActivity.isChallengeFinished = true;
		alertDialog.show(); 
		// resolution based view operations
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			int width = ApplicationUtility.dpToPx(650,mainActivity);  
			int height = ApplicationUtility.dpToPx(750,mainActivity);
			alertDialog.getWindow().setLayout(width, height);
		
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){ 
			int width = ApplicationUtility.dpToPx(530,mainActivity);
			int height = ApplicationUtility.dpToPx(600,mainActivity);
			alertDialog.getWindow().setLayout(width, height);
		}
		delayedGameResultShown();
	}
	
	public void delayedGameResultShown(){
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Until this runs, card clicks after game over do nothing; afterwards they show
				// the replay toast.
				MainActivity.isGameResultShown = true;
			}
		}, 200);
	}
	
	// get target time
	public String getTargetTime(){
		String targetTime;
		if (MainActivity.gameTimeType == GameTimeType.NO_TIME){
			targetTime = getResources().getString(R.string.no_target_time);
		} else {
			targetTime = getTimeAsString(MainActivity.targetTimeInSeconds);
		}
		return targetTime;
	}
	
	// get passed time
	public String getPassedTimeAndSetTitle(boolean isTimeOverFlow, View alertView){
		// Besides formatting, this plays the success or fail sound. On a challenge win it also
		// advances challengeLevel and switches the replay image to continue, so it must run once
		// per result.
		String timeStr = "";
		if (MainActivity.gameTimeType == GameTimeType.NO_TIME){
			View timerView = MainActivity.currentActionBarView.findViewById(R.id.timer);  
			Chronometer chronometer = (Chronometer)timerView;
			if (isTimeOverFlow){
				playFailSound();
			} else {
				playSucessSound();
			}	
			if (timerView instanceof Chronometer) {
				// Seconds since the chronometer base, minus 1. For a base set 65 seconds ago this
				// gives 64, shown as "1 minute 4 second".
				timeStr = getTimeAsString((SystemClock.elapsedRealtime() - chronometer.getBase())/1000 - 1);
			} 
		}
		else {
			timeStr = getTimeAsString(MainActivity.targetTimeInSeconds - remainingTime);
			// A win needs every pair matched; on a time-over call numberOfMatching is below half
			// the size, so the fail sound plays.
			if (remainingTime >=0 && numberOfMatching == Integer.parseInt(MainActivity.gameSize) / 2){
				playSucessSound();
				// increase level and set its title
				if (MainActivity.gameMode.equals("challenge")){
					MainActivity.challengeLevel++;
					MainActivity.updateChallengeLevel();
					ImageView replayImage = (ImageView) alertView.findViewById(R.id.replayImage);
					replayImage.setImageResource(R.drawable.continue_button_text);
				} 
			} else {
				playFailSound();
			}
		}
		return timeStr;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// Sucess sound operation
	public void playSucessSound(){
		if (MainActivity.isSoundOn){
		 MediaPlayer mediaPlayerClicking = MediaPlayer.create(getActivity(),R.raw.success);
		 mediaPlayerClicking.setVolume(1 - volumeLevel, 1 - volumeLevel);
		 mediaPlayerClicking.start();
		 setOnCompleteListener(mediaPlayerClicking);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// Fail sound operation
	public void playFailSound(){
		if (MainActivity.isSoundOn){
		 MediaPlayer mediaPlayerClicking = MediaPlayer.create(getActivity(),R.raw.fail);
		 mediaPlayerClicking.setVolume(1 - volumeLevel, 1 - volumeLevel);
		 mediaPlayerClicking.start();
		 setOnCompleteListener(mediaPlayerClicking);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// All levels completed sound operation
	public void playAllLevelCompletedSound(){
		if (MainActivity.isSoundOn){
		 MediaPlayer mediaPlayerClicking = MediaPlayer.create(getActivity(),R.raw.all_level_completed);
		 mediaPlayerClicking.setVolume(1 - volumeLevel, 1 - volumeLevel);
		 mediaPlayerClicking.start();
		 setOnCompleteListener(mediaPlayerClicking);
		}
	}
	
	
	// get number of seconds
	// format: x minute y second
	public String getTimeAsString(long timeInSeconds){
		// Example: 125 seconds gives "2 minute 5 second", and 45 seconds gives "45 second" with no
		// minute part.
		long minute = (timeInSeconds / 60);
		long seconds = (timeInSeconds % 60);
		String resultStr;
		if (minute == 0){
			resultStr =  seconds + " " + getResources().getString(R.string.second);
		} else {
			resultStr =  minute + " " + getResources().getString(R.string.minute) + " " + seconds + " " + getResources().getString(R.string.second);	
		}
		return resultStr;
	}
	
    /**
     * Each sound gets its own MediaPlayer, which is released once its playback completes.
     */
    private void setOnCompleteListener(MediaPlayer mp) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();   
			}
        });
    }
    
	@Override
	 public void onSaveInstanceState(Bundle outState) {
	     super.onSaveInstanceState(outState);
	     outState.putString("message", "This is my message to be reloaded");
	 }
	
	// starts the chronometer or the countdown timer, depending on the game time type
	public void startTimer(){
		View timerView = MainActivity.currentActionBarView.findViewById(R.id.timer);  
		if (MainActivity.gameTimeType == GameTimeType.NO_TIME){
			if (timerView instanceof TextView) {
				ViewGroup parent  = (ViewGroup)timerView.getParent();
				// The replacement is added at the same index so it keeps its place in the action
				// bar. It carries R.id.timer so later lookups find it.
				int index = parent.indexOfChild(timerView);
				parent.removeView(timerView);
				Chronometer cr = getChronometer();
				if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
					cr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
					cr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				}
				parent.addView(cr, index);
				cr.start();
				cr.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
				    @Override
				    public void onChronometerTick(Chronometer cArg) {
				        long currentTime = (SystemClock.elapsedRealtime() - cArg.getBase())/1000;	
				        // 3599 seconds is 59:59, so untimed games end as time over at the one-hour
				        // mark.
				        if (currentTime == 3599){
				        	stopChronometerOrDropDown();
				        	showAlertDialogAsDelayed(true);
				        }		       
				    }
				});	
			} else {
				SahinChronometer cr = (SahinChronometer)timerView;
				cr.start();
				cr.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
				    @Override
				    public void onChronometerTick(Chronometer cArg) {
				        long currentTime = (SystemClock.elapsedRealtime() - cArg.getBase())/1000;	
				        if (currentTime == 3599){
				        	stopChronometerOrDropDown();
				        	showAlertDialogAsDelayed(true);
				        }		       
				    }
				});	
			}			
		} else {
			long time;
			// A nonzero remainingTime resumes the countdown from that value; zero starts it from
			// the full target.
			if (remainingTime != 0){
				time = remainingTime;
			} else {
				time = MainActivity.targetTimeInSeconds;
			}
			if (timerView instanceof Chronometer){
				ViewGroup parent  = (ViewGroup)timerView.getParent();
				int index = parent.indexOfChild(timerView);
				parent.removeView(timerView);
				
			    final TextView textView = getTextView();
			    parent.addView(textView, index);
				
				long minuteStart = time / 60;
				long secondStart = time % 60;
				// m:ss format, e.g. 75 seconds gives "1:15" and 9 seconds gives "0:09".
				String timeText = minuteStart + ":" + (secondStart < 10 ? "0" + secondStart : secondStart);
				if (MainActivity.locale.equals("bn")){
					timeText = ApplicationUtility.convertNumberToBengali(timeText);
				}
				textView.setText(timeText);
				Handler mHandler = new Handler();
				// The countdown object is created 500 ms after the initial text is shown.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						startDropDownTimer(textView, time);
					}
					
				}, 500);
			} else {
			    final TextView timerTextView = (TextView)timerView;
			
				long minuteStart = time / 60;
				long secondStart = time % 60;
				String timeText = minuteStart + ":" + (secondStart < 10 ? "0" + secondStart : secondStart);
				if (MainActivity.locale.equals("bn")){
					timeText = ApplicationUtility.convertNumberToBengali(timeText);
				}
				timerTextView.setText(timeText);
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						startDropDownTimer(timerTextView, time);
					}
					
				}, 500);
			}
		}
	}

	/**
	 * Delays the dialog by 200 ms, the length of the flip animation.
	 */
	public void showAlertDialogAsDelayed(final boolean isTimeOverFlow){
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				showAlertDialog(isTimeOverFlow);
			}
		}, 200);
	}
	
	public void showChallengeFinishDialogAsDelayed(){
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (MainActivity.isSoundOn){
					playAllLevelCompletedSound();
				}
				showChallengeFinishDialog();
			}
		}, 200);
	}

	public void startDropDownTimer(View timerView,long time){
		remainingTime = time;
		TextView timerTextView = (TextView)timerView;
		long minuteStart = time / 60;
		long secondStart = time % 60;
			
		String timeText = minuteStart + ":" + (secondStart < 10 ? "0" + secondStart : secondStart);
		if (MainActivity.locale.equals("bn")){
			timeText = ApplicationUtility.convertNumberToBengali(timeText);
		}
		timerTextView.setText(timeText);
		// Seconds become milliseconds with one-second ticks, e.g. 60 s gives 60000 ms.
		customDropDownTimer = new CustomDropDownTimer(time * 1000 , 1000,timerTextView);
	    customDropDownTimer.Start();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// initialize text view
    public  TextView getTextView(){
    	 TextView textView = new TextView(getActivity());
    	 
    	 // Width 0 with weight 16 lets the horizontal LinearLayout parent size the view by weight.
    	 LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 16);
    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
     	    // Left to right gets a left margin and left gravity; right to left gets a start margin
     	    // and centred text. setMargins takes pixels, so 8 means 8 px.
     	    if (mainActivity.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR){
         	   layoutParam.setMargins(8, 0, 0, 0);
         	   textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);	
         	} else {
         	   layoutParam.setMarginStart(8);
         	   textView.setGravity(Gravity.CENTER);
         	}
    	 } else {
        	   layoutParam.setMargins(8, 0, 0, 0);   
        	   textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    	 }
         textView.setLayoutParams(layoutParam);
         textView.setTextColor(Color.WHITE);
         if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
    	   textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
         } else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
     	   textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
         } else {
    	   textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
         }
         textView.setTypeface(null, Typeface.BOLD);
         textView.setId(R.id.timer);
         return textView;
    }
    
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	// initialize chronometer
    public  Chronometer getChronometer(){
    	SahinChronometer chronometer = new SahinChronometer(getActivity(),this);
    	 LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 16);
    	 // Same direction and margin rules as getTextView.
    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
     	    if (mainActivity.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR){
     	      layoutParam.setMargins(8, 0, 0, 0);
     	      chronometer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
     	    } else {
     	       layoutParam.setMarginStart(8);
     	       chronometer.setGravity(Gravity.CENTER);
     	    }
    	 } else {
     	      layoutParam.setMargins(8, 0, 0, 0);
     	      chronometer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT); 
    	 }
    	 chronometer.setLayoutParams(layoutParam);
         chronometer.setTextColor(Color.WHITE);
         if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
             chronometer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
         } else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
      	   chronometer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
         } else {
        	 chronometer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
         }
         chronometer.setId(R.id.timer);
    	 chronometer.setTypeface(null, Typeface.BOLD);
         return chronometer;
   }
     
     
       /**
        * A countdown driven by a Handler on the creating thread. status gates each tick, and
        * millisInFuture holds the time left.
        */
       class CustomDropDownTimer {
     	  private boolean status;
     	  private long millisInFuture;
     	  private long countDownInterval;
     	  private TextView timerTextView;
     	  
     	  /**
     	   * CountDownTimer Constructor
     	   * 
     	   * @param pMillisInFuture
     	   * @param pCountDownInterval 
     	   */
     	  public CustomDropDownTimer (long pMillisInFuture, long pCountDownInterval) {
     	       millisInFuture = pMillisInFuture;
     	       countDownInterval = pCountDownInterval;
     	       status = false;
     	       Initialize();
     	  }
     	  
     	  // timerview construction
     	  public CustomDropDownTimer (long pMillisInFuture, long pCountDownInterval, TextView timerTextView) {
      	       millisInFuture = pMillisInFuture;
      	       countDownInterval = pCountDownInterval;
      	       this.timerTextView = timerTextView;
      	       status = false;
      	       Initialize();
      	  }
     	  
     	  public void Stop() {
     	       status = false;
     	  }
     	  
     	  public long getCurrentTime(){
     	      return millisInFuture;
     	  }
     	  
     	  public void Start() {
     	       status = true;
     	  }
     	  
     	  /**
     	   * Posts the first tick one interval after construction. Each tick reposts itself only
     	   * while status is true and time remains. Once Stop() has run, or the time-over branch
     	   * has fired, the chain ends and Start() alone cannot revive it. Start() must therefore
     	   * be called within the first interval, as startDropDownTimer does right after
     	   * construction.
     	   */
     	  public void Initialize() {
     	         final Handler handler = new Handler();
     	         Runnable counter = new Runnable() {
     	         @Override
     	         public void run() {
     	             if (status)
     	             {
     	            	 // Worked example for 60000 ms with a 1000 ms interval: the first tick
     	            	 // shows 0:59 and the sixtieth reaches 0 and shows 0:00. Only the
     	            	 // sixty-first tick, about 61 seconds after construction, reports time
     	            	 // over.
     	            	 if (millisInFuture <= 0){
     	            		String resultText = "0:00";
     	            		if (MainActivity.locale.equals("bn")){
     	            			resultText = ApplicationUtility.convertNumberToBengali(resultText);
     	            		}
     	                    timerTextView.setText(resultText);
     	                    remainingTime = 0;
     	                    stopChronometerOrDropDown();
     	                    showAlertDialogAsDelayed(true);
     	            	 } else {
     	                     // remainingTime is updated on every tick so the result dialog can
     	                     // compute passed time as target minus remaining, e.g. 60 - 18 = 42
     	                     // seconds.
     	                     millisInFuture = millisInFuture - countDownInterval;
     	                     long seconds = (long) Math.ceil(millisInFuture/1000);
     	                     remainingTime = seconds;
     	                     long minute = Long.parseLong(NumberFormat.getInstance().format(seconds / 60)) ; 
     	                     long second = Long.parseLong(NumberFormat.getInstance().format(seconds % 60)) ; 
     	                     String resultText = minute + ":" + (second < 10 ? "0" + second : second);
     	                     if (MainActivity.locale.equals("bn")){
     	            			resultText = ApplicationUtility.convertNumberToBengali(resultText);
     	            		 }
     	                     timerTextView.setText(resultText);
     	                     handler.postDelayed(this, countDownInterval);  
     	            	 }           
     	             } 
     	         }
     	      };
     	      handler.postDelayed(counter, countDownInterval);
     	  }
      
      }
	
}
