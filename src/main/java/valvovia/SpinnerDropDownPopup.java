/*
 * Drop-down list popup for an AppCompatSpinner: it is anchored to the spinner, modal, and hands
 * item clicks to a PopupItemClickListener. Before each show it sets its width and horizontal
 * offset from the spinner's width, padding and drop-down width setting, plus the padding of its
 * own background. It then shows itself, puts the list into single-choice mode and selects the
 * spinner's current item. When a show call opens a popup that was closed, it adds a global layout
 * listener to the spinner's view tree and a dismiss listener built around that layout listener.
 */
package valvovia;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.ViewUtils;

public final class SpinnerDropDownPopup extends ListPopupWindow implements SpinnerPopup {

    /**
     * Kept next to the superclass copy so that computeContentWidth can measure the items.
     */
    public ListAdapter adapter;
    public final AppCompatSpinner spinner;

    /**
     * Prompt text stored by setPromptText and returned by getHintText; nothing else here reads it.
     */
    public CharSequence hintText;
    public final Rect bounds = new Rect();

    /**
     * Extra horizontal shift: it is added to the computed offset in left-to-right layout and
     * subtracted in right-to-left layout.
     */
    public int horizontalOriginalOffset;

    public SpinnerDropDownPopup(AppCompatSpinner appCompatSpinner, Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.spinner = appCompatSpinner;
        setAnchorView(appCompatSpinner);
        setModal(true);
        setPromptPosition(0);
        setOnItemClickListener(new PopupItemClickListener(this, 0));
    }

    /**
     * Lets other classes run the plain ListPopupWindow.show(), without the sizing and list setup
     * done in show(int, int).
     */
    public static void callSuperShow(SpinnerDropDownPopup popup) {
        popup.superShow();
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final void setHorizontalOriginalOffset(int offset) {
        this.horizontalOriginalOffset = offset;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    /**
     * Uses the spinner's rect i as scratch space for the background padding, so that rect is
     * overwritten on every call.
     */
    public final void computeContentWidth() {
        int horizontalPadding;
        AppCompatSpinner appCompatSpinner = this.spinner;
        Rect rect = appCompatSpinner.i;
        Drawable background = getBackground();
        if (background != null) {
            background.getPadding(rect);
            // The background padding moves the popup outward: right-to-left layout adds the right
            // padding, and left-to-right layout subtracts the left padding.
            horizontalPadding = ViewUtils.isLayoutRtl(appCompatSpinner) ? rect.right : -rect.left;
        } else {
            horizontalPadding = 0;
            // Without a background, the padding is zeroed so that the screen-width cap below
            // subtracts nothing.
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = appCompatSpinner.getPaddingLeft();
        int paddingRight = appCompatSpinner.getPaddingRight();
        int width = appCompatSpinner.getWidth();
        int dropDownWidth = appCompatSpinner.h;
        // -2 and -1 are the platform's WRAP_CONTENT and MATCH_PARENT constants; only WRAP_CONTENT
        // measures the adapter's items.
        if (dropDownWidth == -2) {
            int contentWidth = appCompatSpinner.a((SpinnerAdapter) this.adapter, getBackground());
            // Measured width is capped at the screen width minus the background padding, but is
            // never narrower than the spinner's inner width. For example, content 1200, a 1080
            // screen and padding 20 on each side cap it to 1040, which beats a 268 inner width.
            int maxWidth = appCompatSpinner.getContext().getResources().getDisplayMetrics().widthPixels - rect.left - rect.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(dropDownWidth);
        }
        // Right-to-left aligns the popup's right edge with the spinner's inner right edge: width
        // 300, paddingRight 16, popup width 200, shift 0 and padding 8 give 92.
        setHorizontalOffset(ViewUtils.isLayoutRtl(appCompatSpinner) ? (((width - paddingRight) - getWidth()) - this.horizontalOriginalOffset) + horizontalPadding : paddingLeft + this.horizontalOriginalOffset + horizontalPadding);
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        ViewTreeObserver viewTreeObserver;
        // Read before super.show() so that the listeners are added only when this call opens the
        // popup, not when it refreshes a popup that is already open.
        boolean isShowing = isShowing();
        computeContentWidth();
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not ask for the soft keyboard.
        setInputMethodMode(2);
        super.show();
        ListView listView = getListView();
        // Mode 1 is single choice, so the spinner's selected item appears checked.
        listView.setChoiceMode(1);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        AppCompatSpinner appCompatSpinner = this.spinner;
        setSelection(appCompatSpinner.getSelectedItemPosition());
        // Without a view tree observer no layout tracking is set up, and the popup simply stays
        // shown.
        if (isShowing || (viewTreeObserver = appCompatSpinner.getViewTreeObserver()) == null) {
            return;
        }
        LayoutListener layoutListener = new LayoutListener(this, 2);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        setOnDismissListener(new PopupDismissListener(this, layoutListener));
    }

    private void superShow() {
        super.show();
    }
}
