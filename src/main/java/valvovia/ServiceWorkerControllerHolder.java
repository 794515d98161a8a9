/*
 * Holds a single ServiceWorkerControllerImpl, created during class initialisation and shared
 * through the static field.
 */
package valvovia;

import androidx.webkit.internal.ServiceWorkerControllerImpl;

public abstract class ServiceWorkerControllerHolder {
    public static final ServiceWorkerControllerImpl controller = new ServiceWorkerControllerImpl();
}
