/*
 * Adapts a platform controllable-insets listener to a WindowInsetsControllerCompat one, forwarding
 * events only from the controller held in the wrapped r object.
 */
package valvovia;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsControllerListenerAdapter implements WindowInsetsController.OnControllableInsetsChangedListener {

    public final androidx.core.view.r controllerImpl;

    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    public InsetsControllerListenerAdapter(androidx.core.view.r controllerImpl, WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener) {
        this.controllerImpl = controllerImpl;
        this.listener = listener;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        androidx.core.view.r impl = this.controllerImpl;
        // Events whose controller is not the same instance as impl.b are dropped; matching ones
        // are forwarded with impl.a in its place.
        if(impl.b == controller) {
            this.listener.onControllableInsetsChanged(impl.a, typeMask);
        }
    }
}
