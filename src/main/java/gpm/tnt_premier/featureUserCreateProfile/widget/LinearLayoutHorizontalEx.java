/*
 * A RecyclerView LinearLayoutManager that stops focus moving past the last attached child. A right
 * press in horizontal layout, or a down press in vertical layout, keeps focus on that child. Every
 * other focus search falls through to the default behaviour.
 */
package gpm.tnt_premier.featureUserCreateProfile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutHorizontalEx extends LinearLayoutManager {

    public LinearLayoutHorizontalEx(Context context) {
        super(context);
    }

    public LinearLayoutHorizontalEx(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutHorizontalEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        if (getOrientation() == HORIZONTAL) {
            if (direction == View.FOCUS_RIGHT) {
                // Compares the focused view with the last child currently attached to the layout,
                // not with the adapter's last item.
                if (getChildAt(getChildCount() - 1) == focused) {
                    // Returning the focused view reports the search as handled, so focus stays put
                    // instead of leaving the list.
                    return focused;
                }
            }
        } else if (getOrientation() == VERTICAL) {
            if (direction == View.FOCUS_DOWN) {
                if (getChildAt(getChildCount() - 1) == focused) {
                    return focused;
                }
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
