/*
 * Turns a two-argument callback, a value and an error, into the resumption of a suspended
 * coroutine. The kind set at construction decides whether the value is a GidAccount (kind 0) or
 * CaptchaInfo (any other kind). In both cases a null value resumes the continuation with a failure
 * that the provider converts from the error, and a non-null value resumes it with the value.
 */
package valvovia;

import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.objects.CaptchaInfo;
import ru.ralveto.sdk.objects.GidAccount;

public final class GidAccountCallback implements Function2 {
    /**
     * Selects which value type invoke casts to; only 0 and everything else are told apart.
     */
    public final int kind;
    public final GidAccountProvider provider;
    public final SafeContinuation continuation;

    public GidAccountCallback(GidAccountProvider provider, SafeContinuation continuation, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.continuation = continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object throwable) {
        Throwable premierError;
        GidAccountProvider gidAccountProvider = this.provider;
        SafeContinuation safeContinuation = this.continuation;
        switch (this.kind) {
            case 0:
                GidAccount gidAccount = (GidAccount) value;
                Throwable accountError = (Throwable) throwable;
                // The error is used only when the value is null. If both are given, the value wins
                // and the error is ignored.
                if (gidAccount == null) {
                    premierError = GidAccountProvider._access$convertToPremierError(gidAccountProvider, accountError);
                    safeContinuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(premierError)));
                } else {
                    // An instance should be invoked at most once, because SafeContinuation throws
                    // when it is resumed a second time.
                    safeContinuation.resumeWith(Result.constructor_impl(gidAccount));
                }
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, so a kind like 1 or 5 is treated as a
            // captcha callback.
            default:
                CaptchaInfo captchaInfo = (CaptchaInfo) value;
                Throwable captchaError = (Throwable) throwable;
                if (captchaInfo == null) {
                    premierError = GidAccountProvider._access$convertToPremierError(gidAccountProvider, captchaError);
                    safeContinuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(premierError)));
                } else {
                    safeContinuation.resumeWith(Result.constructor_impl(captchaInfo));
                }
                // Both branches return Unit, so the caller learns nothing more; the outcome
                // travels only through the continuation.
                return Unit.INSTANCE;
        }
    }
}
