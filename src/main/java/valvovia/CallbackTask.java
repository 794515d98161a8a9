/*
 * Deferred call that passes two ints and a long to the static a method of yads.un0 or yads.vn0,
 * casting the stored target to match the kind.
 */
package valvovia;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final long longValue;
    public final Object target;

    public CallbackTask(Object obj, int i, int i2, long j, int i3) {
        this.kind = i3;
        this.target = obj;
        this.firstValue = i;
        this.secondValue = i2;
        this.longValue = j;
    }

    @Override
    public final void run() {
        // Kind 0 selects un0 and any other value selects vn0; a target of the wrong type fails
        // with ClassCastException here, not at construction.
        switch (this.kind) {
            case 0:
                yads.un0.a((yads.un0) this.target, this.firstValue, this.secondValue, this.longValue);
                return;
            default:
                yads.vn0.a((yads.vn0) this.target, this.firstValue, this.secondValue, this.longValue);
                return;
        }
    }
}
