/*
 * Binder wrapping a service reference, which getService returns to whoever holds the binder.
 */
package valvovia;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public final BoundService service;

    public ServiceBinder(BoundService boundService) {
        this.service = boundService;
    }

    public final BoundService getService() {
        return this.service;
    }
}
