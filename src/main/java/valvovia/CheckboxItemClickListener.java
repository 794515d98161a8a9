/*
 * Handles a click on a row of a multi-choice dialog list. It copies the row's checked state from
 * the list view into the dialog params' checked-items array, then reports the position and the new
 * state to the params' checkbox listener along with the holder's dialog.
 */
package valvovia;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckboxItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController$AlertParams params;
    public final AlertController$RecycleListView listView;
    public final DialogHolder holder;

    public CheckboxItemClickListener(AlertController$AlertParams alertController$AlertParams, AlertController$RecycleListView alertController$RecycleListView, DialogHolder alertControllerAlertParamHolder) {
        this.params = alertController$AlertParams;
        this.listView = alertController$RecycleListView;
        this.holder = alertControllerAlertParamHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertController$AlertParams params = this.params;
        boolean[] checkedItems = params.mCheckedItems;
        AbsListView listView = this.listView;
        // With no checked-items array, only the listener is told.
        if (checkedItems != null) {
            checkedItems[position] = listView.isItemChecked(position);
        }
        // The dialog is read from the holder at click time, not at construction, and the listener
        // is called without a null check, so it must be set.
        params.mOnCheckboxClickListener.onClick(this.holder.dialog, position, listView.isItemChecked(position));
    }
}
