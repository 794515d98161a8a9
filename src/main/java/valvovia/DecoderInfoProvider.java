/*
 * Implements qk1 by passing the mime type and both flags unchanged to yk1.a and returning its
 * list.
 */
package valvovia;

import java.util.List;

public final class DecoderInfoProvider implements yads.qk1 {
    @Override // yads.qk1
    public final List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws yads.tk1 {
        return yads.yk1.a(mimeType, secure, tunneling);
    }
}
