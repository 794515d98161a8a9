/*
 * Binder stub that answers the backport service's remote permission-revocation query by wrapping
 * the caller's callback and handing it to the wrapped service.
 */
package valvovia;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;
import androidx.core.content.UnusedAppRestrictionsBackportCallback;
import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsBinder extends IUnusedAppRestrictionsBackportService.Stub {

    /**
     * Receives every query; it is set once at construction.
     */
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsBinder(UnusedAppRestrictionsBackportService service) {
        this.service = service;
    }

    @Override // androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService
    public final void isPermissionRevocationEnabledForApp(IUnusedAppRestrictionsBackportCallback iUnusedAppRestrictionsBackportCallback) {
        // A null callback ends the call without any result, since there would be nowhere to send
        // the answer.
        if (iUnusedAppRestrictionsBackportCallback == null) {
            return;
        }
        // The wrapper lets the service reply through the backport callback type instead of the raw
        // remote interface.
        this.service.isPermissionRevocationEnabled(new UnusedAppRestrictionsBackportCallback(iUnusedAppRestrictionsBackportCallback));
    }
}
