/*
 * Auth requirement that carries one flag, isEvtaTiaCouldBeOpened, with equals, hashCode and
 * toString all based on that flag alone.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

import valvovia.ToStringAppender;

public final class RequireAuth extends AuthRequirement {
    public final boolean isEvtaTiaCouldBeOpened;

    public RequireAuth(boolean isEvtaTiaCouldBeOpened) {
        this.isEvtaTiaCouldBeOpened = isEvtaTiaCouldBeOpened;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another RequireAuth can compare equal, and two instances are equal exactly when
        // their flags match.
        if (!(obj instanceof RequireAuth)) {
            return false;
        }
        RequireAuth requireAuth = (RequireAuth) obj;
        return this.isEvtaTiaCouldBeOpened == requireAuth.isEvtaTiaCouldBeOpened;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since instances with the same flag hash alike.
        return Boolean.hashCode(this.isEvtaTiaCouldBeOpened);
    }

    @Override
    public final String toString() {
        return ToStringAppender.concat("RequireAuth(isEvtaTiaCouldBeOpened=", ")", this.isEvtaTiaCouldBeOpened);
    }
}
