/*
 * Bundles many unrelated one-argument callbacks into one function object, selected by the integer
 * kind given at construction. Each call casts the captured target, and usually the argument, to
 * the types its branch expects, then runs that action. It returns either Unit or a computed value
 * such as a state object, an offset or a lookup result. A target or argument of the wrong type
 * throws ClassCastException. Branch 26 builds a second instance with kind 27 and passes it as the
 * nested popUpTo builder block, so those two codes must stay paired.
 */
package valvovia

import android.content.res.TypedArray
import android.os.Build
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import androidx.window.embedding.OverlayControllerImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.util.concurrent.ListenableFuture
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.mappers.VideoEntityToVideoEntityUiModelConverter
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.MobileSeriesHolder
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder
import io.ktor.client.plugins.observer.ResponseObserverConfig
import kotlin.math.abs
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.pincode.presentation.stores.PinCodeNavigationStore
import one.premier.features.player.data.states.MssEpisode
import one.premier.features.player.data.states.mapVideoEntityToMssEpisode
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment
import one.premier.ui_mobile.organisms.modal.ModalTokens
import one.premier.ui_tv.organisms.keyboard.helper.VoiceInputParams
import one.premier.uikit.presentationlayer.widgets.OutlinedTextView
import ru.renritec.player.merging.plugins.MergingPlayerPluginsManager
import ru.renritec.player.merging.plugins.transactions.MediaItemTransaction
import ru.renritec.player.merging.plugins.utils.findSupportedPlugin

/**
 * Single-argument function whose behaviour is selected by [kind]; [target] is the captured object.
 */
@OptIn(ExperimentalFoundationApi::class)
class MultiActionLambda2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind not listed, including negatives and values above 28, falls through to the
        // back-press handling at the end.
        return when (kind) {
            0 -> {
                val params = target as VoiceInputParams
                params.onVoiceSearchClick.invoke()
                Unit
            }
            // The first two list entries become the first visible item index and its scroll
            // offset, with the captured prefetch strategy. For example, [3, 40] gives a grid state
            // at item 3, offset 40. A list shorter than two entries throws.
            1 -> {
                val strategy = target as LazyGridPrefetchStrategy
                val list = o as List<*>
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt(), strategy)
            }
            // Same restore as branch 1, but it builds a lazy list state from the same two-entry
            // list layout.
            2 -> {
                val strategy = target as LazyListPrefetchStrategy
                val list = o as List<*>
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt(), strategy)
            }
            // The argument is ignored and the captured span is returned as-is.
            3 -> target as StaggeredGridItemSpan
            4 -> {
                // Applies a drag delta, reusing the last measure result when possible; returns the consumed delta.
                val state = target as LazyStaggeredGridState
                // The incoming delta is negated here, and the consumed amount is negated again on
                // return, so the caller sees the result in its own sign convention.
                var delta = -(o as Float)
                val measureResultState = state.d
                var consumed = 0.0f
                // A negative delta needs forward scroll room and a positive delta needs backward
                // room. If the needed direction is blocked, nothing is applied and the result is
                // zero.
                if ((!(delta < 0.0f) || state.canScrollForward) && (!(delta > 0.0f) || state.canScrollBackward)) {
                    // The value held in p must be within half a pixel of zero when a drag starts,
                    // otherwise the call throws.
                    if (!(abs(state.p) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.p += delta
                    // Changes of half a pixel or less are only accumulated in p and are not
                    // applied to the layout yet.
                    if (abs(state.p) > 0.5f) {
                        val pending = state.p
                        val rounded = Rounding.roundToInt(pending)
                        // This tries to shift the last measured layout by the rounded pixel delta
                        // without measuring again. A null result means the shift cannot be done
                        // that way.
                        val scrolled = (measureResultState.value as LazyStaggeredGridMeasureResult)
                            .copyWithScrollDeltaWithoutRemeasure(rounded, !state.a)
                        var result: LazyStaggeredGridMeasureResult? = null
                        if (scrolled != null) {
                            // If a second result is held in b, it must also shift successfully and
                            // is replaced by its shifted copy. If it cannot shift, result stays
                            // null and the code falls back to a forced remeasure.
                            val approachResult = state.b
                            if (approachResult != null) {
                                val approachScrolled = approachResult.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                                if (approachScrolled != null) {
                                    state.b = approachScrolled
                                    result = scrolled
                                }
                            } else {
                                result = scrolled
                            }
                        }
                        if (result != null) {
                            state.applyMeasureResult(result, state.a, true)
                            state.w.invalidateScope()
                            // The amount passed on is whatever p lost during the apply step. For
                            // example, if pending was 7.8 and p drops to 0.8, the amount is 7.0.
                            state.a(pending - state.p, result)
                        } else {
                            state.i?.forceRemeasure()
                            state.a(pending - state.p, measureResultState.value as LazyStaggeredGridMeasureResult)
                        }
                    }
                    // Any remainder above half a pixel still in p counts as not consumed: it is
                    // taken off delta and p is reset. For example, a delta of 10 with 10 left over
                    // reports 0 consumed.
                    if (!(abs(state.p) <= 0.5f)) {
                        delta -= state.p
                        state.p = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            5 -> {
                val future = target as ListenableFuture<*>
                // Passing false cancels without interrupting a task that is already running.
                future.cancel(false)
                Unit
            }
            6 -> {
                val config = o as ResponseObserverConfig
                // The captured SuspendTask2 is installed as the response handler on the observer
                // config being built.
                config.onResponse(target as SuspendTask2)
                Unit
            }
            7 -> {
                val activity = target as ManageProfilesActivity
                val states = o as States<*>
                // The activity finishes only for a Success whose result is null. Any other state
                // leaves it open.
                if (states is Success<*> && states.result == null) {
                    activity.finish()
                }
                Unit
            }
            8 -> {
                (target as ContentDrawScope).drawContent()
                Unit
            }
            // This returns null for a group that took no part in the match.
            9 -> (target as MatchGroupCollection)[o as Int]
            10 -> {
                val wrapper = target as MediaSessionPlayerWrapper
                wrapper.mediaSessionPlayer.removeListener(o as Player.Listener)
                Unit
            }
            11 -> {
                val manager = target as MergingPlayerPluginsManager
                val mediaItem = o as MediaItem
                // If no content plugin supports the item, no transaction is created and null is
                // returned. Otherwise the transaction gets a DelegatingCallback with code 5 on the
                // same manager.
                val plugin = findSupportedPlugin(mediaItem, manager.contentPlugins)
                if (plugin != null) {
                    MediaItemTransaction(manager.player, plugin, mediaItem, DelegatingCallback(manager, 5))
                } else {
                    null
                }
            }
            12 -> {
                val holder = target as MobileSeriesHolder
                holder.downloadButtonHandler.updateState(o as TopIconButtonBinder.States)
                Unit
            }
            13 -> {
                val dialog = target as androidx.compose.material3.q
                val scope = o as DisposableEffectScope
                // Showing happens when the effect enters, and the dispose callback dismisses the
                // same object, so each show is paired with one dismiss.
                dialog.show()
                scope.onDispose { dialog.dismiss() }
            }
            14 -> {
                // This sets a fixed width from the tokens. It is not an upper limit, so content is
                // that wide even if it could be narrower.
                val tokens = target as ModalTokens
                (o as Modifier).width(tokens.MAX_TABLET_WIDTH)
            }
            15 -> (target as MovableContentState).a.anchorIndex((o as MovableContentStateReference).anchor)
            16 -> {
                val provider = target as MssEpisodesProvider
                val videoEntity = o as VideoEntity
                // If conversion yields null, no episode is built, nothing is cached and null is
                // returned.
                val model = (provider.videoEntityUiModelConverter.value as VideoEntityToVideoEntityUiModelConverter)
                    .convert(videoEntity)
                var episode: MssEpisode? = null
                if (model != null) {
                    episode = mapVideoEntityToMssEpisode(model.filmVideo)
                    if (episode != null) {
                        // Each mapped episode records its source entity under the episode's
                        // videoId, so the original entity can be looked up later from the episode.
                        provider.videoEntities.put(episode.videoId, videoEntity)
                    }
                }
                episode
            }
            17 -> {
                val drawerState = target as DrawerState
                val density = o as Density
                // Only the horizontal offset changes and the vertical offset is always 0.
                val currentOffset = drawerState.currentOffset
                IntOffset(
                    if (!currentOffset.isNaN()) {
                        Rounding.roundToInt(currentOffset)
                    } else if (drawerState.isOpen) {
                        0
                    } else {
                        -with(density) { DrawerDefaults.MaximumDrawerWidth.roundToPx() }
                    },
                    0,
                )
            }
            18 -> {
                (target as NavigationEventState<*>).transitionState = o as NavigationEventTransitionState
                Unit
            }
            // This is true only when the pair's second element equals the captured reference.
            19 -> (o as MovableContentStatePair).second == target as MovableContentStateReference
            20 -> {
                val template = target as NotificationsSettingsTemplate
                template.controller.changeEmail(o as String)
                Unit
            }
            21 -> {
                val fragment = target as OnboardingDialogFragment
                val action = o as OnboardingDialogAction
                val viewModel = fragment.viewModel
                // The content-hidden action expands the bottom sheet (state 3 is STATE_EXPANDED)
                // and is not passed to the view model. Nothing happens if the dialog is not a
                // BottomSheetDialog or the sheet view is missing.
                if (action is OnboardingDialogAction.OnContentPartHidden) {
                    val bottomSheetDialog = fragment.dialog as? BottomSheetDialog
                    if (bottomSheetDialog != null) {
                        val view = bottomSheetDialog.findViewById<View>(ru.evtatia.sdk.auth.R.id.design_bottom_sheet)
                        if (view != null) {
                            BottomSheetBehavior.from(view).setState(3)
                        }
                    }
                } else {
                    // Every other action goes first to the view model, then to
                    // sendButtonClickEvent together with the fragment config.
                    viewModel.obtainEvent(action)
                    viewModel.sendButtonClickEvent(fragment.config, action)
                }
                Unit
            }
            22 -> {
                val view = target as OutlinedTextView
                val styledAttrs = o as TypedArray
                // getDrawable yields null when the attribute is unset. A missing stroke width
                // falls back to 0.
                view.strokeBackground = styledAttrs.getDrawable(gpm.tnt_premier.uikit.R.styleable.OutlinedTextView_otv_stroke_background)
                view.strokeWidth = styledAttrs.getDimension(gpm.tnt_premier.uikit.R.styleable.OutlinedTextView_otv_stroke_width, 0.0f)
                Unit
            }
            23 -> OverlayControllerImpl.a(target as OverlayControllerImpl, o as List<Nothing>)
            24 -> {
                val values = target as PaddingValues
                val info = o as InspectorInfo
                // This fills inspector metadata so tooling can show this modifier as padding with
                // its values.
                info.name = "padding"
                info.properties.set("paddingValues", values)
                Unit
            }
            25 -> {
                (target as PaymentUIEventsListener).onClickPayMethod(o as PayMethod)
                Unit
            }
            26 -> {
                val navigate = target as SideEffect.Navigate
                val builder = o as NavOptionsBuilder
                val popUpTo = navigate.popUpTo
                // popUpTo is configured only when the side effect carries a config.
                // launchSingleTop is set in every case.
                if (popUpTo != null) {
                    builder.popUpTo(popUpTo.destination, MultiActionLambda2(popUpTo, 27) as PopUpToBuilder.() -> Unit)
                }
                builder.launchSingleTop = navigate.singleTop
                Unit
            }
            27 -> {
                val config = target as SideEffect.Navigate.PopUpConfig
                val builder = o as PopUpToBuilder
                builder.inclusive = config.inclusive
                builder.saveState = config.saveState
                Unit
            }
            28 -> {
                val fragment = target as PinContentCreationDialogFragment
                val currentState: PinCodeNavigationStore.State? =
                    fragment.viewModel.pinCreationNavigationController.currentState
                val screen = currentState?.screen
                // Success stores a Success result before dismissing. The confirm screen goes back
                // to the pin-set screen instead of closing. Any other screen, or a null state,
                // just dismisses without setting a result.
                if (screen == PinCodeNavigationStore.SuccessScreen) {
                    fragment.result = PinContentCreationDialogFragment.Result.Success
                    fragment.dismiss()
                } else if (screen == PinCodeNavigationStore.ConfirmPinScreen) {
                    fragment.viewModel.pinCreationNavigationController.openPinSetScreen()
                } else {
                    fragment.dismiss()
                }
                Unit
            }
            else -> {
                val activity = target as PlayerActivity
                // On tablets below API 31 the activity finishes at once. Otherwise the first
                // fragment gets the back press, and the activity finishes only if there is no
                // BackButtonListener or it returns false.
                if (isTablet(activity) && Build.VERSION.SDK_INT < 31) {
                    activity.finish()
                } else {
                    val fragment = activity.supportFragmentManager.fragments.firstOrNull()
                    val listener = fragment as? BackButtonListener
                    if (listener == null || !listener.onBackPressed()) {
                        activity.finish()
                    }
                }
                Unit
            }
        }
    }
}
