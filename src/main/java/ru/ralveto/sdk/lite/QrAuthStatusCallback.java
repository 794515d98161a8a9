/*
 * Adapts a two-argument Kotlin function into a QR-auth status handler: it holds the SDK, session
 * id and caller's callback, and passes each status and error together with them to onQrAuthResult.
 */
package ru.ralveto.sdk.lite;

import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.GidSdk;

public final class QrAuthStatusCallback implements Function2 {

    public final GidSdk gidSdk;
    public final Function2 callback;
    public final String sessionId;

    public QrAuthStatusCallback(GidSdk gidSdk, String sessionId, Function2 callback) {
        this.gidSdk = gidSdk;
        this.callback = callback;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object result, Object error) {
        // The invoker must pass a String or null, then a Throwable or null; any other type throws
        // ClassCastException here.
        String status = (String) result;
        Throwable throwable = (Throwable) error;
        return GidSkdLiteExtensionsKt$qrAuthStatus$1.onQrAuthResult(this.gidSdk, this.callback, this.sessionId, status, throwable);
    }
}
