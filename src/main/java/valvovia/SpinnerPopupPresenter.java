/*
 * Shows an AppCompatSpinner's choices in a single-choice AlertDialog and handles that dialog's
 * clicks. setAdapter must be called before show, which does nothing without an adapter. show
 * builds a new dialog on each call and stores it so that isShowing and dismiss can reach it.
 * Background, offsets and width are fixed: their setters ignore the argument, and their getters
 * return null or 0.
 */
package valvovia;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerPopupPresenter implements PopupPresenter, DialogInterface.OnClickListener {
    /**
     * Cast from the ListAdapter passed to setAdapter, so any other adapter type throws
     * ClassCastException.
     */
    public DropdownAdapter adapter;
    /**
     * Set by show and cleared by dismiss.
     */
    public AlertDialog dialog;
    public CharSequence prompt;
    public final AppCompatSpinner spinner;

    public SpinnerPopupPresenter(AppCompatSpinner appCompatSpinner) {
        this.spinner = appCompatSpinner;
    }

    @Override // valvovia.PopupPresenter
    public final Drawable getBackground() {
        return null;
    }

    @Override // valvovia.PopupPresenter
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override // valvovia.PopupPresenter
    public final int getVerticalOffset() {
        return 0;
    }

    @Override // valvovia.PopupPresenter
    public final boolean isShowing() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

    /**
     * Selects the clicked row first, fires the item click listener with the adapter's id for that
     * row only if a listener is set, and then closes the dialog.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int position) {
        AppCompatSpinner appCompatSpinner = this.spinner;
        appCompatSpinner.setSelection(position);
        if (appCompatSpinner.getOnItemClickListener() != null) {
            appCompatSpinner.performItemClick(null, position, this.adapter.getItemId(position));
        }
        dismiss();
    }

    @Override // valvovia.PopupPresenter
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = (DropdownAdapter) listAdapter;
    }

    @Override // valvovia.PopupPresenter
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override // valvovia.PopupPresenter
    public final void setHorizontalOffset(int offset) {
    }

    @Override // valvovia.PopupPresenter
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override // valvovia.PopupPresenter
    public final void setVerticalOffset(int offset) {
    }

    @Override // valvovia.PopupPresenter
    public final void dismiss() {
        // Clearing the field makes isShowing return false and turns a second dismiss into a no-op.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.dialog = null;
        }
    }

    @Override // valvovia.PopupPresenter
    public final void setWidth(int width) {
    }

    @Override // valvovia.PopupPresenter
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override // valvovia.PopupPresenter
    public final void show(int textDirection, int textAlignment) {
        // Without an adapter, no dialog is built and nothing is shown.
        if (this.adapter == null) {
            return;
        }
        AppCompatSpinner appCompatSpinner = this.spinner;
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatSpinner.getPopupContext());
        CharSequence charSequence = this.prompt;
        if (charSequence != null) {
            builder.setTitle(charSequence);
        }
        // The spinner's current selection is shown as checked, and this object receives the click.
        AlertDialog create = builder.setSingleChoiceItems(this.adapter, appCompatSpinner.getSelectedItemPosition(), this).create();
        this.dialog = create;
        View listView = create.getListView();
        // Text direction and alignment are applied to the list view before the dialog is shown.
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        this.dialog.show();
    }
}
