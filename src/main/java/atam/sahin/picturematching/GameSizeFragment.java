/*
 * Shows the board size choice reached from normal mode. Each creation resets the time setting to
 * "no time", styles the title for the screen size class and registers nine size buttons. A click
 * stores the card count as a string in MainActivity.gameSize and then opens the start screen.
 * Every offered size (20, 30, 40, 60, 70, 80, 88, 108, 130) is one that
 * ImageButtonUtility.findButtons maps to a grid.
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

/**
 * This class used to manage the fragment which inflated when normal mode
 * selects at game mode fragment.
 * 
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameSizeFragment extends Fragment implements View.OnClickListener {

	private MainActivity mainActivity;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View currentView = inflater.inflate(R.layout.game_size_fragment, container, false);
		// Stored in the field because onClick also navigates through it.
		mainActivity = (MainActivity) getActivity();
		// Back images are turned on here, while GameModeFragment turns them off.
		mainActivity.enableBackImages();

		// Time is reset to no time on every creation, so an earlier time choice never carries over
		// onto this screen.
		MainActivity.time = getResources().getString(R.string.no_time);
		MainActivity.gameTimeType = GameTimeType.NO_TIME;

		TextView gameSizeTitleText = (TextView) currentView.findViewById(R.id.gameSizeTitle);

		setFontSize(gameSizeTitleText);
		FontFaceUtility.setFontFaceTorchy(gameSizeTitleText, getActivity());

		final View twentyButton = currentView.findViewById(R.id.twentyButton);
		final View thirtyButton = currentView.findViewById(R.id.thirtyButton);
		final View fourtyButton = currentView.findViewById(R.id.fourtyButton);
		final View sixtyButton = currentView.findViewById(R.id.sixtyButton);
		final View seventyButton = currentView.findViewById(R.id.seventyButton);
		final View eightyButton = currentView.findViewById(R.id.eightyButton);
		final View eightyeightButton = currentView.findViewById(R.id.eightyeightButton);
		final View oneHundredEight = currentView.findViewById(R.id.onehundredeight);
		final View oneHundredThirty = currentView.findViewById(R.id.onehundthirty);

		twentyButton.setOnClickListener(this);
		thirtyButton.setOnClickListener(this);
		fourtyButton.setOnClickListener(this);
		sixtyButton.setOnClickListener(this);
		seventyButton.setOnClickListener(this);
		eightyButton.setOnClickListener(this);
		eightyeightButton.setOnClickListener(this);
		oneHundredEight.setOnClickListener(this);
		oneHundredThirty.setOnClickListener(this);

		// Marks this screen as active, which the mode screen's ad check reads as the previous
		// screen.
		MainActivity.activeFragment = "GameSizeFragment";
		mainActivity.setCurrentLayoutDirection(currentView);
		return currentView;
	}

	/**
	 * Chooses the title font utility by MainActivity.screenSize; any value other than XLARGE or
	 * LARGE uses FontSizeUtility.
	 */
	public void setFontSize(TextView gameSizeTitleText) {

		// Detect screen size
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FontSizeUtilityXLarge.setFontSizeOfGameSizeTitle(gameSizeTitleText);
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FontSizeUtilityLarge.setFontSizeOfGameSizeTitle(gameSizeTitleText);
		} else {
			FontSizeUtility.setFontSizeOfGameSizeTitle(gameSizeTitleText);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {

		// The chain sets exactly one size; an unmatched id keeps the previous gameSize but still
		// reaches the navigation at the end.
		if (v.getId() == R.id.twentyButton)
			MainActivity.gameSize = "20";

		else if (v.getId() == R.id.thirtyButton)
			MainActivity.gameSize = "30";

		else if (v.getId() == R.id.fourtyButton)
			MainActivity.gameSize = "40";

		else if (v.getId() == R.id.sixtyButton)
			MainActivity.gameSize = "60";

		else if (v.getId() == R.id.seventyButton)
			MainActivity.gameSize = "70";

		else if (v.getId() == R.id.eightyButton)
			MainActivity.gameSize = "80";

		else if (v.getId() == R.id.eightyeightButton)
			MainActivity.gameSize = "88";

		else if (v.getId() == R.id.onehundredeight)
			MainActivity.gameSize = "108";

		else if (v.getId() == R.id.onehundthirty)
			MainActivity.gameSize = "130";

		// Runs on every click, so the start screen opens after the size is stored.
		mainActivity.inflateStartFragment();
	}
}
