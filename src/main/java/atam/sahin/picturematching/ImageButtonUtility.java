/*
 * Collects the ImageButtons of a game board with a given card count. The layout holds 13 rows of
 * 10 button ids. Build the object with the board view and the size string, then call initialize()
 * before findButtons(), because findButtons reads buttonMap. findButtons takes the first col ids
 * of the first row rows, reveals each button's invisible grandparent layout and appends the
 * buttons to imageButtonList in row-major order.
 */
package atam.sahin.picturematching;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This class used to manage image buttons in game.
 * 
 * <p>
 * All image buttons are found programmatically and saved into a list.
 * </p>
 * 
 */

public class ImageButtonUtility {

	public View currentView;
	/**
	 * Keys are row indexes 0 to 12; each value lists that row's ten button ids in column order.
	 */
	public Map<Integer, ArrayList<Integer>> buttonMap;
	/**
	 * Parsed card count; only the values tested in findButtons produce a non-empty board.
	 */
	private int gameSize;
	/**
	 * Only appended to, never cleared, so a second findButtons call adds the same buttons again.
	 */
	public ArrayList<ImageButton> imageButtonList;

	public ImageButtonUtility(View view, String gameSize) {
		this.currentView = view;
		// Integer.parseInt throws NumberFormatException for a non-numeric string.
		this.gameSize = Integer.parseInt(gameSize);
		imageButtonList = new ArrayList<ImageButton>();
	}

	// initialize the map
	public void initialize() {
		// Builds a new map on each call, replacing the previous one.
		buttonMap = new HashMap<Integer, ArrayList<Integer>>();
		// Row n holds ids buton(10n) to buton(10n+9); for example row 2 holds buton20 to buton29.
		ArrayList<Integer> rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton0);
		rowImageList.add(R.id.buton1);
		rowImageList.add(R.id.buton2);
		rowImageList.add(R.id.buton3);
		rowImageList.add(R.id.buton4);
		rowImageList.add(R.id.buton5);
		rowImageList.add(R.id.buton6);
		rowImageList.add(R.id.buton7);
		rowImageList.add(R.id.buton8);
		rowImageList.add(R.id.buton9);
		buttonMap.put(0, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton10);
		rowImageList.add(R.id.buton11);
		rowImageList.add(R.id.buton12);
		rowImageList.add(R.id.buton13);
		rowImageList.add(R.id.buton14);
		rowImageList.add(R.id.buton15);
		rowImageList.add(R.id.buton16);
		rowImageList.add(R.id.buton17);
		rowImageList.add(R.id.buton18);
		rowImageList.add(R.id.buton19);
		buttonMap.put(1, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton20);
		rowImageList.add(R.id.buton21);
		rowImageList.add(R.id.buton22);
		rowImageList.add(R.id.buton23);
		rowImageList.add(R.id.buton24);
		rowImageList.add(R.id.buton25);
		rowImageList.add(R.id.buton26);
		rowImageList.add(R.id.buton27);
		rowImageList.add(R.id.buton28);
		rowImageList.add(R.id.buton29);
		buttonMap.put(2, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton30);
		rowImageList.add(R.id.buton31);
		rowImageList.add(R.id.buton32);
		rowImageList.add(R.id.buton33);
		rowImageList.add(R.id.buton34);
		rowImageList.add(R.id.buton35);
		rowImageList.add(R.id.buton36);
		rowImageList.add(R.id.buton37);
		rowImageList.add(R.id.buton38);
		rowImageList.add(R.id.buton39);
		buttonMap.put(3, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton40);
		rowImageList.add(R.id.buton41);
		rowImageList.add(R.id.buton42);
		rowImageList.add(R.id.buton43);
		rowImageList.add(R.id.buton44);
		rowImageList.add(R.id.buton45);
		rowImageList.add(R.id.buton46);
		rowImageList.add(R.id.buton47);
		rowImageList.add(R.id.buton48);
		rowImageList.add(R.id.buton49);
		buttonMap.put(4, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton50);
		rowImageList.add(R.id.buton51);
		rowImageList.add(R.id.buton52);
		rowImageList.add(R.id.buton53);
		rowImageList.add(R.id.buton54);
		rowImageList.add(R.id.buton55);
		rowImageList.add(R.id.buton56);
		rowImageList.add(R.id.buton57);
		rowImageList.add(R.id.buton58);
		rowImageList.add(R.id.buton59);
		buttonMap.put(5, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton60);
		rowImageList.add(R.id.buton61);
		rowImageList.add(R.id.buton62);
		rowImageList.add(R.id.buton63);
		rowImageList.add(R.id.buton64);
		rowImageList.add(R.id.buton65);
		rowImageList.add(R.id.buton66);
		rowImageList.add(R.id.buton67);
		rowImageList.add(R.id.buton68);
		rowImageList.add(R.id.buton69);
		buttonMap.put(6, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton70);
		rowImageList.add(R.id.buton71);
		rowImageList.add(R.id.buton72);
		rowImageList.add(R.id.buton73);
		rowImageList.add(R.id.buton74);
		rowImageList.add(R.id.buton75);
		rowImageList.add(R.id.buton76);
		rowImageList.add(R.id.buton77);
		rowImageList.add(R.id.buton78);
		rowImageList.add(R.id.buton79);
		buttonMap.put(7, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton80);
		rowImageList.add(R.id.buton81);
		rowImageList.add(R.id.buton82);
		rowImageList.add(R.id.buton83);
		rowImageList.add(R.id.buton84);
		rowImageList.add(R.id.buton85);
		rowImageList.add(R.id.buton86);
		rowImageList.add(R.id.buton87);
		rowImageList.add(R.id.buton88);
		rowImageList.add(R.id.buton89);
		buttonMap.put(8, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton90);
		rowImageList.add(R.id.buton91);
		rowImageList.add(R.id.buton92);
		rowImageList.add(R.id.buton93);
		rowImageList.add(R.id.buton94);
		rowImageList.add(R.id.buton95);
		rowImageList.add(R.id.buton96);
		rowImageList.add(R.id.buton97);
		rowImageList.add(R.id.buton98);
		rowImageList.add(R.id.buton99);
		buttonMap.put(9, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton100);
		rowImageList.add(R.id.buton101);
		rowImageList.add(R.id.buton102);
		rowImageList.add(R.id.buton103);
		rowImageList.add(R.id.buton104);
		rowImageList.add(R.id.buton105);
		rowImageList.add(R.id.buton106);
		rowImageList.add(R.id.buton107);
		rowImageList.add(R.id.buton108);
		rowImageList.add(R.id.buton109);
		buttonMap.put(10, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton110);
		rowImageList.add(R.id.buton111);
		rowImageList.add(R.id.buton112);
		rowImageList.add(R.id.buton113);
		rowImageList.add(R.id.buton114);
		rowImageList.add(R.id.buton115);
		rowImageList.add(R.id.buton116);
		rowImageList.add(R.id.buton117);
		rowImageList.add(R.id.buton118);
		rowImageList.add(R.id.buton119);
		buttonMap.put(11, rowImageList);
		rowImageList = new ArrayList<Integer>();
		rowImageList.add(R.id.buton120);
		rowImageList.add(R.id.buton121);
		rowImageList.add(R.id.buton122);
		rowImageList.add(R.id.buton123);
		rowImageList.add(R.id.buton124);
		rowImageList.add(R.id.buton125);
		rowImageList.add(R.id.buton126);
		rowImageList.add(R.id.buton127);
		rowImageList.add(R.id.buton128);
		rowImageList.add(R.id.buton129);
		// Thirteen rows are the most any size uses: 130 is 13 rows of 10.
		buttonMap.put(12, rowImageList);
	}

	// try to find image buttons with using row and col
	public void findButtons() {

		// Both stay 0 for an unlisted size, so the loops below add nothing and imageButtonList
		// stays empty.
		int row = 0;
		int col = 0;

		// Each size equals row times col, for example 88 is 11 by 8, and every pair stays within
		// 13 rows and 10 columns, so the map lookups stay in range.
		if (gameSize == 20) {
			row = 5;
			col = 4;
		} else if (gameSize == 28) {
			row = 7;
			col = 4;
		} else if (gameSize == 30) {
			row = 6;
			col = 5;
		} else if (gameSize == 40) {
			row = 8;
			col = 5;
		} else if (gameSize == 42) {
			row = 7;
			col = 6;
		} else if (gameSize == 48) {
			row = 8;
			col = 6;
		} else if (gameSize == 54) {
			row = 9;
			col = 6;
		} else if (gameSize == 56) {
			row = 8;
			col = 7;
		} else if (gameSize == 60) {
			row = 10;
			col = 6;
		} else if (gameSize == 70) {
			row = 10;
			col = 7;
		} else if (gameSize == 72) {
			row = 9;
			col = 8;
		} else if (gameSize == 80) {
			row = 10;
			col = 8;
		} else if (gameSize == 88) {
			row = 11;
			col = 8;
		} else if (gameSize == 96) {
			row = 12;
			col = 8;
		} else if (gameSize == 108) {
			row = 12;
			col = 9;
		} else if (gameSize == 110) {
			row = 11;
			col = 10;
		} else if (gameSize == 120) {
			row = 12;
			col = 10;
		} else if (gameSize == 130) {
			row = 13;
			col = 10;
		}

		// For size 30 (6 by 5) this walks rows 0 to 5 and takes ids 0 to 4 of each, so the buttons
		// are buton0 to 4, buton10 to 14, and so on up to buton50 to 54, 30 in all.
		for (int i = 0; i < row; i++) {
			ArrayList<Integer> rowImageList = buttonMap.get(i);
			for (int k = 0; k < col; k++) {
				int imageButtonId = rowImageList.get(k);
				ImageButton image = (ImageButton) currentView.findViewById(imageButtonId);
				// The cast requires each button to sit two levels below a LinearLayout; any other
				// grandparent type throws ClassCastException.
				LinearLayout imageGrandparent = (LinearLayout) image.getParent().getParent();
				// Only INVISIBLE is switched to VISIBLE; a GONE container is left as it is.
				if (imageGrandparent.getVisibility() == View.INVISIBLE)
					imageGrandparent.setVisibility(View.VISIBLE);

				// List order follows the row then column walk, so index i is row i / col, column i
				// % col.
				imageButtonList.add(image);
			}
		}
	}

}
