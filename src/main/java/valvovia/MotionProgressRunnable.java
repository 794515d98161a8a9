/*
 * Holds a single touchAnimateTo call for later, reached through the owner's b.j fields and passing
 * mode 5, end position 1.0f and the velocity captured at construction.
 */
package valvovia;

public final class MotionProgressRunnable implements Runnable {
    public final androidx.constraintlayout.helper.widget.a_2 owner;
    public final float velocity;

    public MotionProgressRunnable(androidx.constraintlayout.helper.widget.a_2 owner, float velocity) {
        this.owner = owner;
        this.velocity = velocity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.b.j.touchAnimateTo(5, 1.0f, this.velocity);
    }
}
