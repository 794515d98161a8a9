/*
 * Removes a stored offset-changed listener from a stored AppBarLayout each time this Function1 is
 * invoked, then returns Unit. The argument is cast to Throwable but never read, so removal happens
 * whatever value is passed, including null.
 */
package valvovia;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.premier.features.onboardings.impl.presentation.popup.tooltip.GlobalScrollStopper$settleAndAwait$2$1$onOffsetChanged$listener$1;

public final class AppBarListenerRemover implements Function1 {

    public final AppBarLayout appBarLayout;
    public final GlobalScrollStopper$settleAndAwait$2$1$onOffsetChanged$listener$1 listener;

    public AppBarListenerRemover(AppBarLayout appBarLayout, GlobalScrollStopper$settleAndAwait$2$1$onOffsetChanged$listener$1 listener) {
        this.appBarLayout = appBarLayout;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        // Detaches the exact listener instance given to the constructor.
        this.appBarLayout.removeOnOffsetChangedListener(this.listener);
        return Unit.INSTANCE;
    }
}
