/*
 * Draws a divider under preference rows in a RecyclerView and reserves space for it. Both
 * getItemOffsets and onDrawOver ask shouldDrawDivider, so the gap and the drawn line appear under
 * the same rows. The divider and its height are read from the public fields each time, so changes
 * take effect on the next layout or draw.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int dividerHeight;
    public final PreferenceFragmentCompat fragment;
    public boolean drawDividerAfterLast = true;

    public PreferenceDividerDecoration(PreferenceFragmentCompat preferenceFragmentCompat) {
        this.fragment = preferenceFragmentCompat;
    }

    /**
     * True only when this row's holder is a PreferenceViewHolder allowing a divider below and the
     * next attached child allows one above; a non-preference holder on either side suppresses it.
     */
    public final boolean shouldDrawDivider(RecyclerView recyclerView, View view) {
        boolean dividerAllowedBelow;
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if ((childViewHolder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) childViewHolder).isDividerAllowedBelow()) {
            dividerAllowedBelow = true;
        } else {
            dividerAllowedBelow = false;
        }
        if (!dividerAllowedBelow) {
            return false;
        }
        boolean nextAllowsDivider = this.drawDividerAfterLast;
        // Index among attached children, so the last visible row, not the last adapter item, falls
        // back to drawDividerAfterLast.
        int indexOfChild = recyclerView.indexOfChild(view);
        // A following item decides whether the divider is drawn; the last item uses the flag.
        if (indexOfChild < recyclerView.getChildCount() - 1) {
            RecyclerView.ViewHolder nextViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(indexOfChild + 1));
            nextAllowsDivider = (nextViewHolder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) nextViewHolder).isDividerAllowedAbove();
        }
        return nextAllowsDivider;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (shouldDrawDivider(recyclerView, view)) {
            // Space is reserved even when divider is null, leaving an empty gap of dividerHeight.
            rect.bottom = this.dividerHeight;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.divider == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        int width = recyclerView.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (shouldDrawDivider(recyclerView, childAt)) {
                // getY includes translation, so the divider follows moved rows; a row at y 100
                // with height 48 and dividerHeight 2 gets bounds 0, 148, width, 150.
                int y = ((int) childAt.getY()) + childAt.getHeight();
                this.divider.setBounds(0, y, width, this.dividerHeight + y);
                this.divider.draw(canvas);
            }
        }
    }
}
