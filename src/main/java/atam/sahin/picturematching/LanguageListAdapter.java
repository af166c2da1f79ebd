package atam.sahin.picturematching;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * This class used to fill up user interface elements with data.
 * 
 */

public class LanguageListAdapter extends BaseAdapter {

	private Activity activity;
	private List<LanguageDetail> languageDetailList;
	/**
	 * Static, so each new adapter replaces the inflater used by all instances.
	 */
	private static LayoutInflater layoutInflater = null;

	public LanguageListAdapter(Activity activity, List<LanguageDetail> detailList) {
		this.activity = activity;
		languageDetailList = detailList;
		layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return languageDetailList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the LanguageDetail at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are reused, and a layout is inflated only when none is given.
		if (convertView == null)
			view = layoutInflater.inflate(R.layout.language_view_row, null);

		TextView nameTextView = (TextView) view.findViewById(R.id.language_name);

		LanguageDetail languageDetail = languageDetailList.get(position);

		// set flag image of language
		ImageView flagImageView = (ImageView) view.findViewById(R.id.language_flag);
		setLanguageFlag(flagImageView, languageDetail.name);

		// native name
		nameTextView.setText(languageDetail.nativeName);
		return view;
	}

	/**
	 * Capitalises the first letter of each space-separated word, so "ali veli" becomes "Ali Veli".
	 * An empty string or consecutive spaces give an empty word, which is kept as it is.
	 */
	public String convertToTurkishCharacter(String name) {
		String[] nameArray = name.split(" ");
		String returnText = "";
		for (int i = 0; i < nameArray.length; i++) {
			String arrayItem = nameArray[i];
			if (arrayItem.length() > 0)
				arrayItem = Character.toUpperCase(arrayItem.charAt(0)) + arrayItem.substring(1);
			returnText = returnText + arrayItem + " ";
		}

		return returnText.trim();
	}

	private void setLanguageFlag(ImageView languageView, String languageName) {
		String flagName = languageName + "_flag";

		Resources res = activity.getResources();
		// getIdentifier returns 0 when no drawable with that name exists.
		int resID = res.getIdentifier(flagName, "drawable", activity.getPackageName());
		languageView.setImageResource(resID);
	}
}
