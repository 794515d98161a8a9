/*
 * Runnable that calls c, a or b on the stored receiver, chosen by variant, always with the same
 * three stored arguments.
 */
package valvovia;

public final class TaskRunnable4 implements Runnable {
    public final int variant;
    public final yads.dn1 receiver;
    public final yads.en1 firstArg;
    public final yads.xf1 secondArg;
    public final yads.jm1 thirdArg;

    public TaskRunnable4(yads.dn1 receiver, yads.en1 firstArg, yads.xf1 secondArg, yads.jm1 thirdArg, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Variant 0 calls c, variant 1 calls a, and any other value calls b.
        switch (this.variant) {
            case 0:
                this.receiver.c(this.firstArg, this.secondArg, this.thirdArg);
                break;
            case 1:
                this.receiver.a(this.firstArg, this.secondArg, this.thirdArg);
                break;
            default:
                this.receiver.b(this.firstArg, this.secondArg, this.thirdArg);
                break;
        }
    }
}
