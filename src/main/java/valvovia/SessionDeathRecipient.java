/*
 * Cleans up a browser session when its remote binder dies, by passing the stored token to
 * cleanUpSession on the owner's registry. Type 0 treats the token as a CustomTabsSessionToken and
 * any other type as an AuthTabSessionToken. A token of the other kind therefore fails with
 * ClassCastException.
 */
package valvovia;

import android.os.IBinder;

import androidx.browser.auth.AuthTabSessionToken;
import androidx.browser.customtabs.CustomTabsSessionToken;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final SessionManager owner;
    public final Object token;
    public final int type;

    public SessionDeathRecipient(SessionManager sessionManager, Object obj, int i) {
        this.type = i;
        this.owner = sessionManager;
        this.token = obj;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        switch (this.type) {
            case 0: {
                CustomTabsSessionToken sessionToken = (CustomTabsSessionToken) this.token;
                this.owner.registry.cleanUpSession(sessionToken);
                break;
            }
            default: {
                AuthTabSessionToken sessionToken = (AuthTabSessionToken) this.token;
                this.owner.registry.cleanUpSession(sessionToken);
                break;
            }
        }
    }
}
