/*
 * Thread factory whose kind is fixed at construction: 0 yields a PriorityThread and any other
 * value yields a DefaultThread, each wrapping the runnable.
 */
package valvovia;

import java.util.concurrent.ThreadFactory;

public final class SwitchingThreadFactory implements ThreadFactory {
    public final int kind;

    public SwitchingThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new PriorityThread(runnable);
            default:
                return new DefaultThread(runnable);
        }
    }
}
