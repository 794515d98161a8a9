/*
 * Adapts a Compose text action-mode callback to the platform ActionMode.Callback2, so a floating
 * text toolbar can drive it. Create, prepare, click and destroy events are forwarded unchanged.
 * Content-rect queries convert the Compose float rectangle to the platform integer Rect.
 */
package valvovia;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback;

public final class TextActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final TextActionModeCallback delegate;

    public TextActionModeCallbackAdapter(TextActionModeCallback textActionModeCallback) {
        this.delegate = textActionModeCallback;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onCreateActionMode(actionMode, menu);
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.delegate.onDestroyActionMode(actionMode);
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        androidx.compose.ui.geometry.Rect contentRect = this.delegate.onGetContentRect(actionMode, view);
        // Each edge is rounded on its own, e.g. a left of 10.5 becomes 11 and a right of 99.4
        // becomes 99. The result goes into the rect the system passed in, not a new one.
        rect.set(Math.round(contentRect.getLeft()), Math.round(contentRect.getTop()), Math.round(contentRect.getRight()), Math.round(contentRect.getBottom()));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
