package valvovia;

import yads.pk0;
import yads.qk0;

public final class DispatchRunnable implements Runnable {
    public final int selector;
    public final qk0 argument;
    public final pk0 target;

    public DispatchRunnable(pk0 target, qk0 argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The mapping is 0→c, 1→a, 2→b, and any other selector→d, which is not alphabetical.
        switch (this.selector) {
            case 0:
                this.target.c(this.argument);
                return;
            case 1:
                this.target.a(this.argument);
                return;
            case 2:
                this.target.b(this.argument);
                return;
            default:
                this.target.d(this.argument);
                return;
        }
    }
}
