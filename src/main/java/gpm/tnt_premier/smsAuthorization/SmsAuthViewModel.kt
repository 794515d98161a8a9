/*
 * Runs SMS login for a screen. It asks the account manager for a code and publishes each step as
 * an AuthState through LiveData. It verifies the code either by phone and otp or by tokens from
 * the public GID SSO flow. On a successful check it saves the user's data, sends a success metric,
 * clears the OTP requirement, starts a profile refresh and posts AuthSuccess. One-off navigation
 * requests go through a channel exposed by actions(). otpSid is set only by a successful code
 * request, so requestOtp must succeed before checkOtp can send a real sid.
 */
package gpm.tnt_premier.smsAuthorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvenex.postauthscreen.ShowPostAuthScreenUseCase
import gpm.tnt_premier.features.account.businesslayer.flags.GidSsoPublicLocalFlag
import gpm.tnt_premier.features.account.businesslayer.flags.GidSsoPublicRemoteFlag
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded
import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpGidPublicUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetLogoUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.ProceedAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SaveUserPhoneUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SendCompleteAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateProfileConfigUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateUserPinSettingsUseCase
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams
import one.premier.features.pincode.domain.ContentAccessManager
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

class SmsAuthViewModel : ViewModel() {

    companion object {
        const val TAG: String = "SmsAuthViewModel"
    }

    /**
     * Actions are one-shot events; receiveAsFlow over the channel hands each action to a single
     * collector.
     */
    sealed interface Action {
        data object AuthGidSsoFromWeb : Action
        data object AuthGidSso : Action
    }

    /**
     * States run from phone entry, through captcha and code request, to code entry and check, and
     * end in a GID SSO error or in success.
     */
    sealed class AuthState {
        data object PhonePending : AuthState()
        data object PhoneIdle : AuthState()

        data class CaptchaPending(val phone: String, val captchaId: String, val captchaImageBase64: String) : AuthState()
        data object CaptchaError : AuthState()

        data class OtpRequestPending(val phone: String) : AuthState()
        data class OtpRequestError(val throwable: Throwable?) : AuthState()
        /**
         * OtpIdle follows a first code request and ResendedOtpIdle follows a repeated one. Neither
         * is a data class, so two instances with equal values are not equal.
         */
        sealed class OtpState(val phone: String, val waitSeconds: Int) : AuthState()
        class OtpIdle(phone: String, waitSeconds: Int) : OtpState(phone, waitSeconds)
        class ResendedOtpIdle(phone: String, waitSeconds: Int) : OtpState(phone, waitSeconds)
        data class OtpCheckPending(val phone: String, val otp: String) : AuthState()
        data class OtpCheckError(val throwable: Throwable?) : AuthState()

        data class AuthWithGidSsoPublicError(val errorMessage: String) : AuthState()

        data object AuthSuccess : AuthState()
    }

    /**
     * Each injected dependency is resolved lazily from the global Koin container on first use, not
     * when the view model is built.
     */
    private val scope by KoinJavaComponent.getKoin().inject<CoroutineScope>()
    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
    private val checkOtpUseCase by KoinJavaComponent.getKoin().inject<CheckOtpUseCase>()
    private val checkOtpGidPublicUseCase by KoinJavaComponent.getKoin().inject<CheckOtpGidPublicUseCase>()
    private val updateUserPinSettingsUseCase by KoinJavaComponent.getKoin().inject<UpdateUserPinSettingsUseCase>()
    private val saveUserPhoneUseCase by KoinJavaComponent.getKoin().inject<SaveUserPhoneUseCase>()
    private val proceedAuthUseCase by KoinJavaComponent.getKoin().inject<ProceedAuthUseCase>()
    private val sendCompleteAuthUseCase by KoinJavaComponent.getKoin().inject<SendCompleteAuthUseCase>()
    private val getProductsUseCase by KoinJavaComponent.getKoin().inject<GetProductsUseCase>()
    private val getSubscriptionsUseCase by KoinJavaComponent.getKoin().inject<GetSubscriptionsUseCase>()
    private val updateProfileConfigUseCase by KoinJavaComponent.getKoin().inject<UpdateProfileConfigUseCase>()
    private val showPostAuthScreenUseCase by KoinJavaComponent.getKoin().inject<ShowPostAuthScreenUseCase>()
    private val businessMetricsFeature by KoinJavaComponent.getKoin().inject<BusinessMetricsFeature>()
    private val contentAccessManager by KoinJavaComponent.getKoin().inject<ContentAccessManager>()
    private val getLogoUseCase = GetLogoUseCase()
    /**
     * This flag is public and built directly rather than injected, so the screen can read it.
     */
    val gidSsoPublicRemoteFlag = GidSsoPublicRemoteFlag()
    private val gidSsoPublicLocalFlag = GidSsoPublicLocalFlag()
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()
    private val downloadManager by KoinJavaComponent.getKoin().inject<DownloadFeature>()

    /**
     * Values are posted, so they may come from any thread. If several posts happen before the main
     * thread runs, only the last one is delivered.
     */
    private val authStateData = MutableLiveData<AuthState>()
    fun authState(): LiveData<AuthState> = authStateData
    /**
     * Created with the default Channel(), which has no buffer, so each send suspends until a
     * collector receives it.
     */
    internal val actionChannel = Channel<Action>()
    fun actions(): Flow<Action> = actionChannel.receiveAsFlow()

    /**
     * The config is lazy, so accountManager is not queried until legalAgreement is first called.
     */
    private val appConfigState by lazy{accountManager.appConfig()}

    private var countDownTimer: CodeTimeoutCountDownTimer? = null

    // sid из ответа на запрос кода, нужен для проверки кода в checkOtp
    private var otpSid: String = ""

    fun legalAgreement() = appConfigState.loaded().map {
        it.result.agreement
    }

    /**
     * Every state change goes through postValue, for the same reason as above.
     */
    private fun moveToState(state: AuthState) {
        authStateData.postValue(state)
    }

    /**
     * There is no onStart, so no pending state is posted here. catch sits before map and onEach,
     * so it handles only failures of the token check itself. Exceptions thrown by the steps in
     * onEach do not pass through it.
     */
    fun checkOpenAuthToken(phone: String, accessToken: String, tokenType: String, refreshToken: String) {
        checkOtpGidPublicUseCase.execute(CheckOtpGidPublicUseCase.Params(accessToken, tokenType, refreshToken))
            .catch { error ->
                val errorMessage = errorHandler.handleWithMessage(error, TAG)
                // errorHandler turns the throwable into a text message that the UI can show.
                moveToState(AuthState.AuthWithGidSsoPublicError(errorMessage))
            }
            .map { it?.result }
            .onEach { newResult ->
                updateUserPinSettingsUseCase()
                // The pin settings update, the phone save, proceedAuth and the completion call run
                // in this order inside one onEach.
                saveUserPhoneUseCase.execute(SaveUserPhoneUseCase.Params(phone))
                proceedAuthUseCase.execute(newResult)
                sendCompleteAuthUseCase.execute()

                businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildSuccess("Флоу авторизации GID SSO Redirect успешно завершен"))
                contentAccessManager.setRequiredOtpVerify(false)
                // true marks this as the GID SSO flow. isNewUser is null when the result is null.
                updateProfile(true, newResult?.isCreatedUser)

                // updateProfile only launches its flows in another scope, so AuthSuccess can be
                // posted before the refresh finishes.
                moveToState(AuthState.AuthSuccess)
            }.launchIn(viewModelScope)
    }

    /**
     * The request carries whatever otpSid holds when this is called. onStart posts OtpCheckPending
     * before the request runs.
     */
    fun checkOtp(phone: String, otp: String) {
        checkOtpUseCase.execute(CheckOtpUseCase.Params(phone, otp, otpSid))
            .onStart {
                moveToState(AuthState.OtpCheckPending(phone, otp))
            }
            .catch { error ->
                moveToState(AuthState.OtpCheckError(error))
            }
            .map { it?.result }
            .onEach { newResult ->
                updateUserPinSettingsUseCase()
                saveUserPhoneUseCase.execute(SaveUserPhoneUseCase.Params(phone))
                proceedAuthUseCase.execute(newResult)
                sendCompleteAuthUseCase.execute()

                businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildSuccess("Флоу авторизации успешно завершен"))
                contentAccessManager.setRequiredOtpVerify(false)
                // false marks this as the SMS flow, which selects the post-auth screen parameters.
                updateProfile(false, newResult?.isCreatedUser)

                moveToState(AuthState.AuthSuccess)
            }.launchIn(viewModelScope)
    }

    /**
     * This swallows errors and ignores emitted values. collect suspends until the flow completes,
     * so the steps that follow it wait.
     */
    private suspend fun updateUserPinSettingsUseCase() {
        updateUserPinSettingsUseCase.execute(Unit)
            .catch { }
            .collect { }
    }

    /**
     * All three flows run in the injected scope, which onCleared does not cancel. The results of
     * products and subscriptions are not used here. The post-auth screen is requested once for
     * each value the profile-config update emits, and not at all if that update fails.
     */
    private fun updateProfile(isGidSsoAuth: Boolean, isNewUser: Boolean?) {
        getProductsUseCase.execute(GetProductsUseCase.Params(true, false)).launchIn(scope)
        getSubscriptionsUseCase.execute(GetSubscriptionsUseCase.Params(false, true)).launchIn(scope)
        updateProfileConfigUseCase.execute(Unit)
            .catch { }
            .onEach { showPostAuthScreen(isGidSsoAuth, isNewUser) }
            .launchIn(scope)
    }

    /**
     * Failures are swallowed, so a failed post-auth step leaves the screen unchanged.
     */
    private fun showPostAuthScreen(isGidSsoAuth: Boolean, isNewUser: Boolean?) {
        showPostAuthScreenUseCase.execute(
            ShowPostAuthScreenUseCase.Params(isGidSsoAuth = isGidSsoAuth, isNewUser = isNewUser)
        )
            .catch { }
            .launchIn(scope)
    }

    /**
     * Cases are checked in this order: a captcha in the response wins even when an error is also
     * present. Next comes the error, then a resend that has otp info. Anything else goes to
     * handleCaptchaResponse. Example: a first request whose result has no waitSeconds gives
     * OtpInfo(sid, 60) and then OtpIdle(phone, 60). A repeated request that has no result and no
     * error gives CaptchaError.
     */
    fun requestOtp(phone: String, isRepeated: Boolean = false) {
        authStateData.postValue(AuthState.OtpRequestPending(phone))
        accountManager.smsRequest(phone) { response, error ->
            val captchaImageBase64 = response?.captchaImageBase64
            val captchaId = response?.captchaId
            // otpInfo exists only when the response has a result. A missing waitSeconds falls back
            // to 60.
            val otpInfo = response?.result?.let { OtpInfo(response.otpSid, it.waitSeconds ?: 60) }
            if (!captchaImageBase64.isNullOrEmpty() && !captchaId.isNullOrEmpty()) {
                moveToState(AuthState.CaptchaPending(phone, captchaId, captchaImageBase64))
            } else if (error != null) {
                moveToState(AuthState.OtpRequestError(error))
            } else if (isRepeated && otpInfo != null) {
                otpSid = otpInfo.otpSid
                moveToState(AuthState.ResendedOtpIdle(phone, otpInfo.waitSeconds))
            } else {
                handleCaptchaResponse(phone, otpInfo)
            }
        }
    }

    /**
     * cancel stops the ticks, and onFinish is then called directly, so the finish callback fires
     * at once. The field keeps the timer, so a second call fires the callback again.
     */
    fun stopCountingCodeTimeout() {
        countDownTimer?.let {
            it.cancel()
            it.onFinish()
        }
    }

    /**
     * The previous timer is cancelled so that only one timer ticks at a time. Example: waitSeconds
     * 60 gives 60000 ms with ticks every 1000 ms.
     */
    fun countDownUntilCodeTimeout(waitSeconds: Int, onCountDown: (Int) -> Unit, onFinish: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = CodeTimeoutCountDownTimer(
            millisInFuture = TimeUnit.SECONDS.toMillis(waitSeconds.toLong()),
            countDownInterval = TimeUnit.SECONDS.toMillis(1),
            onCountDown = onCountDown,
            onFinishCallback = onFinish,
        ).apply { start() }
    }

    /**
     * Cancelling stops ticks and the finish callback from reaching a screen that is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    fun getLogoUrl() = getLogoUseCase.execute(Unit)

    fun lastSavedPhone() = accountManager.lastSavedPhone()

    /**
     * otpSid is updated only when both the phone and otpInfo are present. If either is null, the
     * result is CaptchaError and the previous sid is kept.
     */
    fun handleCaptchaResponse(phone: String?, otpInfo: OtpInfo?) {

        val authState =
            if(otpInfo!= null && phone != null) {
                otpSid = otpInfo.otpSid
                AuthState.OtpIdle(phone, otpInfo.waitSeconds)
            }
            else
                AuthState.CaptchaError

        authStateData.postValue(authState)
    }

    /**
     * The WEB flow skips the flag checks entirely. Otherwise the phone-entry state is posted only
     * when the forced local flag and the remote public flag are both off. If either flag is on,
     * AuthGidSso is sent.
     */
    fun moveToEnterPhone(ssoFlowName: SsoFlowName?) {
        if (ssoFlowName == SsoFlowName.WEB) {
            // The suspended send runs in viewModelScope, so it is dropped if the view model is
            // cleared before anyone collects it.
            viewModelScope.launch {
                actionChannel.send(Action.AuthGidSsoFromWeb)
            }
            return
        }

        if (!gidSsoPublicLocalFlag.isForcedAuthWithGidSsoEnabled() && !gidSsoPublicRemoteFlag.isAuthWithGidSsoPublic()) {
            authStateData.postValue(AuthState.PhoneIdle)
            return
        }

        viewModelScope.launch {
            actionChannel.send(Action.AuthGidSso)
        }
    }
}
