/*
 * Click listener shared by two views of a content card, where mode picks the action: 0 expands or
 * collapses the description text, and every other value retries the bookmark view model.
 */
package valvovia;

import android.view.View;

import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView;

import one.premier.handheld.presentationlayer.components.ContentCardComponent;

public final class ContentCardClickListener implements View.OnClickListener {
    public final int mode;

    public final ContentCardComponent component;

    public ContentCardClickListener(ContentCardComponent component, int mode) {
        this.mode = mode;
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                component.getDescriptionText().toggle(true);
                break;
            // This covers every mode except 0, not only 1.
            default:
                component.getBookmarkViewModel().retry();
                break;
        }
    }
}
