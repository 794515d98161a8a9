/*
 * Defers one of two dispatcher actions into a Runnable, with the action chosen by an int fixed at
 * construction.
 */
package valvovia;

import yads.ActionDispatcher;
import yads.DispatchTarget;

public final class DispatchRunnable6 implements Runnable {
    // Selects which dispatcher action to run
    public final int actionType;
    public final ActionDispatcher dispatcher;
    public final DispatchTarget target;

    public DispatchRunnable6(ActionDispatcher actionDispatcher, DispatchTarget dispatchTarget, int i) {
        this.actionType = i;
        this.dispatcher = actionDispatcher;
        this.target = dispatchTarget;
    }

    @Override
    public final void run() {
        // Only 0 selects the primary action; any other value, negative ones included, runs the
        // secondary one.
        switch (this.actionType) {
            case 0:
                ActionDispatcher.dispatchPrimary(this.dispatcher, this.target);
                break;
            default:
                ActionDispatcher.dispatchSecondary(this.dispatcher, this.target);
                break;
        }
    }
}
