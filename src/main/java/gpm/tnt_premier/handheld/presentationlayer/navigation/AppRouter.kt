/*
 * Opens app screens, either as pushed dialog fragments or as the system internal-storage settings
 * activity. For the pin-code and authorization screens, a method can suspend until the matching
 * result arrives. Each suspending method pushes its fragment first. It then waits on the shared
 * screenResultDispatcher result flow for the first result of the expected type whose identifier
 * equals the args identifier, and returns that result's isSuccess. If the waiting coroutine is
 * cancelled, a cancel request for the same args goes to the dispatcher before the cancellation is
 * rethrown. The storage-settings route instead returns a deferred that is completed from the
 * intent launch result.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import java.util.concurrent.CancellationException

import kotlin.Result

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import one.premier.base.injector.Injector
import one.premier.base.manager.toast.ToastManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.AuthorizationScreenArgs
import one.premier.base.navigation.args.CreatePinCodeScreenArgs
import one.premier.base.navigation.args.PurchaseSubscriptionScreenArgs
import one.premier.base.navigation.args.RequestPinCodeScreenArgs
import one.premier.base.navigation.results.AuthorizationScreenResult
import one.premier.base.navigation.results.CreatePinCodeScreenResult
import one.premier.base.navigation.results.RequestPinCodeScreenResult
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.base.navigation.utils.BaseRouter
import one.premier.base.navigation.utils.dispatchCancelRequest

/**
 * Предоставляет методы для навигации по экранам и роутерам приложения.
 */
class AppRouter(
    private val screenResultDispatcher: ScreenResultDispatcher
) : BaseRouter(), PinCodeRouter, AuthorizationScreenRouter, PurchaseSubscriptionRouter, InternalStorageSettingsRouter {

    /**
     * Resolved through Injector on first access, which in this class happens only when the
     * settings launch fails.
     */
    private val toastManager: ToastManager by lazy {
        Injector.inject(null, ToastManager::class.java)
    }

    override fun toPurchaseSubscriptionScreen(args: PurchaseSubscriptionScreenArgs) {
        pushFragment("SubscriptionDialogFragment") { SubscriptionDialogFragment.newInstance(args) }
    }

    override fun toProfileRestrictScreen() {
        pushFragment("ContentUnavailableDialog") { ContentUnavailableDialog() }
    }

    /**
     * Returns at once without waiting for the launch. The deferred later becomes true if
     * pushIntent reports a successful Result and false if it reports a failure.
     */
    override fun toInternalStorageSettings(): CompletableDeferred<Boolean> {
        val resultDeferred = CompletableDeferred<Boolean>()

        pushIntent(
            Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ) { result ->
            result.onInternalStorageResult(resultDeferred, this@AppRouter)
        }

        return resultDeferred
    }

    override suspend fun toRequestPinCodeScreen(args: RequestPinCodeScreenArgs): Boolean {
        val resultDispatcher = screenResultDispatcher

        // The fragment is pushed before the wait below starts, so the caller suspends while the
        // dialog is shown.
        pushFragment("RequestPinCodeDialog") { RequestPinCodeDialog.newInstance(args) }

        return try {
            // Filtering by type and identifier ignores results from other screens and from other
            // requests to the same screen. first stops collecting after one match, so each call
            // consumes at most one result.
            resultDispatcher.result
                .filterIsInstance<RequestPinCodeScreenResult>()
                .first { result -> result.identifier == args.identifier }
                .isSuccess
        } catch (e: CancellationException) {
            // Informs the dispatcher that this request was abandoned, then rethrows so the
            // cancellation still reaches the caller.
            resultDispatcher.dispatchCancelRequest(args)
            throw e
        }
    }

    override suspend fun toCreatePinCodeScreen(args: CreatePinCodeScreenArgs): Boolean {
        val resultDispatcher = screenResultDispatcher

        // Same push-then-wait pattern as the pin request, but it matches
        // CreatePinCodeScreenResult.
        pushFragment("PinContentCreationDialogFragment") { PinContentCreationDialogFragment.newInstance(args) }

        return try {
            resultDispatcher.result
                .filterIsInstance<CreatePinCodeScreenResult>()
                .first { result -> result.identifier == args.identifier }
                .isSuccess
        } catch (e: CancellationException) {
            resultDispatcher.dispatchCancelRequest(args)
            throw e
        }
    }

    override fun toAuthorizationScreen(args: AuthorizationScreenArgs) {
        pushFragment("SmsAuthDialogFragment") { SmsAuthDialogFragment.newInstance(args) }
    }

    override suspend fun toAuthorizationScreenAndGetResult(args: AuthorizationScreenArgs): Boolean {
        val resultDispatcher = screenResultDispatcher

        // Reuses the plain authorization route, so both entry points push the same fragment.
        toAuthorizationScreen(args)

        return try {
            resultDispatcher.result
                .filterIsInstance<AuthorizationScreenResult>()
                .first { result -> result.identifier == args.identifier }
                .isSuccess
        } catch (e: CancellationException) {
            resultDispatcher.dispatchCancelRequest(args)
            throw e
        }
    }


    /**
     * Обрабатывает результат запуска активити настроек хранилища [Settings.ACTION_INTERNAL_STORAGE_SETTINGS].
     *
     * @param resultDeferred завершается признаком успешного запуска
     * @param router для вызова тоста в случае ошибки
     */
    private fun Result<*>.onInternalStorageResult(
        resultDeferred: CompletableDeferred<Boolean>,
        router: AppRouter
    ) {
        // Completed exactly once per launch result. For example, a failed launch completes the
        // deferred with false and also shows the error toast; a successful launch completes it
        // with true and shows nothing.
        resultDeferred.complete(isSuccess)
        if (isFailure) {
            router.toastManager.show(R.string.caption_download_settings_activity_error, Toast.LENGTH_LONG)
        }
    }
}
