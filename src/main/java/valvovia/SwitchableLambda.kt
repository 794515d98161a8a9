/*
 * Combines several unrelated one-argument callbacks in one class. An integer mode, set through the
 * primary constructor or a secondary one, picks the branch that runs and decides how the four
 * untyped slots and the flag are cast. The branches load film entities or catalog showcases, build
 * a tri-state toggle modifier, animate popup scale and alpha, launch or reject an onboarding
 * popup, fill subscription and channel lists, and start handle dragging in a text field selection.
 * The toggle branch returns the new Modifier and every other branch returns Unit. A slot of the
 * wrong type throws ClassCastException only when invoke runs.
 */
package valvovia

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.getAdjustedCoordinates
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.pages.PageObject
import kotlin.jvm.internal.Ref
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.`ComposableSingletons$TvChannelCardChannelsOrganismKt`
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionSuccessViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.SubscriptionsContent
import one.premier.video.presentationlayer.contentcard.BaseContentCardController
import androidx.compose.ui.graphics.painter.Painter

/**
 * Only modes 0, 3, 5 and 7 have a secondary constructor. Modes 1, 2, 4 and 6 must use this primary
 * constructor, where the slot types are not checked.
 */
@Suppress("UNCHECKED_CAST")
class SwitchableLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean
) : Function1<Any?, Any?> {
    /**
     * Fixes mode 0 and types the slots for loading a film entity from a content card controller.
     */
    constructor(
        first: BaseContentCardController,
        flag: Boolean,
        second: FilmInitData,
        third: String,
        fourth: Int?
    ) : this(0,
        first = first,
        second = second,
        flag = flag,
        third = third,
        fourth = fourth
    )

    /**
     * Fixes mode 3. The slots hold the popup transition, the transform origin, and the animated
     * scale and alpha states.
     */
    constructor(
        flag: Boolean,
        first: MutableTransitionState<Boolean>,
        second: MutableState<TransformOrigin>,
        third: State<Number>,
        fourth: State<Number>
    ) : this(3,
        first = first,
        second = second,
        flag = flag,
        third = third,
        fourth = fourth
    )

    /**
     * Fixes mode 7. The channel list goes in the first slot, and the remaining slots are passed to
     * ChannelItemsContent.
     */
    constructor(
        flag: Boolean,
        first: List<*>,
        third: String,
        second: State<*>,
        fourth: Function1<Any, Any?>
    ) : this(7,
        first = first,
        second = second,
        flag = flag,
        third = third,
        fourth = fourth
    )

    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                val pageObject = p1 as PageObject
                val controller = first as BaseContentCardController
                // The page object passed to invoke is combined with the stored init data, string
                // and optional int. The flag is passed through unchanged.
                controller.launchFilmEntityLoad(
                    flag,
                    second as FilmInitData,
                    pageObject,
                    third as String,
                    fourth as Int?
                )
            }
            1 -> {
                // The page object may be null here, and it is passed straight to loadShowcases.
                val pageObject = p1 as PageObject?
                val controller = first as CatalogController
                val screen = second as Screen
                val profileId = third as String
                // Showcases are requested first, with a CatalogLambda that carries the controller
                // and the stored catalog query.
                controller.loadShowcases(pageObject, screen, CatalogLambda(
                    controller,
                    fourth as CatalogQuery
                ))

                // The onboarding configs reload only when the flag is set and the profile changed.
                // For example, with a stored profile of "a" and "b" in the slot, configs load for
                // "b" and "b" is stored, so a second call with "b" does nothing.
                if (flag && profileId != controller.profileId) {
                    controller.loadOnboardingDialogConfigs(profileId)
                    controller.profileId = profileId
                }
            }
            2 -> {
                val modifier = p1 as Modifier
                // The flag decides whether the toggle is enabled. A click passes the stored
                // callback and the optional Boolean to ToggleCallback.
                return modifier.triStateToggleable(
                    state = first as ToggleableState,
                    interactionSource = second as MutableInteractionSource,
                    indication = null,
                    enabled = flag,
                    role = Role.RadioButton,
                    onClick = ToggleCallback(third as Function1<Any?, Any?>, fourth as Boolean?, 0)
                )
            }
            3 -> {
                val layer = p1 as GraphicsLayerScope
                val popupTransitionState = first as MutableTransitionState<Boolean>
                val transformOriginState = second as MutableState<TransformOrigin>
                val popupExpandScaleX = third as State<Number>
                val popupExpandAlpha = fourth as State<Number>
                // When the flag is false, the animated scale value is used on both axes. When it
                // is true, the scale jumps to 1 if the popup is heading open and to 0.8 otherwise.
                // For example, a true flag and a false target state give 0.8.
                layer.scaleX = if(!flag) popupExpandScaleX.value.toFloat() else if(popupTransitionState.targetState) 1f else 0.8f
                layer.scaleY = if(!flag) popupExpandScaleX.value.toFloat() else if(popupTransitionState.targetState) 1f else 0.8f
                // The alpha follows the same rule but falls to 0 rather than 0.8, so a popup that
                // is closing with the flag set becomes fully transparent.
                layer.alpha = if(!flag) popupExpandAlpha.value.toFloat() else if(popupTransitionState.targetState) 1f else 0f
                // The origin is read from state on every layer update, so a changed origin applies
                // on the next frame.
                layer.transformOrigin = transformOriginState.value
            }
            4 -> {
                // The painter may be null, and it is passed on unchanged to both the check and the
                // launcher.
                val imageBitmapResource = p1 as Painter?
                if((first as Fragment).isAdded) {
                    // Nothing happens unless the fragment is still added. The dialog state then
                    // chooses between the unsupported callback and launching the popup with the
                    // painter.
                    if((second as OnboardingDialogState).isUnsupportedConfig(
                            flag,
                            imageBitmapResource
                    )) {
                        (third as UnsupportedConfigCallback).invoke()
                    } else (fourth as OnboardingPopupLauncher).invoke(imageBitmapResource)
                }
            }
            5 -> {
                val state = first as SubscriptionsViewState
                val controller = second as ShowcasesController
                val callbacks = third as SubscriptionSuccessViewCallbacks
                val showcasesState = fourth as State<ShowcasesState>
                val scope = p1 as LazyListScope
                // The subscription content receives each part of the view state along with the
                // current showcases state. The move-button flag is passed inverted, so it is true
                // only while the flag is off.
                one.premier.ui.subscriptions.handheld.impl.ui.view.content.SubscriptionsContent(
                    state.subscriptionTabs,
                    state.selectedSubscriptionTab,
                    state.description,
                    state.tariffs,
                    state.advantagesHeader,
                    state.benefits,
                    controller,
                    showcasesState.value,
                    callbacks,
                    !state.isMoveSubscriptionButtonFlagOn,
                    flag
                )
                // The extra cancel-subscription item is added only when the move-button flag is on
                // and the cancel button is visible.
                if (state.isMoveSubscriptionButtonFlagOn && state.isCancelSubscriptionsButtonVisible) {
                    scope.item(
                        content = composableLambdaInstance(1775934507, true, SwitchableComposable(callbacks, 28))
                    )
                }
            }
            6 -> {
                // Offsets are held as packed values in the shared refs
                val dragStart = first as Ref.LongRef
                // The drag start must be written before updateHandleDragging runs, because that
                // call is given the same packed offset.
                val selectionState = second as TextFieldSelectionState
                val handle = third as Handle
                val dragDistance = fourth as Ref.LongRef
                dragStart.element = getAdjustedCoordinates(selectionState.d(flag)).packedValue
                selectionState.updateHandleDragging(handle, Offset(dragStart.element))
                // Resetting the accumulated distance to zero makes the new drag measure from the
                // start point just stored.
                dragDistance.element = Offset.Zero.packedValue
                // The selection state's y is set to -1 as the last step.
                selectionState.y = -1
            }
            else -> {
                val item = p1 as LazyListScope
                // When the flag is set, the list gets a fixed 10 items from a shared composable
                // instead of the channel list.
                if (flag) {
                    item.items(10, itemContent = `ComposableSingletons$TvChannelCardChannelsOrganismKt`.INSTANCE.`getLambda$_1264767538$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`())
                } else {
                    // The item count equals the channel list size. Each item is drawn by
                    // ChannelItemsContent with the list, the string, the state and the callback.
                    item.items(
                        (first as List<*>).size,
                        itemContent = composableLambdaInstance(
                            469904599,
                            true,
                            ChannelItemsContent(first, third as String, second as State<*>, fourth as Function1<Any?, Any?>)
                        )
                    )
                }
            }
        }
        // Every mode except 2 reaches this line, so each of them returns Unit.
        return Unit
    }

    /**
     * Fixes mode 5 and types the slots for the subscription list: view state, showcases
     * controller, callbacks and showcases state.
     */
    constructor(
        first: SubscriptionsViewState,
        second: ShowcasesController,
        third: SubscriptionSuccessViewCallbacks,
        flag: Boolean,
        fourth: State<ShowcasesState>
    ) : this(
        mode = 5,
        first = first,
        second = second,
        flag = flag,
        third = third,
        fourth = fourth
    )
}
