/*
 * Routes TLS hostname checks to one of three verifiers chosen by an integer kind fixed at
 * construction.
 */
package npi.spay;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import ru.evtatia.sdk.auth.net.utils.HttpClientUtilsKt;

public final class HostnameVerifierDispatcher implements HostnameVerifier {
    public final int kind;

    public HostnameVerifierDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Kind 0 uses FontCacheKey.verify, kind 1 and every other value go to helper methods named
        // a, and the returned boolean is the verification result for the host.
        switch (this.kind) {
            case 0:
                return FontCacheKey.verify(hostname, session);
            case 1:
                return HttpClientUtilsKt.a(hostname, session);
            default:
                return ru.evtatia.sdk.kassa.payments.http.j_2.a(hostname, session);
        }
    }
}
