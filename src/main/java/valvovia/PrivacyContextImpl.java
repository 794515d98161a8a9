/*
 * Value holder for one nullable ExternalPRequestContext, implementing ExternalPrivacyContext with
 * value equality, a matching hash and a readable string form.
 */
package valvovia;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

public final class PrivacyContextImpl extends ExternalPrivacyContext {
    public final ExternalPRequestContext prequest;

    public PrivacyContextImpl(ExternalPRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any ExternalPrivacyContext can equal this one, compared through getPrequest, and two
        // null prequests count as equal.
        if (other instanceof ExternalPrivacyContext) {
            ExternalPRequestContext externalPRequestContext = this.prequest;
            ExternalPRequestContext externalPRequestContextPrequest = ((ExternalPrivacyContext) other).getPrequest();
            if (externalPRequestContext == null) {
                if (externalPRequestContextPrequest == null) {
                    return true;
                }
            } else if (externalPRequestContext.equals(externalPRequestContextPrequest)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.datatransport.cct.internal.ExternalPrivacyContext
    public final ExternalPRequestContext getPrequest() {
        return this.prequest;
    }

    @Override
    public final int hashCode() {
        ExternalPRequestContext externalPRequestContext = this.prequest;
        // The hash is prequest's hash, or 0 when null, XORed with 1000003; a null prequest hashes
        // to 1000003, and equal prequests give equal hashes, as equals needs.
        return (externalPRequestContext == null ? 0 : externalPRequestContext.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
