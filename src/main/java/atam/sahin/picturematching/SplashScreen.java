/*
 * Startup activity that loads the language list from the language.json asset into MainActivity's
 * static list, settles the locale, and shows the version label and a title sized for the screen.
 * After a short delay it launches MainActivity and finishes itself. The saved locale in shared
 * preferences wins; otherwise the device language is matched against the list, falling back to
 * English. The JSON is read first because both matching and the native language name come from
 * that list.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.JsonReader;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class SplashScreen extends AppCompatActivity {
	// Splash screen timer
	private static final int WAIT_TIME = 700;
	private String appVersion = "1.1.4";
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		readLanguageFile();
		
		checkAndLoadLocale();
		
		setContentView(R.layout.splash_screen);
		
		String appVersionStr;
		// For Bengali the separator has no spaces and the whole label, version digits included,
		// goes through ApplicationUtility.convertNumberToBengali.
		if (MainActivity.locale.equals("bn")) {
			appVersionStr = getResources()
			        .getString(R.string.app_version) + ":" + appVersion;
			appVersionStr = ApplicationUtility.convertNumberToBengali(appVersionStr);
		} else {
			appVersionStr = getResources()
			        .getString(R.string.app_version) + " : " + appVersion;
		}
        
		// The mask keeps only the size bits of screenLayout. The value is stored statically and
		// read by setFontSizes below, so it must be set first.
		MainActivity.screenSize =
				(getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        TextView version = (TextView)findViewById(R.id.appVersionText);
        version.setText(appVersionStr);
        
		getSupportActionBar().hide();
		
		TextView splashTitle = (TextView) findViewById(R.id.mainText);
		FontFaceUtility.setFontFaceGameNameOnActionBar(splashTitle, this);
		
		setFontSizes(splashTitle);
		
		// After WAIT_TIME ms MainActivity starts; finish removes the splash so Back does not
		// return to it.
		new Handler().postDelayed(new Runnable() {			 
	        @Override
	        public void run() {			  
	            // This method will be executed once the timer is over
	            // Start your app main activity
	            Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
	            startActivity(mainIntent);			  
	            // close this activity
	            finish();
			
		}}, WAIT_TIME);
	}

	private void setFontSizes(TextView splashTitle) {
		// Any screen size other than xlarge and large gets the default font sizes.
		if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            FontSizeUtilityXLarge.setSplashScreenTitleSize(splashTitle);
		} else if (MainActivity.screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			FontSizeUtilityLarge.setSplashScreenTitleSize(splashTitle);
		} else {
			FontSizeUtility.setSplashScreenTitleSize(splashTitle);
		}
	}

	/**
	 * An empty string from loadLocale means nothing was saved. A device language found in the list
	 * sets language and locale without saving them. An unmatched one falls back to English, which
	 * is applied and saved.
	 */
	private void checkAndLoadLocale() {
		if (loadLocale().equals("")) {
			Locale currentLocale = getResources().getConfiguration().locale;

			// getLanguage already gives the code without a region; splitting on "_" only keeps the
			// part before any underscore.
			String localeNameWithoutRegion = currentLocale.getLanguage().split("_")[0];
			LanguageDetail langDetail = getPredefinedLocale(localeNameWithoutRegion);
			if (langDetail == null) {
				MainActivity.language = "English";
				MainActivity.locale = "en";
				changeLocale(MainActivity.locale);
				saveLocale(MainActivity.locale);
			} else {
				MainActivity.language = langDetail.nativeName;
				MainActivity.locale = localeNameWithoutRegion;
			}
		} else {
			// MainActivity.locale was filled by loadLocale just above.
			LanguageDetail langDetail = getPredefinedLocale(MainActivity.locale);
			MainActivity.language = langDetail.nativeName;
		}
	}

	/**
	 * Besides returning the saved locale, this writes it to MainActivity.locale and applies it;
	 * changeLocale ignores the empty value when none is saved.
	 */
	public String loadLocale(){
	    String localePref = "LocalePictureMatching";
	    SharedPreferences pref = getSharedPreferences
	            ("CommonPrefs", Activity.MODE_PRIVATE);
	    String lang = pref.getString(localePref, "");
	    MainActivity.locale = lang;
	    changeLocale(lang);
	    return lang;
	}
	
	/**
	 * Saves the locale, makes it the JVM default and updates the base context's resources, so
	 * later getString calls resolve in that language; an empty string changes nothing.
	 */
	public void changeLocale(String lang) {
		if (lang.equalsIgnoreCase("")) return;
		
		Locale myLocale = new Locale(lang);
	    saveLocale(lang);
	    Locale.setDefault(myLocale);
	    Configuration config = new Configuration();
	    config.locale = myLocale;
	    getBaseContext().getResources().updateConfiguration(config, 
	    		getBaseContext().getResources().getDisplayMetrics());
	}
	
	public void saveLocale(String lang) {
		String langPref = "LocalePictureMatching";
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", 
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(langPref, lang);
		// commit writes synchronously, so the value is on disk before the method returns.
		editor.commit();
	}

	/**
	 * Case-insensitive lookup returning the first entry whose locale matches, or null when none
	 * does.
	 */
	private LanguageDetail getPredefinedLocale(String currentLocale) {
		LanguageDetail retLanguageDetail = null;

		for (LanguageDetail langDetail : MainActivity.languageDetailList) {
			if (langDetail.locale.toLowerCase().equals(
					currentLocale.toLowerCase())) {
				retLanguageDetail = langDetail;
				break;
			}
		}

		return retLanguageDetail;
	}

	/**
	 * An IOException from opening or parsing is only printed, and startup continues.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void readLanguageFile() {
		try {
			InputStream is = getAssets().open("language.json");
			
			JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
			try {
				readMessagesArray(reader);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();		
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void readMessagesArray(JsonReader reader) throws IOException {
		// The list is recreated on every read, so launching the splash again does not duplicate
		// entries.
		MainActivity.languageDetailList = new ArrayList<LanguageDetail>();
		
		reader.beginArray();
		while (reader.hasNext()) {
			readMessage(reader);
		}
		reader.endArray();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void readMessage(JsonReader reader) throws IOException {
		LanguageDetail languageDetail = new LanguageDetail();
		
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("name")) {
				languageDetail.name = reader.nextString();
			} else if (name.equals("native_name")) {
				languageDetail.nativeName = reader.nextString();
			} else if (name.equals("locale")) {
				languageDetail.locale = reader.nextString();
			} else {
				reader.skipValue();
			}
		}		
		MainActivity.languageDetailList.add(languageDetail);
		reader.endObject();
	}
}
