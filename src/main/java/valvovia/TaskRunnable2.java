/*
 * Runs one static vk2 method on the stored target, chosen by action: 0 calls a, 1 calls c, and any
 * other value calls b.
 */
package valvovia;

import yads.vk2;

public final class TaskRunnable2 implements Runnable {
    public final int action;
    public final vk2 target;

    public TaskRunnable2(vk2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                vk2.a(this.target);
                return;
            case 1:
                vk2.c(this.target);
                return;
            default:
                vk2.b(this.target);
                return;
        }
    }
}
