/*
 * Collects, by reflection over R.drawable, the resource ids of the pictures for one category into
 * the public pictureList.
 */
package atam.sahin.picturematching;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DrawableUtility {
	
	public ArrayList<Integer> pictureList;
	public View currentView;
	public String category;

	public DrawableUtility(View view) {
		super();
		currentView = view;
		pictureList = new ArrayList<Integer>();
	}
	
	
	public void findCategoryDrawables(String categoryName)
    {
        Field[] drawables = R.drawable.class.getFields();
        for (Field field : drawables) {
            try {
				// When categoryName equals the mixed_name_in_drawable string, every pm_ field
				// matches; MainActivity.resources must be set before this runs. Repeated calls
				// append to the list and keep duplicates.
				if (field.getName().startsWith("pm_") && 
						categoryName.equals(MainActivity.resources.getString(R.string.mixed_name_in_drawable))) {  
					pictureList.add(field.getInt(field));
				}
				else if (field.getName().startsWith("pm_"+categoryName)) { 
					pictureList.add(field.getInt(field));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
}
