/*
 * Holder that passes its view to the base class and adds no behaviour of its own.
 */
package valvovia;

import android.view.View;

public final class ViewContainer extends ViewHolderBase {

    public ViewContainer(View view) {
        super(view);
    }
}
