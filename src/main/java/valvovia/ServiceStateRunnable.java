/*
 * Runs either the start step (variant 0) or the stop step (any other variant) for a g_2 service.
 * Each step holds the service's lock while startUp or shutDown runs, and reports the outcome
 * through notifyStarted, notifyStopped or notifyFailed.
 */
package valvovia;

import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.g_2;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceStateRunnable implements Runnable {
    public final int variant;
    public final g_2 service;

    public ServiceStateRunnable(g_2 service, int i) {
        this.variant = i;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                g_2 service = this.service;
                service.r.lock();
                try {
                    service.t.startUp();
                    Objects.requireNonNull(service.q);
                    // Scheduling happens only after startUp returns; its result is kept so the
                    // failure path below can cancel it if a later step throws.
                    service.p = service.t.scheduler().a(service.t.a, service.q, service.s);
                    service.notifyStarted();
                } catch (Throwable th) {
                    GroupSourceScope.handleThrowable(th);
                    service.notifyFailed(th);
                    if (service.p != null) {
                        service.p.cancel();
                    }
                } finally {
                    service.r.unlock();
                }
                return;
            }
            default: {
                g_2 service = this.service;
                ReentrantLock lock = service.r;
                try {
                    lock.lock();
                    try {
                        // Stop work runs only while the service is STOPPING; otherwise the task
                        // returns, with the finally block still releasing the lock.
                        if (service.state() != Service.State.STOPPING) {
                            return;
                        }
                        service.t.shutDown();
                    } finally {
                        lock.unlock();
                    }
                    // notifyStopped is called only after the lock has been released.
                    service.notifyStopped();
                } catch (Throwable th) {
                    GroupSourceScope.handleThrowable(th);
                    service.notifyFailed(th);
                }
                return;
            }
        }
    }
}
