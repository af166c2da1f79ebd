/*
 * Shows the screen where the player picks challenge or normal mode. On creation it may first show
 * an interstitial ad, then inflates the layout, sizes and styles the three texts for the screen
 * size class, and registers itself as click listener for both mode views. A click stores the mode
 * in the static MainActivity.gameMode: challenge goes straight to the game, while normal opens the
 * size screen. Screen state is shared through static MainActivity fields, and the ad check must
 * run before activeFragment is overwritten, because it reads which screen came before.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/**
 * This class used to manage the fragment where the game mode is selected.
 *
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameModeFragment extends Fragment implements View.OnClickListener {

	public MainActivity mainActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

		// Assigned first, because both the ad check and setFontSize dereference mainActivity.
		mainActivity = (MainActivity) getActivity();
		// Runs while MainActivity.activeFragment still names the previous screen; moving it below
		// the assignment further down would make the GameFragment test always fail.
		checkInterstialAdShown();
		mainActivity.disableBackImages();

		// creating custom action bar
		if (MainActivity.activeActionBar.equals(MainActivity.ActionBarType.GAME)) {
			// The main custom action bar is rebuilt only when the game bar is active; otherwise
			// the existing bar is left as is.
			mainActivity.createCustomActionBarMain();
			mainActivity.setClickListener();
		}

		View rootView = inflater.inflate(R.layout.game_mode_fragment, container, false);
		final View challengeModeView = rootView.findViewById(R.id.challengeMode);
		final View normalModeView = rootView.findViewById(R.id.normalMode);

		TextView modeTitleText = (TextView) rootView.findViewById(R.id.gameModeTitle);
		View gameModeTitlePart = rootView.findViewById(R.id.gameModeTitlePart);
		TextView challengeModeText = (TextView) rootView.findViewById(R.id.challengeModeText);
		TextView normalModeText = (TextView) rootView.findViewById(R.id.normalModeText);

		// setFontSize reads mainActivity, which is set above, so this call cannot move before that
		// assignment.
		setFontSize(modeTitleText, gameModeTitlePart, challengeModeText, normalModeText);
		FontFaceUtility.setFontFaceTorchy(modeTitleText, getActivity());
		FontFaceUtility.setFontFaceTorchy(challengeModeText, getActivity());
		FontFaceUtility.setFontFaceTorchy(normalModeText, getActivity());

		challengeModeView.setOnClickListener(this);
		normalModeView.setOnClickListener(this);

		// Marks this screen as active; the ad check of a later creation reads this value as the
		// previous screen.
		MainActivity.activeFragment = "GameModeFragment";
		mainActivity.setCurrentLayoutDirection(rootView);
		return rootView;
	}

	/**
	 * Chooses the font utility by MainActivity.screenSize: XLARGE and LARGE get their own classes,
	 * and every other value (small, normal, undefined) falls to FontSizeUtility.
	 */
	public void setFontSize(TextView modeTitleText, View gameModeTitlePart, TextView challengeModeText,
			TextView normalModeText) {

		// Detect screen size
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FontSizeUtilityXLarge.setFontSizeOfGameModeTitle(modeTitleText, gameModeTitlePart, mainActivity);
			FontSizeUtilityXLarge.setFontSizeOfGameMode(challengeModeText, normalModeText);
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FontSizeUtilityLarge.setFontSizeOfGameModeTitle(modeTitleText, gameModeTitlePart, mainActivity);
			FontSizeUtilityLarge.setFontSizeOfGameMode(challengeModeText, normalModeText);
		} else {
			FontSizeUtility.setFontSizeOfGameModeTitle(modeTitleText, gameModeTitlePart, mainActivity);
			FontSizeUtility.setFontSizeOfGameMode(challengeModeText, normalModeText);
		}
	}

	/**
	 * Only a return from GameFragment can trigger an ad, and only when the random draw succeeds.
	 */
	private void checkInterstialAdShown() {
		// show interstitial ad with %60 chance
		if (MainActivity.activeFragment.equals("GameFragment")) {
			if (MainActivity.getRandomShowingResult(60)) {
				// When no ad is ready, a new one is requested, so a later return from the game has
				// one loaded.
				if (mainActivity.interstitialAd.isLoaded()) {
					mainActivity.interstitialAd.show();
					// The listener is attached after show(); when the ad is closed it requests the
					// next interstitial, so each shown ad is replaced.
					mainActivity.interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							// load ad for next interstitial ad
							mainActivity.requestNewInterstitial();
						}
					});
				} else {
					// load ad for next interstitial ad
					mainActivity.requestNewInterstitial();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Ids are tested separately; a view with neither id changes no mode and navigates nowhere.
		if (v.getId() == R.id.challengeMode) {
			// Challenge mode skips the size screen, so it sets no gameSize here.
			MainActivity.gameMode = "challenge";
			mainActivity.inflateGameFragment();
		}

		if (v.getId() == R.id.normalMode) {
			MainActivity.gameMode = "normal";
			mainActivity.inflateGameSizeFragment();
		}
	}

}
