/*
 * Binds the row maps built by BiographyMainFragment to the listviewrow layout. Each map supplies a
 * display name, a detail line and a drawable id stored as a decimal string. A recycled view passed
 * in by the list is reused, and each bound row gets the activity's layout direction. getItem and
 * getItemId both return the position, so callers read the row map from their own copy of the list,
 * as BiographyMainFragment's click handler does.
 */
package atam.sahin.picturematching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class BiographyListAdapter  extends BaseAdapter {

	private MainActivity mainActivity; 
    private ArrayList<HashMap<String,String>> data;
    /**
     * This field is static, so each new adapter replaces the inflater shared by all instances.
     */
    private static LayoutInflater layoutInflater=null;
    
    public BiographyListAdapter(MainActivity mainActivity, ArrayList<HashMap<String,String>> data) {
    	this.mainActivity = mainActivity;
         this.data = data;
         layoutInflater = (LayoutInflater)mainActivity.getSystemService( mainActivity.LAYOUT_INFLATER_SERVICE );
    }
    
    @Override
    public int getCount() {
          return data.size();
    }

    @Override
    public Object getItem(int position) {
          return position;
    }

    @Override
    public long getItemId(int position) {
          return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         View vi=convertView;
         // A recycled view already has the row layout, so only new rows are inflated. Every field
         // is still rebound below, because a recycled row shows an earlier position's data.
         if(convertView==null)
              vi = layoutInflater.inflate(R.layout.listviewrow, null);

         TextView artistName = (TextView)vi.findViewById(R.id.artist_name);
         TextView artistDetail = (TextView)vi.findViewById(R.id.artist_detail); 
         ImageView image=(ImageView)vi.findViewById(R.id.list_image);

         HashMap<String, String> map = data.get(position);

         // Setting all values in ListView
         artistName.setText(convertToTurkishCharacter(map.get("artist_name")));
         // artist_detail is present only when a JSON entry exists for the name.
         artistDetail.setText(map.get("artist_detail"));        
         // The id was written as ""+drawId, so parsing it back gives the resource id.
         image.setImageResource(Integer.parseInt(map.get("image")));
         mainActivity.setCurrentLayoutDirection(vi);
         return vi;
    }
    
    /**
     * Uppercases the first letter of each space-separated word, e.g. "marie curie" becomes "Marie
     * Curie". An empty word, from an empty string or a leading or doubled space, is kept as it is.
     */
    public String convertToTurkishCharacter(String text) {
    	String[] nameArray = text.split(" ");
		String returnText = "";
		for(int i=0;i<nameArray.length;i++) {
			String arrayItem = nameArray[i];
			if(arrayItem.length() > 0)
				arrayItem = Character.toUpperCase(arrayItem.charAt(0)) + arrayItem.substring(1);
			returnText += arrayItem+" ";
		}
		// trim drops the space appended after the last word and any leading blanks. For example, "
		// ab  cd" yields "Ab  Cd", keeping the inner double space.
		return returnText.trim();
    } 
}
