package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.auth.OtpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Checks the code sent by SMS; emits the server's answer, or fails with the request's error.
 */
class CheckOtpUseCase : IFlowUseCase<CheckOtpUseCase.Params, OtpRequest.Response?> {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    class Params(
        val phone: String,
        val otp: String,
        val otpSid: String,
    )

    override fun execute(params: Params): Flow<OtpRequest.Response?> = flow {
        val response = suspendCoroutine<OtpRequest.Response?> { continuation ->
            accountManager.checkOtp(params.phone, params.otp, params.otpSid) { response, error ->
                if (error != null) {
                    continuation.resumeWithException(error)
                } else {
                    continuation.resume(response as? OtpRequest.Response)
                }
            }
        }
        emit(response)
    }
}
