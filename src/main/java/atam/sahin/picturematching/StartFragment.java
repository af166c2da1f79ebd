/*
 * Builds the start screen, which shows the chosen category, game size and target time and lets the
 * player start a game or set a custom target time. onCreateView inflates the layout, stores the
 * activity and the target-time view in fields, applies font sizes and fonts by screen size, and
 * routes clicks on the play view and the time button to onClick. onClick either asks MainActivity
 * to inflate the game fragment or opens a minute/second picker dialog. That dialog's OK handler
 * writes the chosen time into MainActivity's static fields and into the label on screen. On entry,
 * an interstitial ad may be shown when the previous fragment was the game.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StartFragment extends Fragment implements OnClickListener {
	
	/**
	 * Kept as a field so the dialog's OK handler can refresh the shown time after onCreateView has
	 * returned.
	 */
	private TextView targetTimeValue;
	/**
	 * Set in onCreateView; every other method reads it, so they work only after that call.
	 */
	private MainActivity mainActivity;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.start_fragment, container, false);
		mainActivity = (MainActivity) getActivity();
		// Runs before activeFragment is set to this fragment's name at the end of this method, so
		// the check still sees the previous fragment; moving that assignment above this call would
		// stop the ad from ever showing here.
		checkInterstialAdShown();
		// Always taken from the category6_text resource, whatever categoryName holds, before it is
		// displayed below.
		MainActivity.localizedCategoryName = getResources().getString(R.string.category6_text);
		final TextView categoryLabel = (TextView)view.findViewById(R.id.categoryLabel);
		final TextView categoryValue = (TextView)view.findViewById(R.id.categoryValue);
		final TextView gameSizeLabel = (TextView)view.findViewById(R.id.gameSizeLabel);
		final TextView gameSizeValue = (TextView)view.findViewById(R.id.gameSizeValue);
		final TextView targetTimeLabel = (TextView)view.findViewById(R.id.targetTimeLabel);
		targetTimeValue = (TextView)view.findViewById(R.id.targetTimeValue);
		targetTimeValue.setText(MainActivity.time);
		categoryValue.setText(MainActivity.localizedCategoryName);
		setFontSizeTextViews(categoryLabel, categoryValue, gameSizeLabel, gameSizeValue, targetTimeLabel, targetTimeValue);
		// Replaces the category text set above with a fixed Unicode literal only when locale is
		// "uk" and categoryName is "cartoons"; it must stay after the earlier setText or it would
		// be overwritten.
		if(MainActivity.locale.equals("uk") && MainActivity.categoryName.equals("cartoons")) {
			categoryValue.setText("\u0413\u0435\u0440\u043ei \u043c\u0443\u043b\u044c\u0442\u0444i\u043b\u044c\u043ci\u0432");
		}
		gameSizeValue.setText(MainActivity.gameSize);
		FontFaceUtility.setFontFaceRegular(categoryLabel, mainActivity);
		FontFaceUtility.setFontFaceRegular(categoryValue, mainActivity);
		FontFaceUtility.setFontFaceRegular(gameSizeLabel, mainActivity);
		FontFaceUtility.setFontFaceRegular(gameSizeValue, mainActivity);
		FontFaceUtility.setFontFaceRegular(targetTimeLabel, mainActivity);
		FontFaceUtility.setFontFaceRegular(targetTimeValue, mainActivity);
        final Button timeButton = (Button)view.findViewById(R.id.timeButton);
        setFontSizeTimeButton(timeButton);
        FontFaceUtility.setFontFaceRegularButton(timeButton, mainActivity);
        timeButton.setOnClickListener(this);
		final View playView = view.findViewById(R.id.playView);
		// The play image is resized only for the "ta" locale on xlarge and large screens; other
		// cases keep the layout's size.
		if(MainActivity.locale.equals("ta") && MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			setPlayImageDimensions(playView, 220, 38);
		} else if(MainActivity.locale.equals("ta") && MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setPlayImageDimensions(playView, 210, 36);
		}
		 playView.setOnClickListener(this);
		FontFaceUtility.setFontFaceRegularButton(timeButton, mainActivity);
		// Read by checkInterstialAdShown the next time a StartFragment view is created.
		MainActivity.activeFragment = "StartFragment";
		mainActivity.setCurrentLayoutDirection(view);
		return view;
	}
	
	/**
	 * Replaces the center image's layout params with a fixed dp size converted to pixels, for
	 * example 220 x 38 dp on xlarge screens, centered in its RelativeLayout parent; FIT_CENTER
	 * keeps the image's aspect ratio inside that box.
	 */
	private void setPlayImageDimensions(final View playView, final int width, final int height) {
		final ImageView playImage = (ImageView)playView.findViewById(R.id.center);
		final RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ApplicationUtility.dpToPx(width, mainActivity), ApplicationUtility.dpToPx(height, mainActivity));
		imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		playImage.setLayoutParams(imageViewParams);
		playImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	
	/**
	 * Acts only when the previous active fragment is "GameFragment" and getRandomShowingResult(60)
	 * returns true. A loaded ad is shown, and its listener requests the next ad when it closes; if
	 * none is loaded yet, a load is requested instead so one may be ready next time.
	 */
	private void checkInterstialAdShown() {
		if(MainActivity.activeFragment.equals("GameFragment")) {
			if(MainActivity.getRandomShowingResult(60)) {
				if(mainActivity.interstitialAd.isLoaded()) {
					mainActivity.interstitialAd.show();
					mainActivity.interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							mainActivity.requestNewInterstitial();
						}
					});
				} else {
					mainActivity.requestNewInterstitial();
				}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View clickedView) {
		// Both views share this listener; clicks from any other view do nothing.
		if(clickedView.getId() == R.id.playView) {
			mainActivity.inflateGameFragment();
		} else if(clickedView.getId() == R.id.timeButton) {
			showDialogPopup();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showDialogPopup() {
		final LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = layoutInflater.inflate(R.layout.custom_time_popup, null);
		final NumberPicker numberPickerMin = (NumberPicker)view.findViewById(R.id.numberPickerMinute);
		final NumberPicker numberPickerSec = (NumberPicker)view.findViewById(R.id.numberPickerSecond);
	    // Minutes run 0 to 60 and seconds 0 to 59, which bounds the target computed in the OK
	    // handler.
	    numberPickerMin.setMinValue(0);
        numberPickerMin.setMaxValue(60);
        numberPickerSec.setMinValue(0);
        numberPickerSec.setMaxValue(59);
		final Dialog alertDialog = new Dialog(mainActivity);
		// Touches outside the dialog don't dismiss it, so the pickers are not lost by a stray tap.
		alertDialog.setCanceledOnTouchOutside(false);
	    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alertDialog.setContentView(view);
	    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    alertDialog.show();
		// xlarge screens get 620 x 590 dp and large screens get 540 x 540 dp; the smallest size is
		// 320 x 320 dp.
		if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			final int width = ApplicationUtility.dpToPx(620, mainActivity);
			final int height = ApplicationUtility.dpToPx(590, mainActivity);
			// The window size is set after show() so the explicit dimensions apply to the shown
			// dialog window; any screen size other than xlarge and large gets the smallest one.
			alertDialog.getWindow().setLayout(width, height);
		} else if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			final int width = ApplicationUtility.dpToPx(540, mainActivity);
			final int height = ApplicationUtility.dpToPx(540, mainActivity);
			alertDialog.getWindow().setLayout(width, height);
		} else {
			final int width = ApplicationUtility.dpToPx(320, mainActivity);
			final int height = ApplicationUtility.dpToPx(320, mainActivity);
			alertDialog.getWindow().setLayout(width, height);
		}
	    final Button okButton = (Button)view.findViewById(R.id.okButton);
	    final Button cancelButton = (Button)view.findViewById(R.id.cancelButton);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				// Clearing focus first commits any value typed into a picker's text field, so
				// getValue returns it rather than the previous value.
				numberPickerMin.clearFocus();
				numberPickerSec.clearFocus();
				final int minuteLong = numberPickerMin.getValue();
				final int secondsLong = numberPickerSec.getValue();
				alertDialog.dismiss();
	            // Total target in seconds, e.g. 2 min 5 s gives 125; with the pickers at their
	            // maximum of 60 min and 59 s this reaches 3659.
	            MainActivity.targetTimeInSeconds = minuteLong*60 + secondsLong;
	            // Pads only values below 10, so 2 and 5 give "02:05" while 60 minutes stay "60".
	            MainActivity.time = (minuteLong < 10 ? "0"+minuteLong : minuteLong) + ":" +
	            	(secondsLong < 10 ? "0"+secondsLong : secondsLong);
	            targetTimeValue.setText(MainActivity.time);
	            // Marks the target as chosen by the player; Cancel only dismisses, leaving time,
	            // targetTimeInSeconds and gameTimeType unchanged.
	            MainActivity.gameTimeType = GameTimeType.CUSTOM_TIME;
			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View clickedView) {
			   alertDialog.dismiss();
			}
		});
	}
	
	/**
	 * Chooses the sizing utility by MainActivity.screenSize; any value other than xlarge or large,
	 * including small and normal, goes to FontSizeUtility.
	 */
	public void setFontSizeTimeButton(final Button customTimeButton) {
		if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FontSizeUtilityXLarge.setCustomTimeButtonSize(customTimeButton);
		} else if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FontSizeUtilityLarge.setCustomTimeButtonSize(customTimeButton);
		} else {
			FontSizeUtility.setCustomTimeButtonSize(customTimeButton);
		}
	}
	
	/**
	 * Uses the same three-way dispatch for the six start-screen labels and passes mainActivity, so
	 * it must already be set when this is called.
	 */
	public void setFontSizeTextViews(final TextView categoryLabel, final TextView categoryValue, final TextView gameSizeLabel, final TextView gameSizeValue, final TextView targetTimeLabel, final TextView targetTimeValue) {
		if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FontSizeUtilityXLarge.setStartFragmentLabelSize(categoryLabel, categoryValue, gameSizeLabel, gameSizeValue, targetTimeLabel, targetTimeValue, mainActivity);
		} else if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FontSizeUtilityLarge.setStartFragmentLabelSize(categoryLabel, categoryValue, gameSizeLabel, gameSizeValue, targetTimeLabel, targetTimeValue, mainActivity);
		} else {
			FontSizeUtility.setStartFragmentLabelSize(categoryLabel, categoryValue, gameSizeLabel, gameSizeValue, targetTimeLabel, targetTimeValue, mainActivity);
		}
	}
}
