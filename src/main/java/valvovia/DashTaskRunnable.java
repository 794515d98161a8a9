/*
 * Runnable bound to an owner and a mode: running it calls the owner's h() when mode is 0 and f()
 * for every other mode.
 */
package valvovia;

import com.monetization.ads.exo.source.dash.i_2;

public final class DashTaskRunnable implements Runnable {
    public final int mode;
    public final i_2 owner;

    public DashTaskRunnable(i_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.h();
                break;
            default:
                this.owner.f();
                break;
        }
    }
}
