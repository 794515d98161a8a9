/*
 * Runs one of fifteen bodies on a single argument, chosen by an integer kind fixed at
 * construction, using five untyped captured values that each body casts to the types it expects.
 * The bodies cover Compose drawing of pager dots and a text cursor, text input start-up, list item
 * registration, activity result and lifecycle registration, a banner page notice, mouse wheel
 * delta folding, error logging and an animated TextView text swap. The two secondary constructors
 * fix the kind and place their arguments in the slots that body reads. Each call is independent:
 * the only state carried between calls lives inside the captured objects, and a capture whose type
 * does not match its kind fails with ClassCastException only when invoke runs.
 */
package valvovia

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.media3.datasource.DataSpec
import androidx.navigation3.runtime.`DecoratedNavEntriesKt$PrepareBackStack$lambda$2$0$0$$inlined$onDispose$1`
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.device.TaggedDispatcher
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.uikit.presentationlayer.CollapseTransitionListener
import java.io.IOException
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.player.utils.LogStringBuilder
import one.premier.base.player.utils.LogUtilsKt
import one.premier.composeatomic.atomicdesign.atoms.other.DotStyle
import one.premier.composeatomic.atomicdesign.atoms.other.IndicatorController
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.showcases.ui.mobile.ShowcaseSectionKt
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.player.listeners.ObserveLifecycleDisposable
import one.premier.features.player.listeners.ObserveLifecycleObserver
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.stores.ChannelsStore
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate

/**
 * A single-argument function shared by several call sites; [kind] selects which body runs
 * and the five captured values are interpreted accordingly.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda7(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Fixes kind 6 and stores contentType as third and dataSpec as fourth, the slots the logging
     * body reads them from; the exception must not be null when invoked, because that body casts
     * it to a non-null IOException.
     */
    constructor(
        exception: IOException?,
        responseCode: Int?,
        dataSpec: DataSpec?,
        contentType: String?,
        reason: Int?
    ) : this(exception, responseCode, contentType, dataSpec, reason, 6)

    /**
     * Fixes kind 5 and stores state2 as fourth and state as fifth; the kind 5 body passes fifth
     * before fourth, so both states reach the disposal object in the order declared here.
     */
    constructor(
        owner: Any?,
        set: Set<*>?,
        set2: Set<*>?,
        state: State<*>?,
        state2: State<*>?
    ) : this(owner, set, set2, state2, state, 5)

    /**
     * Returns Unit for the side-effect bodies, a Boolean for kind 7, and a newly built object for
     * kinds 0, 1, 5 and 8.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 13 falls into the else body, so an unexpected kind runs the
        // TextView transition code and fails on its casts rather than being rejected.
        return when (kind) {
            0 -> {
                val holder = first as ActivityResultLauncherHolder<Any?>
                val registry = second as ActivityResultRegistry
                val key = third as String
                val contract = fourth as ActivityResultContract<Any?, Any?>
                val state = fifth as State<*>
                // The launcher is stored on the holder before the returned object is built from
                // that holder, so the object sees the registered launcher; the key, contract and
                // state come from the captures, and p1 is ignored.
                holder.launcher = registry.register(key, contract, TaggedDispatcher(state, 14))
                `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(holder)
            }
            // p1 becomes the state's initial anchored value, and the five captures fill the
            // remaining constructor arguments in order.
            1 -> AnchoredDraggableState(
                p1,
                first as (Float) -> Float,
                second as () -> Float,
                third as AnimationSpec<Float>,
                fourth as DecayAnimationSpec<Float>,
                fifth as (Any?) -> Boolean
            )
            // p1 is the request that owns the input session; the adapter is used only for its text
            // input modifier node, and the two callbacks receive edit command batches and IME
            // actions.
            2 -> {
                (p1 as LegacyTextInputMethodRequest).startInput(first as TextFieldValue, (second as AndroidLegacyPlatformTextInputServiceAdapter).textInputModifierNode, third as ImeOptions, fourth as (List<EditCommand>) -> Unit, fifth as (ImeAction) -> Unit)
                Unit
            }
            3 -> {
                val state = first as ChannelsStore.State
                val mutableState = second as MutableState<Any?>
                val mutableState2 = third as MutableState<Any?>
                val mutableState3 = fourth as MutableState<Any?>
                val channelsListTemplate = fifth as ChannelsListTemplate
                val channelGroupTabItem = p1 as ChannelGroupTabItem
                // Reselecting the tab that is already current does nothing; only a switch resets
                // the three states before loading. For example, moving from tab A to tab B sets
                // the flag to false, the float to 1.1, clears the list to a fresh ArrayList, and
                // then asks the controller to load group B.
                if (state.selectedGroupTabItem != channelGroupTabItem) {
                    mutableState.value = false
                    mutableState2.value = 1.1f
                    mutableState3.value = ArrayList<Any?>()
                    channelsListTemplate.controller.loadChannelsGroup(channelGroupTabItem)
                }
                Unit
            }
            4 -> {
                val coroutineScope = first as CoroutineScope
                val mutableState4 = second as MutableState<*>
                val lazyListState = third as LazyListState
                val intRange = fourth as IntRange
                val calendarMonth = fifth as CalendarMonth
                val intValue = p1 as Int
                // Flips a boolean held in mutableState4: it is read through one generated
                // accessor, negated, and written back through the other.
                DatePickerKt.`_access$DatePickerContent$lambda$27`(mutableState4, !DatePickerKt.`_access$DatePickerContent$lambda$26`(mutableState4))
                // The launched body gets the list state, the tapped value p1, the range and the
                // month; the flag flip above happens synchronously, before the coroutine starts.
                coroutineScope.launch(block = ChildPagesFlowBody(lazyListState, intValue, intRange, calendarMonth, null, 5) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // The five captures go to the disposal object unchanged except for the fourth and
            // fifth swap explained on the matching constructor.
            5 -> `DecoratedNavEntriesKt$PrepareBackStack$lambda$2$0$0$$inlined$onDispose$1`(first, second as Set<*>, third as Set<*>, fifth as State<*>, fourth as State<*>)
            6 -> {
                // The message is added even when it is null, while each later field is added only
                // when present, so a log always has at least the message parameter.
                val message = (first as IOException).message
                val num = second as Int?
                val dataSpec = fourth as DataSpec?
                val type = third as String?
                val appendReason = fifth as Int?
                val logStringBuilder = p1 as LogStringBuilder
                // Order of parameters in the log is fixed: message, data spec details,
                // responseCode, contentType, reason, then cause type and cause message.
                logStringBuilder.param("message", message)
                if (dataSpec != null) {
                    LogUtilsKt.appendDataSpec(logStringBuilder, dataSpec)
                }
                if (num != null) {
                    // Numbers are logged as decimal text, so a response code of 404 appears as
                    // "404".
                    logStringBuilder.param("responseCode", num.toString())
                }
                if (type != null) {
                    logStringBuilder.param("contentType", type)
                }
                if (appendReason != null) {
                    logStringBuilder.param("reason", appendReason.toString())
                }
                val cause = (first as IOException).cause
                if (cause != null) {
                    // Only the cause's simple class name is logged, not its full name or its stack
                    // trace.
                    logStringBuilder.param("cause", cause.javaClass.simpleName)
                    logStringBuilder.param("causeMessage", cause.message)
                }
                Unit
            }
            7 -> {
                val mouseWheelScrollingLogic = first as MouseWheelScrollingLogic
                val objectRef = second as Ref.ObjectRef<ReceivedMouseWheel>
                val floatRef = third as Ref.FloatRef
                val scrollingLogic = fourth as ScrollingLogic
                val booleanRef = fifth as Ref.BooleanRef
                val lastValue = p1 as Float
                // Folds all pending wheel events into the accumulated delta; the result tells whether any were pending.
                val received = MouseWheelScrollingLogic.`access$sumOrNull`(mouseWheelScrollingLogic, mouseWheelScrollingLogic.e)
                // When nothing was pending, none of the refs change and the body returns false.
                if (received != null) {
                    mouseWheelScrollingLogic.d(received)
                    // The new batch is merged into the value held across calls, and the merged
                    // total, not only this batch, supplies the delta converted below.
                    val combined = objectRef.element.plus(received)
                    val delta = combined.delta
                    objectRef.element = combined
                    // With axis locking on, the two-dimensional delta is reduced to one axis by
                    // its angle; otherwise it is projected straight onto the scroll orientation.
                    // Either way it is first reversed when the scrolling logic requires reversal.
                    val singleAxisDelta = if (ComposeFoundationFlags.isMouseWheel1DAxisLockingEnabled) {
                        scrollingLogic.toSingleAxisDeltaFromAngle(scrollingLogic.reverseIfNeeded(delta))
                    } else {
                        scrollingLogic.toFloat(scrollingLogic.reverseIfNeeded(delta))
                    }
                    floatRef.element = singleAxisDelta
                    // The flag is set only when the new single-axis delta differs from p1, the
                    // previous value, by more than the low-delta threshold. For example, a step
                    // from 3.0 to 3.1 may count as low and set the flag false.
                    booleanRef.element = !MouseWheelScrollableKt.`_access$isLowScrollingDelta`(singleAxisDelta - lastValue)
                }
                received != null
            }
            8 -> {
                val lifecycleOwner = first as LifecycleOwner
                val observer = ObserveLifecycleObserver(second as () -> Unit, third as () -> Unit, fourth as () -> Unit, fifth as () -> Unit)
                lifecycleOwner.lifecycle.addObserver(observer)
                ObserveLifecycleDisposable(lifecycleOwner, observer)
            }
            9 -> {
                val mutableState = first as MutableState<*>
                val indicatorController = second as IndicatorController
                val dotStyle = third as DotStyle
                val orientation = fourth as Orientation
                val animatable = fifth as Animatable<*, *>
                val drawScope = p1 as DrawScope
                // A page count of zero draws nothing. The width, height, radius, offset and color
                // lists are indexed by page, so each needs at least pageCount entries.
                val pageCount = (mutableState.value as PagerIndicatorState).pageCount
                for (index in 0 until pageCount) {
                    // The selected dot is painted twice: first a full-size rectangle in the
                    // regular dot color, then an overlay in its own color scaled by the animation
                    // value.
                    if ((indicatorController.selectedIndex.value as Number).toInt() == index) {
                        val regularDotColor = dotStyle.regularDotColor
                        val size = Size((indicatorController.widths[index].value as Number).toFloat(), (indicatorController.heights[index].value as Number).toFloat())
                        val radius = (indicatorController.radiuses[index].value as Number).toFloat()
                        val cornerRadius = CornerRadius(radius, radius)
                        drawScope.drawRoundRect(regularDotColor, Offset((indicatorController.offSets[index].value as Offset).x, (indicatorController.offSets[index].value as Offset).y), size, cornerRadius)
                        val color = indicatorController.colors[index].value as Color
                        // Only the axis along the orientation is scaled. For example, a horizontal
                        // dot 24 wide and 8 high with an animation value of 0.5 gets an overlay 12
                        // wide and 8 high, drawn from the same offset so it grows from the dot's
                        // top-left corner.
                        val size2 = when (orientation) {
                            Orientation.Vertical -> {
                                val width = (indicatorController.widths[index].value as Number).toFloat()
                                val height = (indicatorController.heights[index].value as Number).toFloat()
                                Size(width, (animatable.value as Number).toFloat() * height)
                            }
                            Orientation.Horizontal -> {
                                val width = (indicatorController.widths[index].value as Number).toFloat()
                                val scaledWidth = (animatable.value as Number).toFloat() * width
                                Size(scaledWidth, (indicatorController.heights[index].value as Number).toFloat())
                            }
                        }
                        val radius2 = (indicatorController.radiuses[index].value as Number).toFloat()
                        val cornerRadius2 = CornerRadius(radius2, radius2)
                        drawScope.drawRoundRect(color, Offset((indicatorController.offSets[index].value as Offset).x, (indicatorController.offSets[index].value as Offset).y), size2, cornerRadius2)
                    } else {
                        // Unselected dots get a single rectangle in their own color at their full
                        // size, with no overlay.
                        val color = indicatorController.colors[index].value as Color
                        val size3 = Size((indicatorController.widths[index].value as Number).toFloat(), (indicatorController.heights[index].value as Number).toFloat())
                        val radius3 = (indicatorController.radiuses[index].value as Number).toFloat()
                        val cornerRadius3 = CornerRadius(radius3, radius3)
                        drawScope.drawRoundRect(color, Offset((indicatorController.offSets[index].value as Offset).x, (indicatorController.offSets[index].value as Offset).y), size3, cornerRadius3)
                    }
                }
                Unit
            }
            10 -> {
                val bannerSectionState = first as BannerSectionState
                val iOnboardingListener = second as IOnboardingListener
                val bannerSectionController = third as BannerSectionController
                val displaySection = fourth as DisplaySection
                val mutableState5: State<*> = fifth as MutableState<*>
                // The page index is read from the state twice, once for the onboarding notice and
                // once for the event, so both receive the value current at the time of the call.
                ShowcaseSectionKt.notifyBannerCommunicationShown(bannerSectionState, iOnboardingListener, (mutableState5.value as Number).toInt())
                val sectionInfo = displaySection.sectionInfo
                val intValue = (mutableState5.value as Number).toInt()
                // The controller event is sent after the onboarding notice and carries the section
                // info together with the page index.
                bannerSectionController.obtainEvent(BannerSectionAction.OnPageShown(intValue, sectionInfo))
                Unit
            }
            11 -> {
                val list = first as ImmutableList<*>
                val lazyListState = second as LazyListState
                val impressionHelper = third as IImpressionHelper
                val rowSectionState = fourth as RowSectionState
                val function = fifth as Function5<*, *, *, *, *, *>
                val lazyListScope = p1 as LazyListScope
                // One item is registered for each list entry, and each item's content receives its
                // index; the lambda is built with a fixed composable group key and tracking
                // enabled, and it closes over the list state, list, impression helper, row state
                // and five-argument callback.
                lazyListScope.items(
                    list.size,
                    itemContent = composableLambdaInstance(
                        1023239274,
                        true,
                        ComposeContentLambda11(lazyListState, list, impressionHelper, rowSectionState, function, 2)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            12 -> {
                val imageLoaderFeature = first as ImageLoaderFeature
                val context = second as Context
                val colorStateList = fourth as ColorStateList?
                val function = fifth as Function2<*, *, *>?
                val drawable = p1 as Drawable?
                val multiActionLambda7 = MultiActionLambda7(colorStateList, function, drawable, 6)
                // The third capture is passed through to the loader untouched; p1 is a drawable
                // handed to the load callback along with the tint list and the two-argument
                // function, and any of these three may be null.
                imageLoaderFeature.loadDrawable(context, third, onLoaded = multiActionLambda7)
                Unit
            }
            13 -> {
                val cursorAnimationState = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val textFieldValue = third as TextFieldValue
                val legacyTextFieldState = fourth as LegacyTextFieldState
                val brush = fifth as Brush
                val contentDrawScope = p1 as ContentDrawScope
                // The field content is drawn first, so the cursor line is painted on top of the
                // text.
                contentDrawScope.drawContent()
                val cursorAlpha = cursorAnimationState.cursorAlpha
                // A fully transparent cursor is skipped entirely; any other alpha draws the line
                // with that alpha.
                if (cursorAlpha != 0.0f) {
                    // The selection start is in the original text, so it is mapped through the
                    // offset mapping before it is used to look up the cursor rectangle in the
                    // laid-out text.
                    val originalToTransformed = offsetMapping.originalToTransformed(textFieldValue.selection.start)
                    // Without a layout result the cursor falls back to a zero rectangle, which
                    // yields a line of zero length at the top-left.
                    val cursorRect = legacyTextFieldState.layoutResult?.value?.getCursorRect(originalToTransformed)
                        ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    // The thickness is the floored pixel width of the default cursor thickness,
                    // never less than 1.
                    val thickness = floor(with(contentDrawScope) { DefaultCursorThickness.toPx() }).coerceAtLeast(1.0f)
                    val halfThickness = thickness / 2
                    // The cursor centre is clamped to keep the whole stroke inside the drawing
                    // width; the lower bound is applied last, so it wins when the width is smaller
                    // than one stroke. For example, with thickness 5 and width 100, a left edge of
                    // 99 gives 101.5, which is clamped to 97.5.
                    val clampedX = (cursorRect.left + halfThickness)
                        .coerceAtMost(contentDrawScope.size.width - halfThickness)
                        .coerceAtLeast(halfThickness)
                    // Odd stroke widths sit on a half pixel, even ones on a whole pixel, to keep the line crisp.
                    val cursorX = if (thickness.toInt() % 2 == 1) {
                        // With thickness 5 and a clamped x of 2.5, floor gives 2 and adding 0.5
                        // gives 2.5, so the stroke spans exactly 0 to 5.
                        floor(clampedX) + 0.5f
                    } else {
                        // With thickness 4 and a clamped x of 12.3, rounding gives 12, so the
                        // stroke spans 10 to 14 on whole pixels.
                        round(clampedX)
                    }
                    contentDrawScope.drawLine(
                        brush,
                        Offset(cursorX, cursorRect.top),
                        Offset(cursorX, cursorRect.bottom),
                        strokeWidth = thickness,
                        alpha = cursorAlpha
                    )
                }
                Unit
            }
            else -> {
                val transition = first as Transition?
                val function = second as ((CharSequence) -> Unit)?
                val view = third as TextView
                val sequence = fourth as CharSequence?
                val group = fifth as ViewGroup
                val result = p1 as CharSequence
                // Without a transition the new text is not set here; the callback alone receives
                // it, and nothing happens if the callback is null.
                if (transition == null) {
                    function?.invoke(result)
                } else {
                    // The current text is kept so the transition listener can use it together with
                    // the callback and the new text once the transition runs.
                    val text = view.text
                    val height = view.layout.height
                    val heightWithTop = view.paddingTop + height
                    // The height is the laid-out text height plus both paddings. For example, a
                    // layout 200 high with top and bottom padding of 8 each pins the view at 216.
                    val fullHeight = view.paddingBottom + heightWithTop
                    view.text = sequence
                    // The view's height is pinned to its current full height before the transition
                    // starts, so the change to the fourth capture's text does not resize it at
                    // once.
                    view.layoutParams.height = fullHeight
                    // Assigning the same params object back makes the view pick up the changed
                    // height and request a new layout.
                    view.layoutParams = view.layoutParams
                    transition.addListener(CollapseTransitionListener(view, text, function, result))
                    // The listener is attached before the delayed transition begins, so it is in
                    // place for the transition started on the parent group.
                    TransitionManager.beginDelayedTransition(group, transition)
                }
                Unit
            }
        }
    }
}
