/*
 * Shows the detail page for the row last tapped in BiographyMainFragment. It reads that fragment's
 * static currentArtistName and currentDrawable, which the row click sets before committing the
 * transaction. It looks that name up in the static biographyDetailMap, which is filled from the
 * JSON asset. The image, dates, birthplace, nationality and HTML biography are copied into the
 * biography_detail layout. When there is no map entry, only the layout's own content is shown.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BiographyDetailedFragment extends Fragment implements View.OnClickListener {
	
	private MainActivity mainActivity;     
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View currentView = inflater.inflate(R.layout.biography_detail, container, false);
    	mainActivity = (MainActivity) this.getActivity();
		// The key is the trimmed name that extractName derived from a drawable field name. An
		// entry is found only if its JSON artist_name is spelled exactly the same way.
		BiographyDetail artistDetail = BiographyMainFragment.biographyDetailMap.get(BiographyMainFragment.currentArtistName);
		if(artistDetail != null) {  
				ImageView image = (ImageView) currentView.findViewById(R.id.image);  
				image.setImageResource(BiographyMainFragment.currentDrawable);  
				TextView birthDateValue = (TextView) currentView.findViewById(R.id.birthDateValue);
				birthDateValue.setText(""+artistDetail.artistBirthDate);
				TextView deathDateValue = (TextView) currentView.findViewById(R.id.deathDateValue);
				// An empty death date shows the biography_live string instead of a blank value.
				if(artistDetail.artistDeathDate.equals("")) {
					deathDateValue.setText(getResources().getString(R.string.biography_live));
				} else {
					deathDateValue.setText(""+artistDetail.artistDeathDate);
				}
				TextView birthPlaceValue = (TextView) currentView.findViewById(R.id.birthPlaceValue);
				birthPlaceValue.setText(artistDetail.artistBirthPlace);
				TextView nationalityValue = (TextView) currentView.findViewById(R.id.nationalityValue);     
				nationalityValue.setText(artistDetail.nationality);
				TextView detailedText = (TextView) currentView.findViewById(R.id.detailedText);
				// The biography is parsed as HTML, so tags in the JSON string render as
				// formatting.
				detailedText.setText(Html.fromHtml(artistDetail.artistBiography));
		}
		
		// Records the current screen in the shared static; BiographyMainFragment resets the game
		// timer only when this holds "GameFragment".
		MainActivity.activeFragment = "BiographyDetailedFragment"; 
		mainActivity.setCurrentLayoutDirection(currentView);
		return currentView;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
