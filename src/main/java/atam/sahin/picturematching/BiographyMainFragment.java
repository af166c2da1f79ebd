/*
 * Builds the scientist list. On view creation it parses the scientistDetail.json asset into the
 * static biographyDetailMap. It then finds each R.drawable field whose name starts with
 * pm_trans_scientists, orders them with ValueComperator and turns each into a row map for
 * BiographyListAdapter. The file must be read before the rows are built, because each row's detail
 * line comes from the map. Tapping a row stores its name and drawable id in static fields and
 * replaces fragmentPlace with BiographyDetailedFragment, which reads those fields and the map.
 */
package atam.sahin.picturematching;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BiographyMainFragment extends Fragment implements View.OnClickListener {
	
	private MainActivity mainActivity; 
	/**
	 * Keyed by the artist_name string from the JSON. The map is rebuilt on every read and shared
	 * with BiographyDetailedFragment.
	 */
	public static Map<String, BiographyDetail> biographyDetailMap;   
	/**
	 * Set by the row click before the detail fragment exists; both values are read in that
	 * fragment's onCreateView.
	 */
	public static String currentArtistName;
	public static int currentDrawable;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment		
		View currentView = inflater.inflate(R.layout.listviewmain, container, false);
    	mainActivity = (MainActivity) this.getActivity();
    	mainActivity.enableBackImages();
    	// The timer is reset through the activity only when arriving from the game screen.
    	if(MainActivity.activeFragment.equals("GameFragment")) {
    		mainActivity.setTimerToInitialPoint();
    	}
    	readBiographyFile();
    	loadBiographyPictures(currentView);
    	MainActivity.activeFragment = "BiographyMainFragment"; 
		mainActivity.setCurrentLayoutDirection(currentView);
		return currentView;
	}
	
	private void readBiographyFile() {
        try {
            // The asset is read as UTF-8 JSON. The reader is closed in finally even when parsing
            // throws. An IOException is only printed, so the view is still built.
            InputStream is = getActivity().getAssets().open("scientistDetail.json");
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
	
	public void readMessagesArray(JsonReader reader) throws IOException {   
		// A new map is created each time, so entries from an earlier read never survive. The JSON
		// must be a top-level array of objects.
		biographyDetailMap = new HashMap<String, BiographyDetail>();
		reader.beginArray();
		while (reader.hasNext()) {
			readMessage(reader);
		}         
		reader.endArray();
	}
	
	public void readMessage(JsonReader reader) throws IOException {
	    BiographyDetail artistDetail = new BiographyDetail();
	    String artistName = "";
	    reader.beginObject();
	    // Keys may come in any order. Unknown keys are consumed with skipValue so the reader stays
	    // aligned on the next name. An entry without artist_name is stored under the empty string,
	    // and a repeated name overwrites the earlier entry.
	    while (reader.hasNext()) {
	      String name = reader.nextName();
	      if (name.equals("artist_name")) {
	    	  artistName = reader.nextString();
	      } else if (name.equals("famous_as")) {
	    	  artistDetail.famousAs = reader.nextString();
	      } else if (name.equals("nationality")) {
	    	  artistDetail.nationality = reader.nextString();
	      } else if (name.equals("artist_birth_date")) {
	    	  artistDetail.artistBirthDate = reader.nextString();
	      } else if (name.equals("artist_death_date")) {
	    	  artistDetail.artistDeathDate = reader.nextString();
	      } else if (name.equals("artist_birth_place")) {
	    	  artistDetail.artistBirthPlace = reader.nextString();
	      } else if (name.equals("artist_biography")) {
	    	  artistDetail.artistBiography = reader.nextString();
	      } else {
	    	  reader.skipValue();
	      }
	    }
	    biographyDetailMap.put(artistName, artistDetail);
	    
	    reader.endObject();
	}
	
	public void loadBiographyPictures(View currentView) {
   	 	final ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String,String>>();
   	 	Map<Integer, String> pictureList = findCategoryDrawables("trans_scientists");
		// Rows follow the order that ValueComperator gives over pictureList, not the HashMap's
		// arbitrary iteration order.
		final Map<Integer,String> newPictureList = new TreeMap<Integer,String>(new ValueComperator(pictureList));
		newPictureList.putAll(pictureList); 
		for(Integer drawId:newPictureList.keySet()) {
			HashMap<String, String> map = new HashMap<String, String>();
			// The key stays in its drawable-derived form; only the adapter capitalizes it for
			// display.
			String artistName = extractName(newPictureList.get(drawId)); 
			map.put("artist_name", artistName);                       
			map.put("image", ""+drawId);
			BiographyDetail artistDetail = biographyDetailMap.get(artistName);
			if(artistDetail != null) 
				map.put("artist_detail", ""+artistDetail.artistBirthDate+"-"+artistDetail.artistDeathDate);
			data.add(map);
		}               
                   
		ListView listView = (ListView) currentView.findViewById(R.id.list);
		BiographyListAdapter adapter=new BiographyListAdapter(mainActivity, data);  
		listView.setAdapter(adapter); 
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
				// getting listitem data
				HashMap<String, String> mapTemp = data.get(position); 
				// Both values are set before the transaction, so the new fragment finds them when
				// its view is created.
				BiographyMainFragment.currentArtistName = mapTemp.get("artist_name").trim(); 
				BiographyMainFragment.currentDrawable = Integer.parseInt(mapTemp.get("image").trim()); 
				// creating new fragment
				Fragment fr = new BiographyDetailedFragment(); 
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction(); 
				// Animations must be set before replace for them to apply. addToBackStack lets
				// back navigation return to this list.
				fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right);   
				fragmentTransaction.addToBackStack("BiographyMainFragment");  
				fragmentTransaction.replace(R.id.fragmentPlace, fr);
				fragmentTransaction.commit();
			}
		});
   }
	
	private String getYearFromDateString(String dateStr) {          
		String year = " ";
		// The dot is escaped because split takes a regex. "a.b.c" yields "c", while any other part
		// count yields a single space.
		String[] dateStrSplitArray = dateStr.split("\\.");
		if(dateStrSplitArray.length == 3) 
			year = dateStrSplitArray[2];		
		return year; 
	}
	
	public  String extractName(String drawableName) {
		String pictureName = "";
		// The parts after the third underscore-separated part form the name.
		// "pm_trans_scientists_ab_cd" gives "ab cd", and three or fewer parts give an empty
		// string.
		String[] splitArray = drawableName.split("_");
		if(splitArray.length > 3) {
			for(int i=3;i < splitArray.length;i++) {
				pictureName += splitArray[i]+" "; 
			}
		}
		return pictureName.trim();
	}
	  
	public  Map<Integer, String> findCategoryDrawables(String categoryName)
	    {
	        Map<Integer, String> pictureList = new HashMap<Integer, String>();
	        // Reflects over the generated resource class, where getInt reads each static field's
	        // id; the id is the key and the field name is the value. A field that fails to read is
	        // printed and skipped.
	        Field[] drawables = R.drawable.class.getFields();
	        for (Field field : drawables) {
	            try {
					if (field.getName().startsWith("pm_"+categoryName)) { 
						pictureList.put(field.getInt(field), field.getName());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
	        return pictureList;
	    }  
	
	@Override
	public void onClick(View v) {
		
	}
	
}
