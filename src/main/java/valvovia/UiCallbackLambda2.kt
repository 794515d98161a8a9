/*
 * Packs many unrelated one-argument callbacks into one class. The primary constructor stores an
 * integer kind, one Boolean and three untyped slots, and invoke casts the slots and its argument
 * to whatever that kind expects before running the matching branch. The public constructors differ
 * only in where the Boolean sits in their parameters. Two of them fix the kind at 1 or 9, and the
 * others take it explicitly. All casts are unchecked, so a kind paired with slots of other types
 * fails only when it is invoked.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableState
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.a
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import gpm.premier.component.presentationlayer.States
import kotlinx.collections.immutable.ImmutableList
import one.premier.feature.showcases.ui.mobile.rows.sportbanner.SportBannerCircularItemsIndexed1
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListItemsIndexed1
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListItemsIndexed2
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListItemsIndexed3
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import one.premier.features.player.presentation.header.tryToStartPlayback
import one.premier.features.player.ui.header.HeaderPlayerOnPauseOrDispose1
import ru.renritec.player.ui.utils.dialog.ui.BottomSheetSwipeableStateOnDispose
import ru.evtatia.sdk.auth.select.presentation.b

/**
 * The fields are read only by invoke. Each slot's type, and the meaning of flag, depend entirely
 * on kind.
 */
class UiCallbackLambda2 private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function1<Any?, Any?> {

    // Каждый конструктор раскладывает свои аргументы по полям в собственном порядке.
    constructor(
        bottomSheetClosed: Boolean,
        swipeableState: SwipeableState<*>,
        func: Function1<*, *>,
        remember: MutableState<Boolean>,
    ) : this(1, bottomSheetClosed, swipeableState, func, remember)

    /**
     * Fixes kind 9, handled by the fallback branch. The list goes to second and the lambda to
     * first, which reverses their parameter order here. The fallback casts lambda and onSet to
     * non-null function types, so both must be non-null by the time it is invoked.
     */
    constructor(
        localMovie: List<*>,
        isModal: Boolean,
        lambda: Function0<Boolean>?,
        onSet: Function1<*, *>?,
    ) : this(9, isModal, lambda, localMovie, onSet)

    /**
     * This constructor and the next two forward unchanged to the primary one. They differ only in
     * whether the Boolean comes third, fourth or second.
     */
    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        kind: Int,
    ) : this(kind, flag, first, second, third)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
        kind: Int,
    ) : this(kind, flag, first, second, third)

    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        kind: Int,
    ) : this(kind, flag, first, second, third)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // The content is drawn first so that the bitmap lands on top. The overlay appears only
        // while first() returns true, and flag selects a mirrored copy.
        0 -> {
            val sharedValue = first as Function0<Boolean>
            val bitmap = second as ImageBitmap
            val colorFilter = third as ColorFilter
            val drawScope = p1 as ContentDrawScope
            drawScope.drawContent()
            if (sharedValue()) {
                if (flag) {
                    // Scaling x by -1 around the center mirrors horizontally. On a 100-pixel-wide
                    // area, a bitmap pixel at x = 10 ends up at x = 90.
                    drawScope.withTransform({
                        scale(
                            scaleX = -1f,
                            scaleY = 1f,
                            pivot = drawScope.center,
                        )
                    }) {
                        drawScope.drawImage(
                            image = bitmap,
                            topLeft = Offset.Zero,
                            colorFilter = colorFilter,
                        )
                    }
                } else {
                    drawScope.drawImage(
                        image = bitmap,
                        topLeft = Offset.Zero,
                        colorFilter = colorFilter,
                    )
                }
            }
            Unit
        }
        // Here flag holds the closed state captured at construction. Only if the sheet's current
        // value differs is func called with it and the remembered Boolean flipped. For example,
        // flag true with currentValue false calls func(false) and toggles remember once. The
        // dispose result is returned in both cases.
        1 -> {
            val swipeableState = first as SwipeableState<Boolean>
            val func = second as Function1<Any?, Unit>
            val remember = third as MutableState<Boolean>
            if (flag != swipeableState.currentValue) {
                func(swipeableState.currentValue)
                remember.value = !remember.value
            }
            BottomSheetSwipeableStateOnDispose()
        }
        // Builds one lazy item per list entry. The key and content-type lambdas index the same
        // list, and flag is passed to each item's content.
        2 -> {
            val localMovie = first as List<*>
            val currentFileUrlToHashMap = second as Set<*>
            val eventCallback = third as DownloadsListViewCallbacks
            val lazyListScope = p1 as LazyListScope
            val isUserPremium = flag
            val itemKey = ItemKeyLambda(29)
            lazyListScope.items(
                count = localMovie.size,
                key = DownloadsListItemsIndexed1(itemKey, localMovie),
                contentType = DownloadsListItemsIndexed2(localMovie),
                itemContent = composableLambdaInstance(
                    key = 2039820996,
                    tracked = true,
                    block = DownloadsListItemsIndexed3(
                        localMovie,
                        currentFileUrlToHashMap,
                        isUserPremium,
                        eventCallback,
                        localMovie,
                    ),
                ) as (@Composable LazyItemScope.(Int) -> Unit),
            )
        }
        // Playback is attempted only when first() returns false. The pause-or-dispose result is
        // built and returned in both cases.
        3 -> {
            val sharedValue = first as Function0<Boolean>
            val userId = second as String
            val eventsListener = third as HeaderPlayerUiEventsListener
            val lifecycleScope = p1 as LifecycleResumePauseEffectScope
            if (!sharedValue()) {
                userId.tryToStartPlayback(flag, eventsListener)
            }
            HeaderPlayerOnPauseOrDispose1(lifecycleScope, eventsListener)
        }
        // The argument supplies the initial value, and the slots supply the rest. Flag is passed
        // as the last constructor argument, and each call creates a new state.
        4 -> {
            val density = first as Density
            val confirmValueChange = second as Function1<ModalBottomSheetValue, Boolean>
            val animationSpec = third as AnimationSpec<Float>
            val initialValue = p1 as ModalBottomSheetValue
            ModalBottomSheetState(
                initialValue,
                density,
                confirmValueChange,
                animationSpec,
                flag,
            )
        }
        // Makes the incoming modifier a radio-button clickable with no indication. Flag enables or
        // disables clicks, and each click goes through a ToggleCallback built from onClick and the
        // nullable selected value.
        5 -> {
            val interactionSource = first as MutableInteractionSource
            val onClick = second as Function1<Any?, Any?>
            val selected = third as Boolean?
            val displayClickableCommonModifier = p1 as Modifier
            val clickableRole = Role.RadioButton
            displayClickableCommonModifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = flag,
                onClickLabel = null,
                role = clickableRole,
                onClick = ToggleCallback(onClick, selected, 1),
            )
        }
        // Registers Int.MAX_VALUE items with no key or content type, so the list has no practical
        // end. Mapping each index to an event is left to the item block.
        6 -> {
            val nextEventsList = first as ImmutableList<*>
            val id = second as States
            val onBannerVisibleCache = third as Function2<Any?, Any?, Any?>
            val lazyListScope = p1 as LazyListScope
            val shouldShowTitlesPerBanner = flag
            lazyListScope.items(
                count = Int.MAX_VALUE,
                itemContent = composableLambdaInstance(
                    key = -691744246,
                    tracked = true,
                    block = SportBannerCircularItemsIndexed1(
                        nextEventsList,
                        shouldShowTitlesPerBanner,
                        id,
                        onBannerVisibleCache,
                    ),
                ) as (@Composable LazyItemScope.(Int) -> Unit),
            )
        }
        // The layer is left untouched in several cases: when progress is zero or below, when the
        // rail offset or the layer width is NaN, or when the width is zero.
        7 -> {
            val sheetState = first as Animatable<Float, *>
            val railState = second as ModalWideNavigationRailState
            val predictiveBackState = third as RailPredictiveBackState
            val drawScope = p1 as GraphicsLayerScope
            val density = a
            val railProgress = (sheetState.value as Number).toFloat()
            if (railProgress > 0f) {
                val railWidthPx = railState.currentOffset
                val width = drawScope.size.width
                if (!railWidthPx.isNaN() && !width.isNaN() && width != 0f) {
                    // This value is used only as the horizontal pivot fraction. It is 1, the right
                    // edge, when flag is true and 0, the left edge, otherwise, while the vertical
                    // pivot stays at the middle.
                    val scaleX = if (flag) 1f else 0f
                    drawScope.scaleX = d(
                        drawScope,
                        railProgress,
                        predictiveBackState.swipeEdgeMatchesRail,
                    )
                    drawScope.scaleY = e(
                        drawScope,
                        railProgress,
                    )
                    drawScope.transformOrigin = TransformOrigin(
                        pivotFractionX = scaleX,
                        pivotFractionY = 0.5f,
                    )
                }
            } else {
                Unit
            }
        }
        // A WorkerStoppedException stops the delegate with its reason. The trace section is ended
        // only when flag is set and a description exists. Its name and cookie must match those
        // used when the section began.
        8 -> {
            val delegate = first as ListenableWorker
            val workDescription = second as String?
            val workerWrapper = third as WorkerWrapper
            val throwable = p1 as Throwable
            if (throwable is WorkerStoppedException) {
                delegate.stop(throwable.reason)
            }
            if (flag && workDescription != null) {
                workerWrapper.g.tracer.endAsyncSection(
                    workDescription,
                    workerWrapper.a.hashCode(),
                )
            }
            Unit
        }
        else -> b(
            second as List<*>,
            flag,
            first as Function0<Boolean>,
            third as Function1<Any?, Unit>,
            p1 as LazyListScope,
        )
    }
}
