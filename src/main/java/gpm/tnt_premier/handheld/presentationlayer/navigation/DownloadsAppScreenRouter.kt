/*
 * Routes the downloads feature to PIN-code, SMS authorization, subscription purchase,
 * content-restriction and internal-storage-settings screens. Fragment screens are pushed through
 * the base router. The three suspend routes then wait on the shared dispatcher's result flow for
 * the first result of the expected type whose identifier matches the args, and return its success
 * flag. If the waiting coroutine is cancelled, a cancel request for those args is dispatched and
 * the cancellation is rethrown. The storage-settings route instead returns a deferred that the
 * intent launch callback completes.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import android.content.Intent
import android.provider.Settings

import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import one.premier.base.manager.toast.ToastManager
import one.premier.base.manager.toast.makeConnectionUnavailable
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
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity

import org.koin.java.KoinJavaComponent

/**
 * The injected dispatcher is shared by all suspend routes: its result flow is where the pushed
 * screens' outcomes are read.
 */
class DownloadsAppScreenRouter(private val screenResultDispatcher: ScreenResultDispatcher) :
    BaseRouter(),
    PinCodeRouter,
    AuthorizationScreenRouter,
    PurchaseSubscriptionRouter,
    InternalStorageSettingsRouter {

    /**
     * inject returns a Lazy, so the ToastManager is resolved only when value is first read, which
     * happens only in the storage-settings failure branch.
     */
    private val toastManager = KoinJavaComponent.getKoin().inject<ToastManager>()

    override suspend fun toRequestPinCodeScreen(args: RequestPinCodeScreenArgs): Boolean {
        // run makes the dispatcher the receiver, which gives result and dispatchCancelRequest to
        // the block; the block's last expression, the success flag, becomes the return value.
        return screenResultDispatcher.run {
            pushFragment("RequestPinCodeDialog") { RequestPinCodeDialog.newInstance(args) }
            try {
                // waits for the result that belongs to this screen transaction
                result
                    .filterIsInstance<RequestPinCodeScreenResult>()
                    .first { it.identifier == args.identifier }
                    .isSuccess
            } catch (e: CancellationException) {
                // A cancel request with the same args is dispatched before rethrowing, and
                // rethrowing keeps the caller cancelled instead of handing back a Boolean.
                dispatchCancelRequest(args)
                throw e
            }
        }
    }

    /**
     * Same wait-and-cancel pattern as toRequestPinCodeScreen, but it matches
     * CreatePinCodeScreenResult.
     */
    override suspend fun toCreatePinCodeScreen(args: CreatePinCodeScreenArgs): Boolean {
        return screenResultDispatcher.run {
            pushFragment("PinContentCreationDialogFragment") { PinContentCreationDialogFragment.newInstance(args) }
            try {
                result
                    .filterIsInstance<CreatePinCodeScreenResult>()
                    .first { it.identifier == args.identifier }
                    .isSuccess
            } catch (e: CancellationException) {
                dispatchCancelRequest(args)
                throw e
            }
        }
    }

    override fun toAuthorizationScreen(args: AuthorizationScreenArgs) {
        // Unlike the other fragment pushes, this one also passes args.parentTag to pushFragment.
        pushFragment("SmsAuthDialogFragment", args.parentTag) { SmsAuthDialogFragment.newInstance(args) }
    }

    override fun toPurchaseSubscriptionScreen(args: PurchaseSubscriptionScreenArgs) {
        // Without a context no intent can be built, so the call returns and does nothing.
        val context = context ?: return
        pushIntent(
            PaymentLauncherActivity.Companion.getIntent(
                context = context,
                identifier = args.identifier
            )
        )
    }

    /**
     * This pushes the dialog through toAuthorizationScreen and then waits. For example, args with
     * identifier X yield true only when an AuthorizationScreenResult with identifier X reports
     * success; results with other identifiers are skipped.
     */
    override suspend fun toAuthorizationScreenAndGetResult(args: AuthorizationScreenArgs): Boolean {
        return screenResultDispatcher.run {
            toAuthorizationScreen(args)
            try {
                result
                    .filterIsInstance<AuthorizationScreenResult>()
                    .first { it.identifier == args.identifier }
                    .isSuccess
            } catch (e: CancellationException) {
                dispatchCancelRequest(args)
                throw e
            }
        }
    }

    /**
     * This is fire-and-forget: no result is awaited for this dialog.
     */
    override fun toProfileRestrictScreen() {
        pushFragment("ContentUnavailableDialog") { ContentUnavailableDialog.newInstance() }
    }

    override fun toInternalStorageSettings(): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        // FLAG_ACTIVITY_NEW_TASK lets the settings activity start outside an existing activity
        // task.
        val intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A settings screen that fails to start counts as failure and shows the connection toast.
        pushIntent(intent) { result ->
            if (result.isSuccess) {
                deferred.complete(true)
            } else {
                deferred.complete(false)
                toastManager.value.makeConnectionUnavailable()
            }
        }
        // The deferred completes only from the result callback above, so awaiting it suspends
        // until the settings screen has been started or has failed to start.
        return deferred
    }
}
