/*
 * Renders one banner row of a showcase section as a composable lambda that works in two modes,
 * chosen by which constructor is used. The outer mode remembers the index of the visible banner
 * and wraps the inner content in VisibilityTracker, together with a visibility callback built from
 * the banner state, listener, controller, section and that index. The inner mode is created by the
 * outer one with the same index state. It remembers six callbacks and hands them to
 * ShowcaseBannerSmallBlock. Both modes skip their body when the caller reports no change, and both
 * depend on reading remembered slots in a fixed order.
 */
package valvovia

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import one.premier.base.composekit.presentationlayer.utils.VisibilityTracker
import one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerSmallBlock
import one.premier.features.onboardings.api.domain.IOnboardingListener
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState

/**
 * Banner row of the showcase section. Mode 1 remembers the visible banner position and tracks visibility
 * around mode 0, which shows the small banner block.
 */
@Suppress("LongParameterList")
class ShowcaseBannerContent private constructor(
    val mode: Int,
    val bannerState: BannerSectionState,
    val payload: Any,
    val controller: BannerSectionController,
    val section: DisplaySection,
    val expanded: Boolean,
    val padding: Dp,
    val context: Context,
) : (Composer, Int) -> Unit {

    /**
     * Builds the outer mode: the listener is kept in payload and later cast back to
     * IOnboardingListener.
     */
    constructor(
        bannerState: BannerSectionState,
        listener: IOnboardingListener,
        controller: BannerSectionController,
        section: DisplaySection,
        expanded: Boolean,
        padding: Dp,
        context: Context,
    ) : this(1, bannerState, listener, controller, section, expanded, padding, context)

    /**
     * Builds the inner mode: itemPosition is kept in payload, so the state it holds is shared with
     * the outer mode that created it.
     */
    constructor(
        bannerState: BannerSectionState,
        expanded: Boolean,
        padding: Dp,
        controller: BannerSectionController,
        section: DisplaySection,
        context: Context,
        itemPosition: MutableState<Int>,
    ) : this(0, bannerState, itemPosition, controller, section, expanded, padding, context)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val itemPosition = payload as MutableState<Int>
                // shouldExecute is given whether the low two bits of changed differ from 2, plus
                // the lowest bit; when it returns false, the previous output is reused through
                // skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1336801130,
                            changed,
                            -1,
                            "one.premier.feature.showcases.ui.mobile.ShowcaseSection.<anonymous>.<anonymous> (ShowcaseSection.kt:356)"
                        )
                    }
                    // Remembered values come back in the order they were stored, so these six
                    // blocks must keep their order on every recomposition; reordering them would
                    // feed one slot's object into another's cast. Each callback is rebuilt only
                    // when an instance it captures changes identity, or on first composition when
                    // the slot is Composer.Empty.
                    val leftIconChanged = composer.changedInstance(controller) or composer.changedInstance(section)
                    var onLeftIconClick = composer.rememberedValue()
                    if (leftIconChanged || onLeftIconClick == Composer.Empty) {
                        onLeftIconClick = BannerSectionAction2(controller, section, 0)
                        composer.updateRememberedValue(onLeftIconClick)
                    }
                    // Example: if only the context instance changes, this click callback and the
                    // one built from context alone are rebuilt, while the four callbacks keyed on
                    // controller and section are kept.
                    val clickChanged = composer.changedInstance(controller) or composer.changedInstance(section) or
                        composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick == Composer.Empty) {
                        onClick = MultiActionLambda7(controller, section, context, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val rightIconChanged = composer.changedInstance(controller) or composer.changedInstance(section)
                    var onRightIconClick = composer.rememberedValue()
                    if (rightIconChanged || onRightIconClick == Composer.Empty) {
                        onRightIconClick = BannerSectionAction2(controller, section, 1)
                        composer.updateRememberedValue(onRightIconClick)
                    }
                    // This callback captures only the context, so replacing the controller or the
                    // section leaves it untouched.
                    val contextChanged = composer.changedInstance(context)
                    var onStartVisibleItem = composer.rememberedValue()
                    if (contextChanged || onStartVisibleItem == Composer.Empty) {
                        onStartVisibleItem = ProfileStringMapper(context, 5)
                        composer.updateRememberedValue(onStartVisibleItem)
                    }
                    val bannerChangeChanged = composer.changedInstance(controller) or composer.changedInstance(section)
                    var onBannerChange = composer.rememberedValue()
                    if (bannerChangeChanged || onBannerChange == Composer.Empty) {
                        // The callback is handed the shared itemPosition, but it is rebuilt only
                        // when the controller or the section changes, because the state object
                        // itself is the same instance for as long as the outer mode remembers it.
                        onBannerChange = BannerStateCallback(controller, section, itemPosition, 0)
                        composer.updateRememberedValue(onBannerChange)
                    }
                    val redirectChanged = composer.changedInstance(controller) or composer.changedInstance(section)
                    var onRequestRedirect = composer.rememberedValue()
                    if (redirectChanged || onRequestRedirect == Composer.Empty) {
                        onRequestRedirect = LambdaDispatcher2(11, controller, section)
                        composer.updateRememberedValue(onRequestRedirect)
                    }
                    // The remembered slots are typed Any, so each value is cast back to the
                    // concrete type that was stored in it.
                    ShowcaseBannerSmallBlock(
                        bannerState,
                        expanded,
                        padding,
                        onLeftIconClick as BannerSectionAction2,
                        onClick as MultiActionLambda7,
                        onRightIconClick as BannerSectionAction2,
                        onStartVisibleItem as ProfileStringMapper,
                        onBannerChange as BannerStateCallback,
                        onRequestRedirect as LambdaDispatcher2,
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the callbacks and the banner block from the last composition.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val listener = payload as IOnboardingListener
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            242857553,
                            changed,
                            -1,
                            "one.premier.feature.showcases.ui.mobile.ShowcaseSection.<anonymous> (ShowcaseSection.kt:339)"
                        )
                    }
                    // The remember has no key, so the index starts at 0 on first composition and
                    // then keeps its value across recompositions of this row.
                    var rememberedPosition = composer.rememberedValue()
                    if (rememberedPosition == Composer.Empty) {
                        rememberedPosition = mutableStateOf(0)
                        composer.updateRememberedValue(rememberedPosition)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val itemPosition = rememberedPosition as MutableState<Int>
                    // Reading value here subscribes this composition to the index, so any change
                    // to it recomposes the outer mode and passes the new index to
                    // VisibilityTracker.
                    val visibleItem = itemPosition.value
                    // bannerState is compared with changed, which uses equality, while the other
                    // captured objects are compared by instance identity; a change in any of them
                    // rebuilds the visibility callback.
                    val visibilityChanged = composer.changed(bannerState) or composer.changedInstance(listener) or
                        composer.changedInstance(controller) or composer.changedInstance(section)
                    var onVisibilityChanged = composer.rememberedValue()
                    if (visibilityChanged || onVisibilityChanged == Composer.Empty) {
                        onVisibilityChanged =
                            BannerVisibilityCallback(bannerState, listener, controller, section, itemPosition, 10)
                        composer.updateRememberedValue(onVisibilityChanged)
                    }
                    // The content lambda is the inner mode built with the same itemPosition, so
                    // both modes read and pass around one index state; rememberComposableLambda
                    // keeps one lambda instance for this group and updates it with the newly built
                    // content.
                    VisibilityTracker(
                        visibleItem,
                        onVisibilityChanged as BannerVisibilityCallback,
                        rememberComposableLambda(
                            1336801130,
                            true,
                            ShowcaseBannerContent(bannerState, expanded, padding, controller, section, context, itemPosition),
                            composer,
                            54,
                        ),
                        composer,
                        384,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the remembered index and the visibility callback stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
