/*
 * Shows the category picker. On creation it inflates a layout chosen by screen size and locale,
 * resets the shared game time to none, and sizes and styles the title. It then routes the eight
 * category views to its own onClick. For eleven listed locales, the category text is also resized
 * through the size-specific font utility. A click stores an internal category name and its
 * localized label in MainActivity's statics and asks the activity to show the game size screen.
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

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CategoryFragment extends Fragment implements View.OnClickListener {
	
	private MainActivity mainActivity;    
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View currentView = null;
    	// Large and xlarge screens pick the Large and XLarge font utilities below and always use
    	// the default layout. Only other sizes pick a layout by locale.
    	if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
    		currentView = inflater.inflate(R.layout.category_fragment, container, false);
    	} else {
    		// Depending on the locale, different layouts are loaded.
    		if(MainActivity.locale.equals("fi")) {
    			currentView = inflater.inflate(R.layout.category_fragment_finnish, container, false); 
    		} else if(MainActivity.locale.equals("hu")) {
    			currentView = inflater.inflate(R.layout.category_fragment_hungarian, container, false); 
    		} else {
    			currentView = inflater.inflate(R.layout.category_fragment, container, false);
    		}
    	}
    	// Assigned before setCategoryTextSize runs, because that method passes it to the large and
    	// xlarge utilities.
    	mainActivity = (MainActivity) this.getActivity();
    	mainActivity.enableBackImages();

		// Each visit to this screen clears any earlier time choice, both the displayed string and
		// the enum.
		MainActivity.time = getResources().getString(R.string.no_time); 
		MainActivity.gameTimeType = GameTimeType.NO_TIME;
		TextView categoryTitle = (TextView) currentView.findViewById(R.id.categoryTitleText);    	
	    setCategoryTitleSize(categoryTitle);
        FontFaceUtility.setFontFaceTorchy(categoryTitle, this.getActivity());
	    
	    View category1 = currentView.findViewById(R.id.category1);
		View category2 = currentView.findViewById(R.id.category2); 
		View category3 = currentView.findViewById(R.id.category3);
		View category4 = currentView.findViewById(R.id.category4); 
		View category5 = currentView.findViewById(R.id.category5);
		View category6 = currentView.findViewById(R.id.category6);
		View category7 = currentView.findViewById(R.id.category7);
		View category8 = currentView.findViewById(R.id.category8);  
		// All eight views share this fragment as their listener; onClick tells them apart by view
		// id.
		category1.setOnClickListener(this);
		category2.setOnClickListener(this);  
		category3.setOnClickListener(this);
		category4.setOnClickListener(this);  
		category5.setOnClickListener(this); 
		category6.setOnClickListener(this);
		category7.setOnClickListener(this); 
		category8.setOnClickListener(this); 
	    // Only these locale codes get the category text resized; all others keep the sizes set in
	    // the layout.
	    if(MainActivity.locale.equals("bn") ||
	    		MainActivity.locale.equals("hi") || 
	    		MainActivity.locale.equals("ko") || 
	    		MainActivity.locale.equals("th") || 
	    		MainActivity.locale.equals("zh")|| 
	    		MainActivity.locale.equals("ta") || 
	    		MainActivity.locale.equals("kn") || 
	    		MainActivity.locale.equals("ar") || 
	    		MainActivity.locale.equals("fa") || 
	    		MainActivity.locale.equals("ur") || 
	    		MainActivity.locale.equals("iw") 
	    		){  
	    	setCategoryTextSize(currentView);
	    }
	    MainActivity.activeFragment = "CategoryFragment";    
		mainActivity.setCurrentLayoutDirection(currentView);
		return currentView;
	}

	/**
	 * Every screen size other than large and xlarge, including small and undefined, falls through
	 * to the default FontSizeUtility.
	 */
	public void setCategoryTitleSize(TextView categoryTitle) {
		if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
	    	FontSizeUtilityXLarge.setFontSizeOfCategoryTitle(categoryTitle);
	    } else if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
	    	FontSizeUtilityLarge.setFontSizeOfCategoryTitle(categoryTitle);
	    } else {   
	    	FontSizeUtility.setFontSizeOfCategoryTitle(categoryTitle);
	    } 
	}
	
	public void setCategoryTextSize(View categoryView) {
		if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			FontSizeUtilityXLarge.setCategoryTextSize(categoryView, mainActivity);
	    } else if(MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) { 
	    	FontSizeUtilityLarge.setCategoryTextSize(categoryView, mainActivity);
	    } else {   
	    	// Unlike the large and xlarge variants, the default utility takes no activity.
	    	FontSizeUtility.setCategoryTextSize(categoryView);  
	    } 
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	@Override
	public void onClick(View v) {
		// categoryName holds an internal key, and localizedCategoryName holds the display label
		// from string resources.
		if(v.getId() == R.id.category1) {
			MainActivity.categoryName = "classiccars"; 
			MainActivity.localizedCategoryName = getResources().getString(R.string.category1_text);
		} else if(v.getId() == R.id.category2) {
			MainActivity.categoryName = "clothes";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category2_text);
		} else if(v.getId() == R.id.category3) {
			MainActivity.categoryName = "goods";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category3_text);
		} else if(v.getId() == R.id.category4) {
			MainActivity.categoryName = "fruits";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category4_text);
		} else if(v.getId() == R.id.category5) {
			MainActivity.categoryName = "cartoons";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category5_text);
		} else if(v.getId() == R.id.category6) {
			MainActivity.categoryName = "animals";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category6_text);
		} else if(v.getId() == R.id.category7) {
			MainActivity.categoryName = "scientists";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category7_text);
		} else if(v.getId() == R.id.category8) {
			MainActivity.categoryName = "mixed";
			MainActivity.localizedCategoryName = getResources().getString(R.string.category8_text);
		} 			
		// If the id matches none of the eight views, both statics keep their earlier values, yet
		// the game size screen is still opened.
		mainActivity.inflateGameSizeFragment();
	} 
	
}
