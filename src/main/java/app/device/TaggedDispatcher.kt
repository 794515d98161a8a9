/*
 * Makes one class stand in for many callback interfaces from Android, media, ads, Sentry and Play
 * services tasks. Each callback casts the stored target to the concrete type it expects and
 * forwards the call. Where several callbacks share one method signature, the mode number picks the
 * branch: accept with a class, onActivityResult, onFragmentResult and run(IScope) branch on it,
 * while the other methods ignore it and assume a single target type. A target that does not match
 * the mode's branch fails only when the cast runs at callback time, so callers must pair each mode
 * with the type that branch casts to.
 */
package app.device

import android.app.Activity
import android.os.Bundle
import android.telephony.CellIdentityNr
import android.telephony.ServiceState
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.RankingDataComparator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.models.ContentUnavailableDialogViewModel
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.o
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.hints.DiskFlushNotification
import io.sentry.transport.RateLimiter
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils
import kotlinx.coroutines.launch
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexExoPlayer
import valvovia.DelegatingFunctionInvoker
import valvovia.Exo2Decoder
import valvovia.Exo2OutputBuffer
import valvovia.Media3Decoder
import valvovia.Media3OutputBuffer
import valvovia.PlayerFragmentLaunchBlock
import valvovia.ServiceConnectionHolder
import one.premier.features.player.presentation.BasePlayerActivity
import one.premier.features.player.presentation.BasePlayerFragment
import one.premier.features.userreactions.R
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.dialogs.ContentCardEnableNotificationDialog
import one.premier.handheld.util.notificationSnackBar
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.AdEngineFSM
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction

/**
 * Shared callback adapter: [mode] selects which behaviour a callback method runs where several
 * share one method, and [target] is the object the call is forwarded to.
 */
class TaggedDispatcher(
    val target: Any,
    val mode: Int,
) :
    EventSink,
    ResultReceiver2,
    ScopeCallback,
    HintUtils.SentryConsumer<Any>,
    HintUtils.SentryHintFallback,
    ContentProgressProvider,
    YandexExoPlayer.AdPlayerGetDurationInterface,
    ActivityResultCallback<Any?>,
    SharedElementCallback.OnSharedElementsReadyListener,
    PlayerMessage.Target,
    FragmentResultListener,
    RankingDataComparator.InvalidationListener,
    AccessibilityViewCommand,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    androidx.media3.decoder.DecoderOutputBuffer.Owner<androidx.media3.decoder.DecoderOutputBuffer>,
    SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<TrustedWebActivityServiceConnection>,
    Continuation<Any?, Any?> {

    /**
     * Fixes mode to 2 so that run(IScope) takes the branch that hands the transaction to the
     * scope.
     */
    constructor(integration: ActivityLifecycleIntegration, transaction: ITransaction) : this(transaction, 2)

    /**
     * Mode 6 logs through the target logger that value is not an instance of clazz. Every other
     * mode forwards value alone to a nullable consumer and drops clazz.
     */
    override fun accept(value: Any?, clazz: Class<*>) {
        when (mode) {
            6 -> LogUtils.logNotInstanceOf(
                clazz,
                value,
                target as ILogger
            )

            else -> (target as HintUtils.SentryNullableConsumer<Any?>).accept(value)
        }
    }

    /**
     * Two overloads exist because the media3 and older decoder Owner interfaces are distinct
     * types. Each one downcasts the buffer to its decoder's own subclass, so a foreign buffer
     * fails the cast.
     */
    override fun releaseOutputBuffer(buffer: androidx.media3.decoder.DecoderOutputBuffer) {
        (target as Media3Decoder).releaseOutputBuffer(buffer as Media3OutputBuffer)
    }

    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (target as Exo2Decoder).releaseOutputBuffer(buffer as Exo2OutputBuffer)
    }

    /**
     * Marks the hint as flushed before logging at debug level through the limiter's options
     * logger. t must be a DiskFlushNotification or the cast fails.
     */
    override fun accept(t: Any) {
        val rateLimiter = target as RateLimiter
        val diskFlushNotification = t as DiskFlushNotification
        diskFlushNotification.markFlushed()
        rateLimiter.options.logger.log(
            SentryLevel.DEBUG,
            "Disk flush envelope fired due to rate limit"
        )
    }

    override fun onServiceStateChanged(state: ServiceState?) {
        (target as ServiceStateReader).onServiceStateChanged(state)
    }

    /**
     * Resolves the future from the holder's state. State 0 queues the completer, 1 completes it at
     * once with the stored connection, 2 and 3 throw (3 rethrows the stored failure) and any other
     * value is rejected as invalid. The returned string only tags the future for debugging, for
     * example "ConnectionHolder, state = 0" for a queued completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<TrustedWebActivityServiceConnection>): Any? {
        val connectionHolder = target as ServiceConnectionHolder
        val i = connectionHolder.state
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    throw IllegalStateException("Service has been disconnected.")
                }
                if (i != 3) {
                    throw IllegalStateException("Connection state is invalid")
                }
                throw connectionHolder.failure
            }
            val connection = connectionHolder.connection
            // State 1 with no connection is treated as an inconsistent holder rather than
            // completing the future with null.
            connection ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
            completer.set(connection)
        } else {
            connectionHolder.completers.add(completer)
        }
        return "ConnectionHolder, state = ${connectionHolder.state}"
    }

    /**
     * Returns the tracking area code of the NR cell identity, boxed as Any.
     */
    override fun get(): Any {
        return (target as CellIdentityNr).tac
    }

    /**
     * Progress is recomputed from the target view by its helper on every call, so nothing is
     * cached here.
     */
    override fun getContentProgress(): VideoProgressUpdate {
        return VastView.getProgressUpdate(target as VastView)
    }

    /**
     * Passes the duration straight to the target player helper without changing it.
     */
    override fun getDurationOnYandexPlayer(duration: Long) {
        YPlayerEasy.forwardDuration(target as YPlayerEasy, duration)
    }

    /**
     * Both messageType and message are ignored, so any delivered message feeds the
     * end-screen-shown action into the state machine.
     */
    override fun handleMessage(messageType: Int, message: Any?) {
        (target as AdEngineFSM).onAction(FsmAction.OnEndScreenShown)
    }

    /**
     * Modes 10, 11 and 12 are handled identically: each passes the invoker whether the result code
     * equals RESULT_OK.
     */
    override fun onActivityResult(output: Any?) {
        when (mode) {
            10 -> {
                target as DelegatingFunctionInvoker
                val result = output as ActivityResult
                target.invoke(result.resultCode == Activity.RESULT_OK)
            }

            11 -> {
                target as DelegatingFunctionInvoker
                val result = output as ActivityResult
                target.invoke(result.resultCode == Activity.RESULT_OK)
            }

            12 -> {
                target as DelegatingFunctionInvoker
                val result = output as ActivityResult
                target.invoke(result.resultCode == Activity.RESULT_OK)
            }

            // State.value is read when the result arrives, so the latest function held in the
            // state receives the raw output.
            14 -> ((target as State<*>).value as Function1<Any?, Unit>).invoke(
                output
            )

            // Always reports that the rating screen closed. Only on RESULT_OK does it send the new
            // rate to both controllers and show a snackbar chosen by flow type.
            24 -> {
                val contentCardComponent = target as ContentCardComponent
                val result = output as ActivityResult
                val contentCardUserReactionsViewModels = contentCardComponent.userReactionsViewModel
                contentCardUserReactionsViewModels.userRateController.dispatch(UserRateAction.UserRateScreenClosed)
                if (result.resultCode == Activity.RESULT_OK) {
                    contentCardUserReactionsViewModels.userRateController.dispatch(
                        UserRateAction.SuccessfulUserRated(
                            UserRateActivityCompose.getUserRateFromResult(result)
                        )
                    )
                    contentCardUserReactionsViewModels.userReactionsController.dispatch(
                        UserReactionsAction.SuccessfulUserRated
                    )
                    val updateUserRateFlowTypeFromResult =
                        UserRateActivityCompose.getUpdateUserRateFlowTypeFromResult(result)
                    // A missing flow type gives null, so no snackbar is shown. DELETE, UPDATE and
                    // SET each map to their own message text.
                    val messageRes = when (updateUserRateFlowTypeFromResult) {
                        null -> null
                        UpdateUserRateFlowType.DELETE -> R.string.user_reactions_rate_deleted_snakbar_text
                        UpdateUserRateFlowType.UPDATE -> R.string.user_reactions_rate_updated_snakbar_text
                        UpdateUserRateFlowType.SET -> R.string.user_reactions_rate_set_success_snakbar_text
                    }
                    // Nothing is shown when the fragment currently has no view.
                    messageRes?.let { intValue ->
                        contentCardComponent.fragment.view?.notificationSnackBar(intValue)?.show()
                    }
                }
            }

            // This mode ignores the result and only dismisses the dialog.
            25 -> {
                val contentCardEnableNotificationDialog = target as ContentCardEnableNotificationDialog
                contentCardEnableNotificationDialog.dismiss()
            }

            else -> {
                // Every other mode tells the dialog's view model whether the profile change
                // returned RESULT_OK, then dismisses the dialog. The view model value must be
                // non-null or the cast fails.
                val contentUnavailableDialog = target as ContentUnavailableDialog
                val result = output as ActivityResult
                (contentUnavailableDialog.viewModel.value as ContentUnavailableDialogViewModel).profileChange(
                    result.resultCode == Activity.RESULT_OK
                )
                contentUnavailableDialog.dismiss()
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (mode) {
            16 -> {
                val activity = target as BasePlayerActivity
                // Copies the fragment result into the activity's own intent and returns it with
                // code -1, which equals Activity.RESULT_OK.
                activity.intent.putExtras(bundle)
                activity.setResult(-1, activity.intent)
            }

            17 -> {
                val fragment = target as BasePlayerFragment
                // The block runs in the fragment's lifecycle scope, so it is cancelled along with
                // that lifecycle.
                fragment.lifecycleScope.launch(block = PlayerFragmentLaunchBlock(fragment, null, 0))
            }

            26 -> {
                val contentTabHeaderFragment = target as ContentTabHeaderFragment
                // Only a Cancel result clears awaitingAuth. Any other value leaves the flag as it
                // was.
                if (bundle.get("authRequestKey") == SmsAuthDialogFragment.Result.Cancel) {
                    contentTabHeaderFragment.awaitingAuth = false
                }
            }

            else -> (target as DeeplinkResolveActivity).finishWithRedirect(
                bundle.getBoolean(requestKey)
            )
        }
    }

    /**
     * Invalidates the preload manager whenever its ranking comparator reports that its ordering
     * data changed.
     */
    override fun onRankingDataComparatorInvalidated() {
        (target as BasePreloadManager<*>).invalidate()
    }

    override fun onRefresh() {
        // Refreshes the adapter and also asks the view model to retry, so both the list and its
        // data source reload.
        target as CollectionsAllFragment
        target.collectionAllAdapter.refresh()
        target.viewModel.retry()
    }

    /**
     * Bridges the androidx listener onto the platform listener of the same name.
     */
    override fun onSharedElementsReady() {
        (target as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        // The boolean from the target becomes the command's handled result. view and arguments are
        // not used.
        return (target as BottomSheetDragHandleView).a()
    }

    /**
     * Mode 2 attaches a wrapper around the target transaction to the scope, mode 3 copies the
     * buffer strategy's replay id, and any other mode treats the target as a session strategy.
     */
    override fun run(scope: IScope) {
        when (mode) {
            2 -> scope.withTransaction(
                o(
                    target as ITransaction,
                    scope
                )
            )

            3 -> scope.setReplayId((target as BufferCaptureStrategy).currentReplayId)
            else -> {
                val strategy = target as SessionCaptureStrategy
                scope.setReplayId(strategy.currentReplayId)
                val screen = scope.screen
                // Keeps only the text after the last dot of the screen name, so
                // "app.ui.MainActivity" becomes "MainActivity". A screen name with no dot is kept
                // whole, and a null screen stores null.
                strategy.screenAtStart = screen?.substringAfterLast('.')
            }
        }
    }

    /**
     * Runs the success continuation only for a successful task. A failed task becomes a failed
     * task with the same exception, and a task that neither succeeded nor holds an exception
     * becomes a cancelled task.
     */
    override fun then(task: Task<Any?>): Any? {
        val continuation = target as SuccessContinuation<Any?, Any?>
        return if (task.isSuccessful) {
            continuation.then(task.result)
        } else if (task.exception != null) {
            Tasks.forException<Any?>(task.exception!!)
        } else {
            Tasks.forCanceled<Any?>()
        }
    }
}
