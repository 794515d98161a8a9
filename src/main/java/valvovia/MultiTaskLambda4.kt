/*
 * Packs twenty-four short suspend bodies into one SuspendLambda class and picks the body by
 * taskId. A caller builds an instance with its captured values, the coroutine machinery calls
 * create to get a fresh copy for each run, and invokeSuspend then runs the body for that taskId
 * once. No body has a suspension point, so each run finishes in a single invokeSuspend call. For
 * some tasks, create stores its incoming value in second, so they receive their receiver (a
 * CoroutineScope, a list or a key source) at call time; the others keep the second they were built
 * with. Many bodies only launch further lambdas into the given scope, and the rest update Compose
 * state, notify listeners or forward to callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package valvovia

import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.Ref
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagedList
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import coil3.gif.internal.animatable2CallbackOf
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeDecodeBase64Image
import com.airbnb.lottie.compose.maybeLoadImageFromAsset
import gpm.premier.component.presentationlayer.Success
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import one.premier.base.composekit.presentationlayer.utils.isTrackerVisible
import one.premier.feature.showcases.ui.mobile.rows.promo.sectionFingerprint
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.handheld.presentationlayer.compose.molecules.profile.profileKidsSnapListCondition
import ru.welsavia.channelone.tv1player.ad.AdTrackingMapper
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogLifecycle
import ru.renritec.player.ui.utils.dialog.ui.updatePlayerDialogState
import ru.valvoro.tvis.AdViewer
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.AdView
import tv.valvoro.ads.entries.AdData

/**
 * Suspend lambda shared by several call sites: [taskId] selects the body that runs,
 * [first], [second] and [third] hold what that body works on.
 */
class MultiTaskLambda4 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set once at construction, and create copies it unchanged, so a copy always runs the same
     * body as its source. Values outside 0 to 22 fall to the last branch in both create and
     * invokeSuspend.
     */
    val taskId: Int

    /**
     * Captured value that is never reassigned. Its type depends on taskId: an AdView for 0, a
     * MutableState for 3, a LottieComposition for 17.
     */
    val first: Any?

    var second: Any? = null

    /**
     * Captured value, cast per taskId: the Comparator for 3, the Json instance for 5, the
     * PlayerAdManagerImpl for 13.
     */
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, taskId: Int) :
        super(2, continuation as Continuation<Any?>?) {
        // Used for tasks whose second is fixed when the lambda is built. The 2 passed to super is
        // the lambda's arity: one argument plus the continuation, which matches invoke.
        this.taskId = taskId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves second null. create uses this constructor for the tasks that fill second from the
     * value passed at call time.
     */
    constructor(first: Any?, third: Any?, continuation: Continuation<*>?, taskId: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.taskId = taskId
        this.first = first
        this.third = third
    }

    /**
     * Returns a new instance for each run, so runs never share the mutable second. Tasks 2, 3, 6,
     * 7, 11, 18, 19 and 21 overwrite second with value. All other tasks copy the existing second
     * and ignore value. For example, task 3 called with the list [3, 1, 2] yields a copy whose
     * second is that list.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = when (taskId) {
            0 -> MultiTaskLambda4(first, second, third, completion, 0)
            1 -> MultiTaskLambda4(first, second, third, completion, 1)
            2 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 2)
                lambda.second = value
                lambda
            }
            3 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 3)
                lambda.second = value
                lambda
            }
            4 -> MultiTaskLambda4(first, second, third, completion, 4)
            5 -> MultiTaskLambda4(first, second, third, completion, 5)
            6 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 6)
                lambda.second = value
                lambda
            }
            7 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 7)
                lambda.second = value
                lambda
            }
            8 -> MultiTaskLambda4(first, second, third, completion, 8)
            9 -> MultiTaskLambda4(first, second, third, completion, 9)
            10 -> MultiTaskLambda4(first, second, third, completion, 10)
            11 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 11)
                lambda.second = value
                lambda
            }
            12 -> MultiTaskLambda4(first, second, third, completion, 12)
            13 -> MultiTaskLambda4(first, second, third, completion, 13)
            14 -> MultiTaskLambda4(first, second, third, completion, 14)
            15 -> MultiTaskLambda4(first, second, third, completion, 15)
            16 -> MultiTaskLambda4(first, second, third, completion, 16)
            17 -> MultiTaskLambda4(first, second, third, completion, 17)
            18 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 18)
                lambda.second = value
                lambda
            }
            19 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 19)
                lambda.second = value
                lambda
            }
            20 -> MultiTaskLambda4(first, second, third, completion, 20)
            21 -> {
                val lambda = MultiTaskLambda4(first, third, completion, 21)
                lambda.second = value
                lambda
            }
            22 -> MultiTaskLambda4(first, second, third, completion, 22)
            else -> MultiTaskLambda4(first, second, third, completion, 23)
        }
        return created as Continuation<Unit>
    }

    /**
     * p1 becomes the value given to create, and p2 must be the caller's continuation. The fresh
     * copy is started with Result.success(Unit), and because no body suspends, the body's return
     * value comes straight back from this call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiTaskLambda4).invokeSuspend(Result.success(Unit))
    }

    /**
     * Almost every branch calls result.getOrThrow before doing any work, so a failed start
     * rethrows instead of running the body. Tasks 16 and 20 only cast their fields before that
     * check.
     */
    @OptIn(ExperimentalSerializationApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (taskId) {
            0 -> {
                result.getOrThrow()
                // A null AdView makes the branch return null instead of Unit, and nothing is
                // prepared.
                val adView = first as AdView?
                if (adView == null) {
                    null
                } else {
                    // second is passed as given, together with the adSettings of the AdViewer held
                    // in third.
                    adView.prepare(second, (third as AdViewer).adSettings)
                    Unit
                }
            }
            // Builds one Animatable2 callback from the two optional functions in second and third,
            // then registers it on the drawable in first.
            1 -> {
                result.getOrThrow()
                (first as AnimatedImageDrawable).registerAnimationCallback(
                    animatable2CallbackOf(second as (() -> Unit)?, third as (() -> Unit)?)
                )
                Unit
            }
            2 -> {
                result.getOrThrow()
                // second here is the scope passed to create, not a captured value.
                val coroutineScope = second as CoroutineScope
                val animatedShapeState = first as AnimatedShapeState
                val cornerBasedShape = third as CornerBasedShape
                // Launches four ShapeCornerAnimationJob instances, indexes 0 through 3, side by
                // side in the same scope on the same shape state. The branch yields the Job of the
                // last launch rather than Unit.
                coroutineScope.launch(block = ShapeCornerAnimationJob(animatedShapeState, cornerBasedShape, null, 0) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(block = ShapeCornerAnimationJob(animatedShapeState, cornerBasedShape, null, 1) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(block = ShapeCornerAnimationJob(animatedShapeState, cornerBasedShape, null, 2) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(block = ShapeCornerAnimationJob(animatedShapeState, cornerBasedShape, null, 3) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                result.getOrThrow()
                val mutableState = first as MutableState<List<Any?>>
                // sortedWith returns a new sorted list and leaves the input iterable untouched,
                // and the state is replaced with that list. For example, [3, 1, 2] under natural
                // order stores [1, 2, 3].
                mutableState.value = (second as Iterable<Any?>).sortedWith(third as Comparator<Any?>)
                Unit
            }
            4 -> {
                result.getOrThrow()
                val iterable = (first as State<Iterable<NavBackStackEntry>>).value
                val dialogNavigator = second as DialogNavigator
                val snapshotStateList = third as SnapshotStateList<NavBackStackEntry>
                // An entry gets its transition completed only if it is in neither the navigator's
                // back stack nor the snapshot list. Entries still present in either one are left
                // alone.
                for (navBackStackEntry in iterable) {
                    if (!dialogNavigator.backStack.value.contains(navBackStackEntry) && !snapshotStateList.contains(navBackStackEntry)) {
                        dialogNavigator.onTransitionComplete(navBackStackEntry)
                    }
                }
                Unit
            }
            5 -> {
                result.getOrThrow()
                // Wraps the channel as a blocking InputStream. The serializer is looked up in the
                // Json instance's module for the type info returned by argumentTypeInfo on second.
                val inputStream = (first as ByteReadChannel).toInputStream()
                val typeInfo = (second as TypeInfo).argumentTypeInfo()
                val json = third as Json
                val serializer = serializerForTypeInfo(json.serializersModule, typeInfo)
                // Returns the Sequence itself. decodeToSequence is lazy, so the stream is read as
                // the caller iterates, not here.
                json.decodeToSequence(inputStream, serializer as DeserializationStrategy<Any?>)
            }
            6 -> {
                result.getOrThrow()
                val coroutineScope = second as CoroutineScope
                // With UNDISPATCHED, each launched block runs on the current thread up to its
                // first suspension before launch returns. So both handlers are already started
                // when this branch ends.
                val coroutineStart = CoroutineStart.UNDISPATCHED
                val pointerInputScope = first as PointerInputScope
                val textDragObserver = third as TextDragObserver
                // Two DragGestureLambda jobs, cases 1 and 2, share the same pointer scope and drag
                // observer. The branch yields the second Job.
                coroutineScope.launch(start = coroutineStart, block = DragGestureLambda(pointerInputScope, textDragObserver, null, 1) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(start = coroutineStart, block = DragGestureLambda(pointerInputScope, textDragObserver, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                result.getOrThrow()
                val coroutineScope = second as CoroutineScope
                val sourceRegistrationRequest = first as SourceRegistrationRequest
                val measurementManager = third as MeasurementManagerImplCommon
                // Launches one MultiStateSuspendLambda (case 1) per registration URI, each given
                // the manager, that URI and the whole request. An empty URI list launches nothing.
                for (uri in sourceRegistrationRequest.registrationUris) {
                    coroutineScope.launch(block = MultiStateSuspendLambda(measurementManager, uri, sourceRegistrationRequest, null, 1) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            8 -> {
                result.getOrThrow()
                val onboardingDialogViewModel = first as OnboardingDialogViewModel
                // Reports the interaction with the onboarding id from the current dialog state, a
                // count element looked up from the dialog config id and the button config id, and
                // third as an optional string.
                onboardingDialogViewModel.trackOnboardingInteractDelegate.onOnboardingInteracted(
                    (onboardingDialogViewModel.state().value as OnboardingDialogState).onboardingId,
                    onboardingDialogViewModel.getOnboardingsCountElement(
                        (onboardingDialogViewModel.state().value as OnboardingDialogState).config.id,
                        (second as OnboardingsActionElement.Button).config.id
                    ),
                    third as String?
                )
                Unit
            }
            9 -> {
                result.getOrThrow()
                val pagedList = first as PagedList<*>
                // Removes every listener reference that weakReferenceCleared matches before the
                // notify pass. A reference cleared after this step is still skipped by the null
                // check below.
                CollectionUtils2.removeAll(pagedList.loadStateListeners, LambdaSingletons.weakReferenceCleared)
                val loadType = second as LoadType
                val loadState = third as LoadState
                for (reference in pagedList.loadStateListeners) {
                    val function2 = (reference as WeakReference<*>).get() as Function2<LoadType, LoadState, Any?>?
                    if (function2 != null) {
                        function2.invoke(loadType, loadState)
                    }
                }
                Unit
            }
            // Forwards second and third to the two-argument function in first and returns whatever
            // it returns.
            10 -> {
                result.getOrThrow()
                (first as Function2<Any?, Any?, Any?>).invoke(second, third)
            }
            11 -> {
                result.getOrThrow()
                // Maps second, which create supplied, to a key through the function in first.
                val key = (first as Function1<Any?, Any?>).invoke(second)
                // Yields true only when the key is non-null and was not already in the set. A null
                // key skips the set, and a duplicate key returns false.
                key != null && (third as ConcurrentHashMap.KeySetView<Any, Boolean>).add(key)
            }
            12 -> {
                result.getOrThrow()
                // creativeRequest is sent only when the manager's f value is non-null. The
                // tracking data is built from the AdData and AdType together.
                val tracker = (first as PlayerAdManagerImpl).f
                if (tracker != null) {
                    tracker.creativeRequest(AdTrackingMapper.mapAdDataToAdTrackingData(second as AdData, third as AdType))
                }
                Unit
            }
            13 -> {
                result.getOrThrow()
                val playerAdManager = third as PlayerAdManagerImpl
                // Only CATCHUP_MIDROLL takes the end timestamp from the AdInjection. Any other
                // AdType passes null to finishMidRollSlot.
                val endTimestampMs = if (first as AdType == AdType.CATCHUP_MIDROLL) (second as AdInjection).endTimestampMs else null
                playerAdManager.h.finishMidRollSlot(endTimestampMs, playerAdManager.A.get())
                Unit
            }
            14 -> {
                result.getOrThrow()
                val mutableState = third as MutableState<Boolean>
                val playerDialogLifecycle = first as PlayerDialogLifecycle
                // The dialog state becomes true only for SHOWED, and every other lifecycle value
                // sets it false. DISMISSED also forces focus to clear.
                updatePlayerDialogState(mutableState, playerDialogLifecycle == PlayerDialogLifecycle.SHOWED)
                if (playerDialogLifecycle == PlayerDialogLifecycle.DISMISSED) {
                    (second as FocusManager).clearFocus(true)
                }
                Unit
            }
            15 -> {
                result.getOrThrow()
                // Calls first with second only while profileKidsSnapListCondition holds for the
                // given state.
                if (profileKidsSnapListCondition(third as State<Boolean>)) {
                    (first as Function1<Any?, Any?>).invoke(second)
                }
                Unit
            }
            16 -> {
                val promoImpressionContext = second as PromoImpressionContext
                val lazyStateSnapshot = third as LazyStateSnapshot
                result.getOrThrow()
                val promoSectionState = first as PromoSectionState
                // Acts only when the section item state is Success and a fingerprint can be
                // computed for the section.
                if (promoSectionState.sectionItemState.value is Success) {
                    val sectionFingerprint = sectionFingerprint(promoSectionState)
                    if (sectionFingerprint != null) {
                        // The visible and hidden sides each keep their own fingerprint. A side is
                        // reset to an empty set only when its stored fingerprint differs from the
                        // current one, so repeated runs for the same section change nothing. For
                        // example, a visible run with fingerprint A after B updates and resets
                        // only the true side.
                        if (promoImpressionContext.visible && lazyStateSnapshot.trueFingerprint.value != sectionFingerprint) {
                            lazyStateSnapshot.trueFingerprint.value = sectionFingerprint
                            lazyStateSnapshot.resetTrueSection(emptySet())
                        }
                        if (!promoImpressionContext.visible && lazyStateSnapshot.falseFingerprint.value != sectionFingerprint) {
                            lazyStateSnapshot.falseFingerprint.value = sectionFingerprint
                            lazyStateSnapshot.resetFalseSection(emptySet())
                        }
                    }
                }
                Unit
            }
            17 -> {
                result.getOrThrow()
                // Each image asset in the composition first gets a try at decoding embedded base64
                // data, then a try at loading through the Context with third as an optional
                // string.
                for (lottieImageAsset in (first as LottieComposition).images.values) {
                    maybeDecodeBase64Image(lottieImageAsset)
                    maybeLoadImageFromAsset(second as Context, lottieImageAsset, third as String?)
                }
                Unit
            }
            18 -> {
                result.getOrThrow()
                val coroutineScope = second as CoroutineScope
                val textFieldDecoratorModifierNode = first as TextFieldDecoratorModifierNode
                // The selection state comes from the node itself. The one MultiCaseFunctionLambda
                // (case 6) built from both is shared by the second and third launched jobs.
                val textFieldSelectionState = textFieldDecoratorModifierNode.textFieldSelectionState
                val pointerInputScope = third as PointerInputScope
                val function1 = MultiCaseFunctionLambda(6, textFieldSelectionState, textFieldDecoratorModifierNode)
                val coroutineStart = CoroutineStart.UNDISPATCHED
                // Starts three UNDISPATCHED jobs in order: SelectionBlinkLoop case 0,
                // MultiCaseSuspendLambda case 19 and MultiTaskSuspendLambda case 12. Each one runs
                // up to its first suspension before the next launch.
                coroutineScope.launch(start = coroutineStart, block = SelectionBlinkLoop(textFieldSelectionState, pointerInputScope, null, 0) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(start = coroutineStart, block = MultiCaseSuspendLambda(textFieldDecoratorModifierNode, textFieldSelectionState, pointerInputScope, function1, null, 19) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(start = coroutineStart, block = MultiTaskSuspendLambda(textFieldSelectionState, pointerInputScope, function1, null, 12) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            19 -> {
                result.getOrThrow()
                val coroutineScope = second as CoroutineScope
                val coroutineStart = CoroutineStart.UNDISPATCHED
                val textFieldSelectionState = first as TextFieldSelectionState
                val pointerInputScope = third as PointerInputScope
                // Three SelectionBlinkLoop jobs share one selection state and pointer scope: cases
                // 1 and 2, plus one built with the constructor that takes no case argument. The
                // branch yields the last Job.
                coroutineScope.launch(start = coroutineStart, block = SelectionBlinkLoop(textFieldSelectionState, pointerInputScope, null, 1) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(start = coroutineStart, block = SelectionBlinkLoop(textFieldSelectionState, pointerInputScope, null, 2) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(start = coroutineStart, block = SelectionBlinkLoop(textFieldSelectionState, pointerInputScope, null) as suspend CoroutineScope.() -> Unit)
            }
            20 -> {
                // The Ref works as a first-run flag. When it is not true, only the flag is set.
                // When it is already true, hour and minute are copied from the TimePickerState
                // into the analog state, so a second run with 14:30 sets the analog state to
                // 14:30.
                val timePickerState = third as TimePickerState
                val analogTimePickerState = second as AnalogTimePickerState
                result.getOrThrow()
                val ref = first as Ref<Boolean>
                if (ref.value == true) {
                    analogTimePickerState.hour = timePickerState.hour
                    analogTimePickerState.minute = timePickerState.minute
                }
                ref.value = true
                Unit
            }
            // Launches InteractiveErrorLambda case 1 with the SDK and the exception on
            // Dispatchers.Main, in the scope passed to create. The branch yields the Job.
            21 -> {
                result.getOrThrow()
                (second as CoroutineScope).launch(Dispatchers.Main, block = InteractiveErrorLambda(first as TvisSDK, third as Exception, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            22 -> {
                result.getOrThrow()
                // Calls first with second only while isTrackerVisible holds for the given state.
                if (isTrackerVisible(third as MutableState<Boolean>)) {
                    (first as Function1<Any?, Any?>).invoke(second)
                }
                Unit
            }
            else -> {
                // Handles any taskId not listed above. launchWhenResumed runs the
                // ObserveFlowCoroutine (case 4) over the channel and handler only while the
                // lifecycle is at least RESUMED.
                result.getOrThrow()
                (first as LifecycleOwner).lifecycleScope
                    .launchWhenResumed(ObserveFlowCoroutine(second as ReceiveChannel<*>, third as Function2<*, *, *>, null, 4) as suspend CoroutineScope.() -> Unit)
                Unit
            }
        }
    }
}
