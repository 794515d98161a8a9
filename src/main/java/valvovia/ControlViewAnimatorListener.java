/*
 * Relays animator start and end events to a media3 UI controller. On start it calls the
 * controller's i with 3. On end it calls i with 1 in mode 0 and with 2 in any other mode. Then, if
 * the controller's C flag is set, it posts the controller's t runnable to the control view and
 * clears C.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.media3.ui.PlayerControlView;

public final class ControlViewAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;

    public final androidx.media3.ui.l_2 controller;

    public final PlayerControlView controlView;

    /**
     * Mode only changes the value passed to i when the animation ends; every mode passes 3 when it
     * starts.
     */
    public ControlViewAnimatorListener(androidx.media3.ui.l_2 controller, PlayerControlView playerControlView, int i) {
        this.mode = i;
        this.controller = controller;
        this.controlView = playerControlView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        androidx.media3.ui.l_2 controller = this.controller;
        switch (this.mode) {
            case 0:
                controller.i(1);
                if (controller.C) {
                    // View.post queues t on the view's message queue, so t runs after this
                    // callback returns rather than inside it.
                    this.controlView.post(controller.t);
                    // Clearing C means a later end event posts t again only if C has been set anew
                    // in the meantime.
                    controller.C = false;
                    return;
                }
                return;
            case 1:
                controller.i(2);
                if (controller.C) {
                    this.controlView.post(controller.t);
                    controller.C = false;
                    return;
                }
                return;
            default:
                controller.i(2);
                if (controller.C) {
                    this.controlView.post(controller.t);
                    controller.C = false;
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        androidx.media3.ui.l_2 controller = this.controller;
        switch (this.mode) {
            case 0:
                controller.i(3);
                return;
            case 1:
                controller.i(3);
                return;
            default:
                controller.i(3);
                return;
        }
    }
}
