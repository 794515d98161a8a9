/*
 * Supplies views for a view pool by sending each createView call down a branch chosen by a stored
 * type. Types 0 through 17 each call a different static method of DivViewCreator with target. Any
 * other type calls DivTabsBinder.d instead.
 */
package valvovia;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class DivViewFactory implements ViewFactory {
    /**
     * type must agree with target's class: 0 to 17 need a DivViewCreator, and anything else needs
     * a DivTabsBinder, or createView throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DivViewFactory(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // com.yandex.div.internal.viewpool.ViewFactory
    public final View createView() {
        // A new type takes its own case here; negative or out-of-range values fall to the
        // DivTabsBinder branch.
        switch (this.type) {
            case 0:
                return DivViewCreator.j((DivViewCreator) this.target);
            case 1:
                return DivViewCreator.q((DivViewCreator) this.target);
            case 2:
                return DivViewCreator.f((DivViewCreator) this.target);
            case 3:
                return DivViewCreator.p((DivViewCreator) this.target);
            case 4:
                return DivViewCreator.r((DivViewCreator) this.target);
            case 5:
                return DivViewCreator.k((DivViewCreator) this.target);
            case 6:
                return DivViewCreator.i((DivViewCreator) this.target);
            case 7:
                return DivViewCreator.b((DivViewCreator) this.target);
            case 8:
                return DivViewCreator.g((DivViewCreator) this.target);
            case 9:
                return DivViewCreator.l((DivViewCreator) this.target);
            case 10:
                return DivViewCreator.c((DivViewCreator) this.target);
            case 11:
                return DivViewCreator.h((DivViewCreator) this.target);
            case 12:
                return DivViewCreator.n((DivViewCreator) this.target);
            case 13:
                return DivViewCreator.e((DivViewCreator) this.target);
            case 14:
                return DivViewCreator.m((DivViewCreator) this.target);
            case 15:
                return DivViewCreator.d((DivViewCreator) this.target);
            case 16:
                return DivViewCreator.o((DivViewCreator) this.target);
            case 17:
                return DivViewCreator.a((DivViewCreator) this.target);
            default:
                return DivTabsBinder.d((DivTabsBinder) this.target);
        }
    }
}
