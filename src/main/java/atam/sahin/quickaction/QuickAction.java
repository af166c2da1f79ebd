package atam.sahin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import atam.sahin.picturematching.ApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu shown under its anchor that lists each action item's icon and title, in the order
 * they were added. A tap on a row tells the listener the row's position and the item's action id;
 * the menu stays open until dismiss() is called or the user taps outside it.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final Context context;
	private final LinearLayout itemList;
	private final PopupWindow popupWindow;
	private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener listener;

	/* orientation is a LinearLayout orientation: LinearLayout.VERTICAL gives a list of rows. */
	public QuickAction(Context context, int orientation) {
		this.context = context;
		itemList = new LinearLayout(context);
		itemList.setOrientation(orientation);
		itemList.setBackgroundColor(Color.WHITE);
		popupWindow = new PopupWindow(itemList, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a tap outside the menu or the Back key close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOutsideTouchable(true);
	}

	public void addActionItem(ActionItem actionItem) {
		final int pos = actionItems.size();
		final int actionId = actionItem.getActionId();
		actionItems.add(actionItem);

		TextView row = new TextView(context);
		int padding = ApplicationUtility.dpToPx(10, context);
		row.setPadding(padding, padding, padding * 2, padding);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setCompoundDrawablePadding(padding);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		row.setTextColor(Color.BLACK);
		row.setText(actionItem.getTitle());
		row.setCompoundDrawablesWithIntrinsicBounds(actionItem.getIcon(), null, null, null);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(QuickAction.this, pos, actionId);
				}
			}
		});
		itemList.addView(row);
	}

	public ActionItem getActionItem(int pos) {
		return actionItems.get(pos);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	/* Shows the menu below the anchor, laid out in the given layout direction. */
	public void show(View anchor, int layoutDirection) {
		itemList.setLayoutDirection(layoutDirection);
		popupWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
