/*
 * Runs one static jm method on the stored target, chosen by action: 0 calls a, 1 calls b, 2 calls
 * d, and any other value calls c.
 */
package valvovia;

import yads.jm;

public final class OpcodeRunnable implements Runnable {
    public final int action;
    public final jm target;

    public OpcodeRunnable(jm target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                jm.a(this.target);
                return;
            case 1:
                jm.b(this.target);
                return;
            case 2:
                jm.d(this.target);
                return;
            default:
                jm.c(this.target);
                return;
        }
    }
}
