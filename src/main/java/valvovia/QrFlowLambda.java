/*
 * Turns a two-argument result and error callback into a call on one of two extension functions
 * chosen by kind. Kind 0 casts the result to QrInfo and calls e; kind 1 casts it to
 * GidClientConfig and calls i. Both pass the stored sdk, params and callback, plus the error as a
 * Throwable.
 */
package valvovia;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.GidSdk;
import ru.ralveto.sdk.lite.GidSkdLiteExtensionsKt;
import ru.ralveto.sdk.objects.GidClientConfig;
import ru.ralveto.sdk.objects.QrInfo;

public final class QrFlowLambda implements Function2 {
    public final int kind;
    public final GidSdk sdk;
    public final Function2 callback;
    public final Map params;

    /**
     * Only the order of arguments picks the kind: (sdk, params, callback) gives 0, and (sdk,
     * callback, params) gives 1.
     */
    public QrFlowLambda(GidSdk sdk, Map params, Function2 callback) {
        this.kind = 0;
        this.sdk = sdk;
        this.params = params;
        this.callback = callback;
    }

    public QrFlowLambda(GidSdk sdk, Function2 callback, Map params) {
        this.kind = 1;
        this.sdk = sdk;
        this.callback = callback;
        this.params = params;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object error) {
        switch (this.kind) {
            case 0:
                return GidSkdLiteExtensionsKt.e(this.sdk, this.params, this.callback, (QrInfo) result, (Throwable) error);
            default:
                return GidSkdLiteExtensionsKt.i(this.sdk, this.callback, this.params, (GidClientConfig) result, (Throwable) error);
        }
    }
}
