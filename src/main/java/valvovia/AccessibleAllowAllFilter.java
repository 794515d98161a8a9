/*
 * Filter that answers true for every accessible object and target, rejecting nothing.
 */
package valvovia;

import java.lang.reflect.AccessibleObject;

public final class AccessibleAllowAllFilter extends AccessibleFilter {
    @Override // valvovia.AccessibleFilter
    public final boolean isAccessible(AccessibleObject accessibleObject, Object obj) {
        return true;
    }
}
