/*
 * Shows the settings screen and holds pending choices for language, locale and the wipeout flag in
 * fields until Save is pressed. onCreateView seeds those fields from MainActivity's static
 * settings, restores the main action bar if the game bar is showing, and routes the four clickable
 * views to onClick. onClick opens the store listing, opens a language picker dialog, toggles the
 * wipeout flag, or on save applies locale and wipeout through MainActivity. After saving it
 * relabels the view and re-inflates the fragment when the layout direction flipped. The remaining
 * helpers split strings and scan the generated drawable resource class by name prefix.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import atam.sahin.picturematching.MainActivity.ActionBarType;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingFragment extends Fragment implements OnClickListener {

	private MainActivity mainActivity;
	private CheckBox settingWipeoutCheck;
	
	/**
	 * Pending values: onCreateView reseeds them from MainActivity, so choices not saved are lost
	 * whenever the view is rebuilt.
	 */
	public String language;
	public String locale;
	public boolean currentWipeout;
	public View currentView;
	
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		currentWipeout = MainActivity.settingWipeout;
		locale = MainActivity.locale;
		language = MainActivity.language;
		currentView = inflater.inflate(R.layout.setting_fragment, container, false);
		
		mainActivity = (MainActivity)getActivity();

		// The game screen uses its own action bar, so the main bar and its listeners are rebuilt
		// before settings are shown.
		if (MainActivity.activeActionBar.equals(ActionBarType.GAME)) {
			mainActivity.createCustomActionBarMain();
			mainActivity.setClickListener();
		}
		mainActivity.enableBackImages();
		// Recorded in MainActivity's static state so the activity knows which screen is showing.
		MainActivity.activeFragment = "SettingFragment";
		
		View applicationView = currentView.findViewById(R.id.applicationView);
		View languageView = currentView.findViewById(R.id.languageView);
		View wipeoutView = currentView.findViewById(R.id.wipeoutView);
		
		Button saveButton = (Button) currentView.findViewById(R.id.saveButon);
		settingWipeoutCheck = (CheckBox) currentView.findViewById(R.id.wipeoutCheckBox);
		// Seeded from the saved flag, which equals currentWipeout at this point.
		settingWipeoutCheck.setChecked(MainActivity.settingWipeout);
		
		TextView langText = (TextView) currentView.findViewById(R.id.settingLanguageValue);
		langText.setText(MainActivity.language);
		
		applicationView.setOnClickListener(this);
		languageView.setOnClickListener(this);
		wipeoutView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		mainActivity.setCurrentLayoutDirection(currentView);
		return currentView;
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View view) {
		// The store app's URI scheme is tried first; if no activity can handle it, the same search
		// opens through the web store instead.
		if (view.getId() == R.id.applicationView) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, 
						Uri.parse("market://search?q=pub:ExampleDeveloper")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, 
						Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper")));
			}
		} else if (view.getId() == R.id.languageView) {
			View languageListView = mainActivity.getLayoutInflater()
						.inflate(R.layout.setting_language_listview, null);
			
			// loadLanguages binds the adapter; the item listener it sets is replaced by the one
			// registered below, since a ListView keeps only one.
			loadLanguages(languageListView);			
			TextView languageTitle = (TextView)languageListView.findViewById(R.id.languageTitle);
			
			final Dialog alertDialog;
			Button settingCloseButton = (Button) languageListView
					.findViewById(R.id.languageCloseButton);
			ListView languageList = (ListView) languageListView.findViewById(R.id.list);
			alertDialog = new Dialog(mainActivity);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(languageListView);
			// A transparent window background lets the inflated layout draw its own frame, and the
			// width is stretched to the screen.
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT);	
			settingCloseButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					alertDialog.dismiss();
				}
			});
			
			languageList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView parent, View view, 
						int position, long id) {
					// The position indexes the same list the adapter was built from, so each row
					// maps to its entry.
					LanguageDetail languageDetail = MainActivity.languageDetailList.get(position);
					TextView languageText = (TextView) currentView.findViewById(R.id.settingLanguageValue);
					languageText.setText(languageDetail.nativeName);
					// Only the pending fields change here; nothing is applied until Save.
					locale = languageDetail.locale;
					language = languageDetail.nativeName;
					alertDialog.dismiss();
				}
			});
			
			alertDialog.show();
		} else if (view.getId() == R.id.wipeoutView) {
			// Flips the pending flag; the saved setting is untouched until Save.
			if (!currentWipeout) {
				currentWipeout = true;
			} else {
				currentWipeout = false;
			}
			// The checkbox mirrors the pending value, not the saved one.
			settingWipeoutCheck.setChecked(currentWipeout);
		} else if (view.getId() == R.id.saveButon) {
			// Read before changeLocale so that moving between a left-to-right and a right-to-left
			// language can be detected afterwards.
			int previousLayoutDirection = mainActivity.getLayoutDirection();
			mainActivity.changeLocale(locale);
			mainActivity.saveWipeout(currentWipeout);
			MainActivity.language = language;			
			// Views already on screen keep their old strings after a locale change, so each label
			// is reloaded from resources.
			updateTexts();
			mainActivity.createMainQuickAction();

			LayoutInflater inflater = (LayoutInflater) mainActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View customToastLayout = inflater
	        		.inflate(R.layout.custom_toast, null);
	        TextView text = (TextView) customToastLayout
	        		.findViewById(R.id.toastText);
	        text.setText(getResources()
	        		.getString(R.string.setting_save));
	        
	        // The toast uses the inflated custom layout and is centred vertically.
	        Toast toast = new Toast(mainActivity.getApplicationContext());
    		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    		toast.setDuration(Toast.LENGTH_SHORT);
    		toast.setView(customToastLayout);
    		toast.show();
    		
    		// When the direction flipped, the fragment is inflated anew so the mirrored layout
    		// takes effect, and the action bar view gets the new direction too.
    		if (previousLayoutDirection != mainActivity.getLayoutDirection()) {
    			mainActivity.inflateSettingFragment();
    			mainActivity.setCurrentLayoutDirection(
    					MainActivity.currentActionBarView);
    		}
		}
	}
	
	/**
	 * Re-sets five labels from string resources, which now resolve in the new locale, then
	 * rebuilds the main action bar, quick action and click listeners, and re-enables the back
	 * images.
	 */
	private void updateTexts() {
		TextView settingTitle = (TextView) currentView.findViewById(R.id.settingTitle);
		TextView settingMyApp = (TextView) currentView.findViewById(R.id.settingMyApp);
		TextView settingLanguage = (TextView) currentView.findViewById(R.id.settingLanguage);
		TextView settingWipeoutText = (TextView) currentView.findViewById(R.id.settingWipeoutText);
		Button saveButton = (Button) currentView.findViewById(R.id.saveButon);
		
		settingTitle.setText(R.string.setting_title);
		settingMyApp.setText(R.string.setting_my_app);
		settingLanguage.setText(R.string.setting_language);
		settingWipeoutText.setText(R.string.setting_wipout_text);
		saveButton.setText(R.string.setting_save_button);
		
		mainActivity.createCustomActionBarMain();
		mainActivity.createMainQuickAction();
		mainActivity.setClickListener();
		mainActivity.enableBackImages();
	}
	
	/**
	 * The parameter shadows the field: the list is looked up in the dialog view passed in, not in
	 * the fragment's view.
	 */
	public void loadLanguages(View currentView) {
		ListView listView = (ListView) currentView
				.findViewById(R.id.list);		

		LanguageListAdapter adapter = new LanguageListAdapter(getActivity(), 
				MainActivity.languageDetailList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {

			}
		});
	}
	
	/**
	 * Returns the third dot-separated part, so "1.2.3" gives "3"; any other count of parts gives a
	 * single space. The dot is escaped because split takes a regular expression.
	 */
	private String getYearFromDateString(String dateStr) {	    
	    String year = " ";
	    
	    String[] dateStrSplitArray = dateStr.split("\\.");
	    if (dateStrSplitArray.length == 3) {
	    	year = dateStrSplitArray[2];
	    }
	    
	    return year;
	}
	
	/**
	 * Drops the first two underscore-separated parts and joins the rest with spaces, so
	 * "pm_x_big_cat" gives "big cat"; fewer than three parts give an empty string.
	 */
	public String extractName(String drawableName) {
		String pictureName = "";
		
		String[] splitArray = drawableName.split("_");
		if (splitArray.length > 2) {
			for (int i = 2; i < splitArray.length; i++) {
				pictureName += (splitArray[i] + " ");
			}
		}
		
		return pictureName.trim();
	}
	
	/**
	 * Scans the static int fields of R.drawable by reflection and maps resource id to field name
	 * for names starting with "pm_" plus the category. The check is a plain prefix, so category
	 * "cat" also matches "pm_cats_a". getInt ignores its argument for static fields, and a field
	 * that fails to read is printed and skipped.
	 */
	public Map<Integer, String> findCategoryDrawables(String categoryName) {
	    Map<Integer, String> pictureList = new HashMap<Integer, String>();
	    
	    Field[] drawables = R.drawable.class.getFields();
	    for (Field field : drawables) {
	    	try {
	            if (field.getName().startsWith("pm_" + categoryName)) {
	            	pictureList.put(field.getInt(field), field.getName());
	            }
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	    
	    return pictureList;
	}
}
