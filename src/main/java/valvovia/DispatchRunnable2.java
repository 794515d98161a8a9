/*
 * Runnable that, when run, passes its stored target to one of three static methods on yads.hi1,
 * chosen by mode.
 */
package valvovia;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public final yads.hi1 target;

    public DispatchRunnable2(yads.hi1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                yads.hi1.c(this.target);
                return;
            case 1:
                yads.hi1.a(this.target);
                return;
            // Any mode other than 0 or 1, negatives included, takes this branch.
            default:
                yads.hi1.b(this.target);
                return;
        }
    }
}
