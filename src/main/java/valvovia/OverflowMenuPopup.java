/*
 * Shows a menu as an overflow-only popup anchored to a view, styled by the actionOverflowMenuStyle
 * attribute, with the presenter's callback attached. On dismissal it updates the presenter before
 * the helper's own dismissal runs.
 */
package valvovia;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ActionMenuPresenter;

public final class OverflowMenuPopup extends MenuPopupHelper {
    public final ActionMenuPresenter presenter;

    public OverflowMenuPopup(ActionMenuPresenter presenter, Context context, MenuBuilder menuBuilder, View view) {
        this.presenter = presenter;
        super(context, menuBuilder, view, true, R.attr.actionOverflowMenuStyle);
        setGravity(8388613);
        setPresenterCallback(presenter.v);
    }

    @Override // androidx.appcompat.view.menu.MenuPopupHelper
    public final void onDismiss() {
        ActionMenuPresenter presenter = this.presenter;
        // close() is called on the result of b only when a returns non-null, and the presenter's r
        // field is cleared either way.
        if (ActionMenuPresenter.a(presenter) != null) {
            ActionMenuPresenter.b(presenter).close();
        }
        presenter.r = null;
        super.onDismiss();
    }
}
