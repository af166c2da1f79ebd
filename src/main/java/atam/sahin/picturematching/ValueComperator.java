package atam.sahin.picturematching;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the keys of a map by their values, so BiographyMainFragment's TreeMap lists the drawable
 * ids in the order of their names.
 */
public class ValueComperator implements Comparator<Integer> {

	private final Map<Integer, String> base;

	public ValueComperator(Map<Integer, String> base) {
		this.base = base;
	}

	@Override
	public int compare(Integer first, Integer second) {
		return base.get(first).compareTo(base.get(second));
	}
}
