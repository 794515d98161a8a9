/*
 * Concrete holder for one item view that adds nothing to ViewHolderBase beyond a public
 * constructor.
 */
package valvovia;

import android.view.View;

public final class ViewWrapper extends ViewHolderBase {
    public ViewWrapper(View itemView) {
        super(itemView);
    }
}
