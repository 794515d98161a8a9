/*
 * Turns a two-argument callback into the resumption of a suspended coroutine. invoke receives
 * either a SignInOtpInfo or a Throwable. It resumes the stored continuation with an
 * SmsRequestResponse on success, or with a failure otherwise.
 */
package valvovia;

import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider;
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.objects.SignInOtpInfo;

public final class OtpRequestCallback implements Function2 {
    /**
     * A SafeContinuation accepts one resume only; calling invoke a second time on the same
     * callback throws IllegalStateException.
     */
    public final SafeContinuation continuation;
    public final GidAccountProvider provider;

    public OtpRequestCallback(GidAccountProvider gidAccountProvider, SafeContinuation safeContinuation) {
        this.provider = gidAccountProvider;
        this.continuation = safeContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SmsRequestResponse.Result result;
        SignInOtpInfo signInOtpInfo = (SignInOtpInfo) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = this.continuation;
        // Only the info decides the branch. A null info fails the continuation with the provider's
        // conversion of the throwable.
        if (signInOtpInfo == null) {
            Throwable error = GidAccountProvider._access$convertToPremierError(this.provider, throwable);
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
        } else {
            // The wait seconds are boxed into the result, and the OTP sid is set afterwards, so
            // both travel in one response. For example, a wait of 60 gives Result(60).
            result = new SmsRequestResponse.Result(Integer.valueOf(signInOtpInfo.getWaitSeconds()));
            SmsRequestResponse smsRequestResponse = new SmsRequestResponse(result);
            smsRequestResponse.setOtpSid(signInOtpInfo.getOtpSid());
            continuation.resumeWith(Result.constructor_impl(smsRequestResponse));
        }
        return Unit.INSTANCE;
    }
}
