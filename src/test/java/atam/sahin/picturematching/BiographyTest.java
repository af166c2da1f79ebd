/*
 * Checks the biography screens: the quick-action menu opens a list of scientists with life dates
 * and pictures, a row opens that scientist's detail screen, and a second Biography tap there adds
 * no screen. A second test checks, without the UI, how names are cut from drawable names and how
 * ValueComperator sorts drawable ids by those names.
 */
package atam.sahin.picturematching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class BiographyTest {

	@Test
	public void listShowsScientistsInNameOrderAndRowOpensDetail() {
		MainActivity activity = AppStarter.start();
		AppStarter.tapMenu(activity, R.string.quick_action_biography);
		ListView list = (ListView) activity.findViewById(R.id.list);
		// The rows must come in name order, the order the TreeMap keyed through ValueComperator
		// gives.
		assertEquals(3, list.getCount());
		assertRow(list, 0, "Albert Einstein", "14.03.1879-18.04.1955", R.drawable.pm_trans_scientists_albert_einstein);
		// A living scientist has only a birth date, so the dates text ends with the dash and
		// nothing after it.
		assertRow(list, 1, "Katalin Kariko", "17.01.1955-", R.drawable.pm_trans_scientists_katalin_kariko);
		assertRow(list, 2, "Marie Curie", "07.11.1867-04.07.1934", R.drawable.pm_trans_scientists_marie_curie);

		list.performItemClick(list.getChildAt(1), 1, 1);
		AppStarter.idle(0);
		assertTrue(AppStarter.screen(activity) instanceof BiographyDetailedFragment);
		assertEquals(R.drawable.pm_trans_scientists_katalin_kariko, resId((ImageView) activity.findViewById(R.id.image)));
		assertEquals("17.01.1955", text(activity, R.id.birthDateValue));
		// The missing death date shows on the detail screen as the string resource for a living
		// person.
		assertEquals(activity.getString(R.string.biography_live), text(activity, R.id.deathDateValue));
		assertEquals("Szolnok, Hungary", text(activity, R.id.birthPlaceValue));
		assertEquals("Hungarian, American", text(activity, R.id.nationalityValue));
		assertTrue(text(activity, R.id.detailedText).startsWith("Katalin Karikó showed that modified nucleosides"));

		// Biography from a biography screen stacks no second list.
		int screens = activity.getSupportFragmentManager().getBackStackEntryCount();
		AppStarter.tapMenu(activity, R.string.quick_action_biography);
		assertTrue(AppStarter.screen(activity) instanceof BiographyDetailedFragment);
		assertEquals(screens, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void namesComeFromDrawableNamesAndSortByName() {
		BiographyMainFragment fragment = new BiographyMainFragment();
		assertEquals("marie curie", fragment.extractName("pm_trans_scientists_marie_curie"));
		// A drawable name holding only the prefix yields an empty name.
		assertEquals("", fragment.extractName("pm_trans_scientists"));

		// Ids in the reverse of name order, as BiographyMainFragment copies them into its TreeMap.
		Map<Integer, String> pictures = new HashMap<Integer, String>();
		pictures.put(1, "pm_trans_scientists_marie_curie");
		pictures.put(2, "pm_trans_scientists_katalin_kariko");
		pictures.put(3, "pm_trans_scientists_albert_einstein");
		// The TreeMap orders its keys by their names: albert_einstein before katalin_kariko before
		// marie_curie, so the keys come out as 3, 2, 1.
		Map<Integer, String> sorted = new TreeMap<Integer, String>(new ValueComperator(pictures));
		sorted.putAll(pictures);
		assertEquals(Arrays.asList(3, 2, 1), new ArrayList<Integer>(sorted.keySet()));
	}

	private static void assertRow(ListView list, int position, String name, String dates, int picture) {
		View row = list.getChildAt(position);
		assertEquals(name, ((TextView) row.findViewById(R.id.artist_name)).getText().toString());
		assertEquals(dates, ((TextView) row.findViewById(R.id.artist_detail)).getText().toString());
		assertEquals(picture, resId((ImageView) row.findViewById(R.id.list_image)));
	}

	private static int resId(ImageView image) {
		// Robolectric records the resource id each drawable was loaded from, which tells which
		// picture is shown.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
