/*
 * Runs many small coroutine bodies from one suspend-lambda class, choosing the body by kind. A
 * caller builds a template instance with its captured values. create copies it into a fresh
 * instance for each run and, for some kinds, stores the lambda receiver in subject. invoke then
 * starts invokeSuspend with a Unit result. Before each suspending call, a body writes label and,
 * if needed, subject, then returns COROUTINE_SUSPENDED. On resume, invokeSuspend is entered again
 * with the call's result, and label sends control to the step after that call. So label and
 * subject are per-run mutable state, while kind and argument stay fixed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package valvovia

import android.net.Uri
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeableState
import androidx.compose.material.toMillis
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.establishTextInputSession
import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import gpm.tnt_premier.datalayer.storages.StorageAccessor
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateProfileConfigUseCase
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestCoroutineScope
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.yield
import one.premier.base.common.IAction
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.map
import one.premier.feature.support.info.impl.data.SupportInfoRepositoryImpl
import one.premier.feature.unsubscribe.impl.UnsubscribeFeatureImpl
import one.premier.feature.unsubscribe.impl.data.UnsubscribeRepositoryImpl
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedStore
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerController
import one.premier.features.specialoffer.presentation.SpecialOfferStore
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.adstate.VastAdMeta
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.CouldNotFindNonLinearResourceWithSupportedType
import ru.valvoro.tvis.models.Creative
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.tracking.ErrorTracker
import ru.valvoro.tvis.views.VASTHolderView
import ru.valvoro.tvis.views.VPaidView

/**
 * Thrown when invokeSuspend finds a label that its body never assigns, so the resume point cannot
 * be matched to any step.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Bodies of several suspend lambdas sharing one class. [kind] selects the body,
 * [subject] and [argument] hold the captured values and [label] the resume point
 * (for kind 18 it holds the captured selection mode instead).
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalStdlibApi::class)
class AsyncAdLambda : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, and create passes it on, so a run always executes the same
     * body as the template it was copied from.
     */
    @JvmField val kind: Int
    /**
     * Captured value that is read but never reassigned during a run, so it is still valid after
     * every resumption.
     */
    @JvmField val argument: Any?
    @JvmField var subject: Any? = null
    /**
     * Starts at 0 so the first entry into invokeSuspend runs a body's opening step; bodies raise
     * it just before each call that may suspend.
     */
    @JvmField var label: Int = 0

    /**
     * Used by create for the receiver kinds (subject is filled right after construction) and for
     * kind 7, whose body reads only argument and so leaves subject null.
     */
    constructor(kind: Int, argument: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Kind 18 stores the selection mode in label. That body never suspends, so label is never
     * overwritten as a resume point and keeps the mode for the comparison in invokeSuspend.
     */
    constructor(
        state: TimePickerState,
        selection: Int,
        requester: FocusRequester,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 18
        this.subject = state
        this.label = selection
        this.argument = requester
    }

    /**
     * General constructor for bodies whose subject is captured up front instead of coming from the
     * lambda receiver.
     */
    constructor(subject: Any?, argument: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.argument = argument
    }

    /**
     * Each run gets its own instance, so a suspended run never changes the template's label or
     * subject. value is the lambda's first parameter: for example, kind 2 given a FlowCollector
     * yields a copy whose subject is that collector. Kinds in the else branch ignore value and
     * copy subject from the template.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            // these bodies take the lambda receiver as their subject
            2, 5, 13, 14, 24 -> AsyncAdLambda(kind, argument, continuation).also { it.subject = value }
            // Kind 7 drops both value and subject, because its body works from argument alone.
            7 -> AsyncAdLambda(kind, argument, continuation)
            // Rebuilds the kind 18 copy from the same state, mode and requester, keeping the mode
            // packed in label.
            18 -> AsyncAdLambda(subject as TimePickerState, label, argument as FocusRequester, continuation)
            else -> AsyncAdLambda(subject, argument, continuation, kind)
        }
        // The cast only satisfies the create signature; the object is the AsyncAdLambda built
        // above.
        return created as Continuation<Unit>
    }

    /**
     * p2 is the caller's continuation and becomes the completion of the new instance. The Unit
     * success result lets the first getOrThrow pass. The return value is either the body's result
     * or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as AsyncAdLambda).invokeSuspend(Result.success<Any?>(Unit))

    // Runs a suspend call with this lambda as its completion, so a suspension resumes invokeSuspend.
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Entered once on start and once per resumption. getOrThrow rethrows a failure delivered by a
     * resumed call, so an exception from any awaited call leaves the body at that point.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Compared by identity with each call's return value to tell a real suspension from an
        // immediate result.
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            // Waits for the snackbar's display time, then dismisses it. The time depends on
            // whether an action label exists and on the accessibility manager. A null snackbar
            // finishes at once.
            0 -> {
                val snackbarData = subject as SnackbarData?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (snackbarData != null) {
                            val toMillis = snackbarData.duration.toMillis(
                                snackbarData.actionLabel != null,
                                argument as AccessibilityManager?,
                            )
                            // Set before the delay so that a resumption goes to the dismiss step
                            // in branch 1.
                            label = 1
                            // If the delay completes without suspending, the dismiss runs right
                            // here, and branch 1 is never used for this run.
                            if (call { delay(toMillis) } === suspended) return suspended
                            snackbarData.dismiss()
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        // Label 1 is only set after the null check has passed, so the snackbar is
                        // non-null when this branch runs.
                        snackbarData!!.dismiss()
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Emits the captured action into SpecialOfferStore's actions and finishes once the
            // emit completes.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val actions = (subject as SpecialOfferStore).actions
                        val action = argument as IAction
                        label = 1
                        if (call { actions.emit(action) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Polls while the controller's scope is active: waits REFRESH_INTERVAL, then emits
            // Unit. Trace: label 0 enters the loop and delays with label 1; resuming at 1 emits
            // with label 2; resuming at 2 falls through to the loop test again. Once the scope is
            // inactive, the body returns Unit.
            2 -> {
                val collector = subject as FlowCollector<Unit>
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        // subject is written again before each suspension so the collector is
                        // still stored when the run resumes.
                        subject = collector
                        label = 2
                        if (call { collector.emit(Unit) } === suspended) return suspended
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val controller = argument as SportBannerController
                // Checked after each emit, so cancelling the controller's scope stops the loop at
                // the next iteration.
                while (controller.scope.isActive) {
                    subject = collector
                    label = 1
                    if (call { delay(SportBannerController.REFRESH_INTERVAL) } === suspended) return suspended
                    subject = collector
                    label = 2
                    if (call { collector.emit(Unit) } === suspended) return suspended
                }
                Unit
            }
            // Animates the holder's animatable down to 0f with the captured spec, then finishes.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (subject as AnimatedValueHolder).animatable
                        val spec = argument as AnimationSpec<Float>
                        label = 1
                        if (call { animatable.animateTo(0.0f, spec) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Edits the storage accessor's data store with a PreferenceEditLambda built from the
            // captured string and finishes when the edit returns.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dataStore = (subject as StorageAccessor).dataStore
                        val transform = PreferenceEditLambda(argument as String, null)
                        label = 1
                        if (call { dataStore.edit(transform) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Writes argument through the WriteScope receiver that create placed in subject.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = subject as WriteScope<Any?>
                        val data = argument
                        label = 1
                        if (call { scope.writeData(data) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Fetches the store's subscriptions and returns true if any purchase's product code
            // string appears in the captured list. Example: codes [a] with purchases coded b and a
            // gives true; an empty subscription list gives false.
            6 -> {
                val subscriptions: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = subject as SubscriptionStore
                        label = 1
                        subscriptions = call { store.getSubscriptions() }
                        if (subscriptions === suspended) return suspended
                    }
                    // On resumption the subscription list comes in through result, not from the
                    // call.
                    1 -> subscriptions = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val codes = argument as List<*>
                (subscriptions as Iterable<*>).any { codes.contains((it as Purchase).productCode.code) }
            }
            // Sends a request built from the repository and its config name through the
            // repository's apiCallHandler, then maps the ApiCallResult with MappingLambda and
            // returns the mapped result.
            7 -> {
                val repository = argument as SupportInfoRepositoryImpl
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val configName = repository.config.configName
                        val handler = repository.apiCallHandler
                        val request = ApiRequestLambda(repository, configName, null, 25)
                        label = 1
                        response = call { handler.invoke(request) }
                        if (response === suspended) return suspended
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                (response as ApiCallResult<Any?>).map(MappingLambda(repository, 6))
            }
            // Animates the swipeable state to the captured target only if it differs from
            // currentValue; otherwise the body ends without suspending.
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val swipeableState = argument as SwipeableState<Any?>
                        if (subject != swipeableState.currentValue) {
                            val target = subject
                            label = 1
                            if (call { swipeableState.animateTo(target) } === suspended) return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Waits for the captured job to finish, then resets the press gesture scope.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = subject as Job
                        label = 1
                        if (call { job.join() } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    // Label 2 means the reset has already finished, so the body returns at once
                    // instead of running reset a second time.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val gestureScope = argument as PressGestureScopeImpl
                label = 2
                if (call { gestureScope.reset() } === suspended) return suspended
                Unit
            }
            // Wraps the TeleportRequest in a RequestInternal, passes it to the API's
            // webRequestHandler and converts the returned ResponseInternal with
            // toTeleportResponse.
            10 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = (subject as TeleportApi).webRequestHandler
                        val request = RequestInternal(argument as TeleportRequest)
                        label = 1
                        response = call { handler.handle(request) }
                        if (response === suspended) return suspended
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                (response as ResponseInternal).toTeleportResponse()
            }
            // Calls the captured suspend block with the TestCoroutineScope as receiver and this
            // instance as continuation, so the block's completion resumes this body at label 1.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as (Any?, Continuation<Any?>) -> Any?
                        label = 1
                        if (block.invoke(argument as TestCoroutineScope, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Same as kind 11, but the block's receiver is the TestScopeImpl.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as (Any?, Continuation<Any?>) -> Any?
                        label = 1
                        if (block.invoke(argument as TestScopeImpl, this) === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Runs an endless loop that drives the test scope's scheduler. While a task runs, the
            // body yields. When no task runs, it waits for a dispatch event. It never returns
            // normally and ends only by an exception or cancellation.
            13 -> {
                val testScope = argument as TestScope
                when (label) {
                    // All three labels lead back into the same loop, so a resumption just starts
                    // the next iteration.
                    0, 1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val receiver = subject as CoroutineScope
                while (true) {
                    // The SchedulerConditionLambda built from the receiver decides when the
                    // scheduler skips the next task; a false result sends the body to wait for
                    // dispatch.
                    if (testScope.testScheduler.tryRunNextTaskUnless(SchedulerConditionLambda(receiver, 1))) {
                        subject = receiver
                        label = 1
                        if (call { yield() } === suspended) return suspended
                    } else {
                        val testScheduler = testScope.testScheduler
                        subject = receiver
                        label = 2
                        if (call { testScheduler.receiveDispatchEvent() } === suspended) return suspended
                    }
                }
            }
            // Same loop as kind 13, driving the TestCoroutineScheduler given as argument directly.
            14 -> {
                val scheduler = argument as TestCoroutineScheduler
                when (label) {
                    0, 1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                val receiver = subject as CoroutineScope
                while (true) {
                    if (scheduler.tryRunNextTaskUnless(SchedulerConditionLambda(receiver, 2))) {
                        subject = receiver
                        label = 1
                        if (call { yield() } === suspended) return suspended
                    } else {
                        subject = receiver
                        label = 2
                        if (call { scheduler.receiveDispatchEvent() } === suspended) return suspended
                    }
                }
            }
            // Carries out a copy, cut or paste key command on the node's textFieldSelectionState.
            // Any other command finishes at once. Labels 1 to 3 record which action was pending,
            // but all of them resume to the same end.
            15 -> {
                val node = argument as TextFieldDecoratorModifierNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        when (subject as KeyCommand) {
                            KeyCommand.COPY -> {
                                val selectionState = node.textFieldSelectionState
                                label = 1
                                if (call { selectionState.copy(false) } === suspended) return suspended
                            }
                            KeyCommand.CUT -> {
                                val selectionState = node.textFieldSelectionState
                                label = 2
                                if (call { selectionState.cut() } === suspended) return suspended
                            }
                            KeyCommand.PASTE -> {
                                val selectionState = node.textFieldSelectionState
                                label = 3
                                if (call { selectionState.paste() } === suspended) return suspended
                            }
                            else -> {}
                        }
                    }
                    1, 2, 3 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Opens a text input session on the node, using a session lambda built with the
            // receive-content configuration. The throw below runs only if the session call returns
            // normally, which this body treats as impossible.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = subject as TextFieldDecoratorModifierNode
                        val session = TextInputSessionLambda(node, argument as ReceiveContentConfiguration?, null, 13)
                        label = 1
                        if (call { node.establishTextInputSession(session) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                throw KotlinNothingValueException()
            }
            // Emits the captured action into ThanksForStaySubscribedStore's actions and finishes
            // when the emit completes.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val actions = (subject as ThanksForStaySubscribedStore).actions
                        val action = argument as IAction
                        label = 1
                        if (call { actions.emit(action) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Never suspends. Focus is requested only when the picker's current selection equals
            // the mode packed into label.
            18 -> {
                result.getOrThrow()
                if ((subject as TimePickerState).selection == TimePickerSelectionMode(label)) {
                    (argument as FocusRequester).requestFocus()
                }
                Unit
            }
            // Collects the timebar state flow into a FlowCollectorLambda that wraps the preview
            // view model. Normal completion of collect is treated as impossible, as the throw
            // below shows.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val timebarStateInfoFlow = (subject as RenritecTimebarViewModel).timebarStateInfoFlow
                        val collector = FlowCollectorLambda(argument as TimebarPreviewViewModel, 20)
                        label = 1
                        if (call { timebarStateInfoFlow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                throw KotlinNothingValueException()
            }
            // The value of the getTopics call is the body's value. If the call suspends, that
            // value is COROUTINE_SUSPENDED, which is returned as the suspension signal. Otherwise
            // the topics response is returned directly, and on resumption branch 1 returns it from
            // result.
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val topicsManager = (subject as TopicsManagerWrapper).topicsManager
                        val request = argument as GetTopicsRequest
                        label = 1
                        call { topicsManager.getTopics(request) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Collects the fragment view model's sideEffects into a SideEffectCollector given the
            // fragment and the navigation controller.
            21 -> {
                val fragment = subject as TvChannelCardFragmentCompose
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sideEffects = fragment.viewModel.sideEffects
                        val collector = SideEffectCollector(7, fragment, argument as NavHostController)
                        label = 1
                        if (call { sideEffects.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Asks the unsubscribe interactor to cancel the subscription for the captured product
            // code.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactor = (subject as UnsubscribeFeatureImpl).interactor
                        val productCode = argument as ProductCode
                        label = 1
                        if (call { interactor.cancelSubscription(productCode) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            // Sends a request built from the repository and the captured string through
            // apiCallHandler, then maps the ApiCallResult with ResultMappingLambda.
            23 -> {
                val repository = subject as UnsubscribeRepositoryImpl
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = repository.apiCallHandler
                        val request = ApiRequestLambda(repository, argument as String, null, 26)
                        label = 1
                        response = call { handler.invoke(request) }
                        if (response === suspended) return suspended
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                (response as ApiCallResult<Any?>).map(ResultMappingLambda(19))
            }
            // Loads the profile config through the account manager, discards its value, then emits
            // Unit to the receiver collector.
            24 -> {
                val collector = subject as FlowCollector<Unit>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val manager = (argument as UpdateProfileConfigUseCase).accountManager
                        subject = collector
                        label = 1
                        if (call { manager.getProfileConfigSuspend() } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    // Label 2 means the emit has already completed, so the body returns without
                    // emitting again.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                label = 2
                if (call { collector.emit(Unit) } === suspended) return suspended
                Unit
            }
            // Loads the captured ad into the holder. As in kind 20, the call's value, a suspension
            // marker or a result, is what the body returns.
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = subject as VASTHolderView
                        val ad = argument as Ad
                        label = 1
                        call { holder.loadAd(ad, 0) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
            }
            // Replaces every child of the holder with the player, plays it and releases the player
            // once play returns, whether play finished at once or after a resumption.
            26 -> {
                val holder = subject as VASTHolderView
                val player = argument as VPaidView
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        holder.removeAllViews()
                        holder.addView(player)
                        label = 1
                        if (call { player.play() } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                player.release()
                Unit
            }
            // Collects the ad prepare use case's state into an AdStateCollector given the settings
            // and holder. The body treats the end of collection as impossible.
            27 -> {
                val holder = subject as ru.valvoro.ctc_android_adsdk.view.VASTHolderView
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = holder.adPrepareUseCase.state
                        val collector = AdStateCollector(argument as VastSettings, holder)
                        label = 1
                        if (call { state.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                throw KotlinNothingValueException()
            }
            // Awaits the deferred ad and picks the banner meta. A null ad, no creatives, or a
            // first creative that is not NonLinear gives NoBannerMeta. A supported resource gives
            // VastAdMeta. Otherwise the error is tracked, the listener is told, and NoBannerMeta
            // is returned.
            28 -> {
                val holder = argument as VASTHolderView
                when (label) {
                    0, 1 -> {
                        // At label 0 this is the Unit start value and is replaced by the await
                        // below; at label 1 it is the ad delivered on resumption.
                        var loaded = result.getOrThrow()
                        if (label == 0) {
                            val deferred = subject as Deferred<*>
                            label = 1
                            loaded = call { deferred.await() }
                            if (loaded === suspended) return suspended
                        }
                        // Only the first creative of the inline ad is examined.
                        val ad = loaded as Ad.InLine?
                        val creative = ad?.creatives?.firstOrNull() ?: return NoBannerMeta
                        if (creative !is Creative.NonLinear) return NoBannerMeta
                        // first resource whose file type the settings support
                        val supported = creative.resources.firstOrNull { resource ->
                            resource.fileType != FileType.NOT_SUPPORTED &&
                                (holder.settings?.fileTypes?.contains(resource.fileType) ?: false)
                        }
                        // A resource counts only when its type is supported and the settings list
                        // it. Example: with null settings or null fileTypes the check is false for
                        // every resource, so control goes to the error path.
                        if (supported != null) {
                            // The exclusive flag comes from the first Exclusive extension, or
                            // false if the ad has none.
                            val exclusive = ad.extensions.filterIsInstance<Extension.Exclusive>().firstOrNull()
                            return VastAdMeta(exclusive?.value ?: false)
                        }
                        // Set before tracking so that a resumption skips straight to the listener
                        // notification.
                        label = 2
                        if (call {
                                ErrorTracker.trackError(CouldNotFindNonLinearResourceWithSupportedType())
                            } === suspended
                        ) {
                            return suspended
                        }
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The listener gets its own new error instance, separate from the one passed to
                // the tracker.
                holder.settings?.vastProcessingListener?.onAdError(CouldNotFindNonLinearResourceWithSupportedType())
                NoBannerMeta
            }
            else -> {
                // Handles every kind not matched above. It touches the prepared URI through
                // NetworkManager, with the forceHttps flag and user agent taken from the player
                // settings and defaults used when settings or a field is null.
                val player = argument as VPaidView
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preparedUri = subject as Uri
                        val forceHttps = player.settings?.forceHttps ?: false
                        val userAgent = player.settings?.userAgent ?: ""
                        label = 1
                        if (call { NetworkManager.touch(preparedUri, forceHttps, userAgent) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
        }
    }
}
