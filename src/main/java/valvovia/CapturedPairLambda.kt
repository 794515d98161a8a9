// Several bodies reach internal or private members of the Compose libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Surface

import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemAddClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseChoosePaymentMethodBackClickEvent
import gpm.tnt_premier.feature.analytics.events.shorts.ClickPremsKKEvent
import gpm.tnt_premier.feature.analytics.events.shorts.SharePremsEvent
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.semantic.setElementFocused
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.features.player.`PlayerLayoutKt$PlayerLayout$lambda$34$lambda$4$lambda$3$$inlined$onDispose$1`
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.data.UiAppearance
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.listeners.ui.base.PromoUiEventsListener
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.ui.promo.`PromoContentKt$rememberIsPlayerPlaying$1$1$listener$1`
import one.premier.features.player.ui.promo.`PromoContentKt$rememberIsPlayerPlaying$lambda$44$lambda$43$$inlined$onDispose$1`
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileListTemplate
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.`PaymentComposeDialogKt$YookassaClient$1$1$1`
import one.premier.handheld.presentationlayer.dialogs.payment.`PaymentComposeDialogKt$YookassaClient$lambda$19$lambda$18$$inlined$onDispose$1`
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsViewModel
import one.premier.ui_tv.molecules.input.pincode.PinCodeTokens

import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * One-argument function shared by several lambdas: [kind] selects the body,
 * [first] and [second] hold the values the lambda captured.
 */
class CapturedPairLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts first, second and arg to the types that branch expects, so pairing a kind
     * with values of other types fails with a ClassCastException at the first cast. Branches 2, 6,
     * 17, 19 and 20 return the disposal object of an effect, the else branch returns a new
     * SearchBarState, and every other branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Fling settling: arg is a scroll distance in pixels, and it is turned into a
                // whole number of pages to move from the current page.
                val handler = first as PagerFlingHandler
                val scrollScope = second as ScrollScope
                val floatValue = arg as Float
                val pagerState: PagerState = handler.pagerState
                // If the page size is zero, the offset is forced to 0 rather than dividing by
                // zero, so the target stays on the current page. Example: with 400 px per page,
                // 900 px gives 2.25, which rounds to 2; -620 px gives -1.55, which rounds to -2.
                val roundToInt = (if (pagerState.pageSizeWithSpacing != 0)
                    floatValue / pagerState.pageSizeWithSpacing else 0.0f).roundToInt()
                with(pagerState) {
                    // updateTargetPage is a member extension of PagerState, which is why the call
                    // runs inside with(pagerState).
                    scrollScope.updateTargetPage(pagerState.currentPage + roundToInt)
                }
                Unit
            }
            1 -> {
                // Back click on the payment method screen: the analytics event goes out first,
                // then the platform dialog is cancelled and the hosting activity is finished.
                val dialog = first as PaymentComposeDialog
                val platformDialog = second as Dialog
                val tablet = dialog.isTablet
                PurchaseChoosePaymentMethodBackClickEvent(false, tablet).send()
                platformDialog.cancel()
                dialog.requireActivity().finish()
                Unit
            }
            2 -> {
                // Effect setup: the payment UI listener is wrapped and installed on the host, and
                // the returned disposal object keeps the same host.
                val host = first as PaymentHost?
                val listener = second as PaymentUIEventsListener
                // With a null host nothing is registered, but a disposal object is still returned,
                // holding null.
                host?.setYookassaListener(`PaymentComposeDialogKt$YookassaClient$1$1$1`(listener))
                `PaymentComposeDialogKt$YookassaClient$lambda$19$lambda$18$$inlined$onDispose$1`(host)
            }
            3 -> {
                // Draw callback for a PIN code dot: the colour comes from the animatable's current
                // value, so the animatable must hold a Color or the cast fails.
                val animatable = first as Animatable<*, *>
                val tokens = second as PinCodeTokens
                val scope = arg as ContentDrawScope
                scope.drawCircle(
                    color = animatable.value as Color,
                    radius = with(scope) { tokens.DOT_RADIUS.toPx() },
                )
                Unit
            }
            4 -> {
                // Only ever raises the stored height, so the view model sees the tallest value
                // measured so far.
                val viewModel = first as RenritecPremierShutterViewModel
                val maxHeight = second as MutableState<Dp>
                val dp = arg as Dp
                // Example, if the state starts at 0.dp: reports of 48.dp, 56.dp and 52.dp update
                // both values to 48.dp and then 56.dp, and 52.dp is ignored.
                if (dp > maxHeight.value) {
                    maxHeight.value = dp
                    viewModel.bottomControlsHeight.value = dp
                }
                Unit
            }
            5 -> {
                val appearance = first as UiAppearance
                (second as MutableState<Boolean>).value = (arg as Boolean) && appearance.allowThumbnailPreview
                Unit
            }
            6 -> {
                // Effect setup: a picture-in-picture listener is added to the activity, and the
                // same listener instance is handed to the disposal object so that the matching
                // listener can be removed later.
                val activity = first as ComponentActivity?
                val listener = second as FullscreenPlayerUiEventsListener
                val pipListener = PictureInPictureListener(listener, 0)
                // A null activity gets no listener, but a disposal object is still built.
                activity?.addOnPictureInPictureModeChangedListener(pipListener)
                `PlayerLayoutKt$PlayerLayout$lambda$34$lambda$4$lambda$3$$inlined$onDispose$1`(activity, pipListener)
            }
            7 -> {
                // The callback is read from the state when the click happens, not when this lambda
                // was built, so the latest function stored in the state is the one called.
                val onClick = first as State<(Media3Player) -> Unit>
                val player = second as Media3Player
                onClick.value.invoke(player)
                Unit
            }
            8 -> {
                // List builder for player settings: items is called here for the count and is also
                // captured by the key and content lambdas, so it should keep returning the same
                // list.
                val items = first as Function0<*>
                val listener = second as MobilePlayerSettingsUiEventsListener
                val scope = arg as LazyListScope
                scope.items(
                    count = (items.invoke() as ImmutableList<*>).size,
                    key = ListItemKeyLambda(items, 11),
                    itemContent = composableLambdaInstance(
                        -799544428, true, ComposableContentLambda(4, items, listener)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            9 -> {
                // Forwards the captured surface to the captured callback; arg is not used.
                val onSurface = first as (Surface) -> Unit
                val surface = second as Surface
                onSurface.invoke(surface)
                Unit
            }
            10 -> {
                // Handles a new polling state: it is stored through updateState before handleState
                // acts on it together with the payment information.
                val polling = first as Polling
                val paymentInformation = second as PaymentInformation
                val state = arg as PollingState
                polling.updateState(state)
                polling.handleState(state, paymentInformation)
                Unit
            }
            11 -> {
                // Semantics block: sets the test tag and the focused flag.
                val tag = first as String
                val focusedRef = second as Ref.ObjectRef<MutableState<Boolean?>>
                val receiver = arg as SemanticsPropertyReceiver
                receiver.testTag = tag
                // The Ref is read now, so the state currently held in element is used, even if
                // element was replaced after this lambda was created.
                receiver.setElementFocused(focusedRef.element.value)
                Unit
            }
            12 -> {
                // Adds two destinations to the navigation graph; routes are matched by exact
                // string, so renaming one here means changing every navigate call that uses it.
                val fragment = first as ProfileEditFragmentCompose
                val navController = second as NavHostController
                val builder = arg as NavGraphBuilder
                builder.composable(
                    "back",
                    content = composableLambdaInstance(
                        1387574673, true, ComposableFragmentLambda(fragment, 3)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                builder.composable(
                    "ProfileEditePage",
                    content = composableLambdaInstance(
                        1385030330, true, ComposableContentLambda(5, navController, fragment)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            13 -> {
                // Same two routes as branch 12, but built for the kids profile edit screen with
                // its own content lambdas.
                val fragment = first as ProfileEditKidsFragmentCompose
                val navController = second as NavHostController
                val builder = arg as NavGraphBuilder
                builder.composable(
                    "back",
                    content = composableLambdaInstance(
                        -438289103, true, ComposableFragmentLambda(fragment, 4)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                builder.composable(
                    "ProfileEditePage",
                    content = composableLambdaInstance(
                        -1020120742, true, ComposableContentLambda(6, navController, fragment)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            14 -> {
                // Adds the profile page and the subscriptions screen as routes; both are drawn by
                // ProfileDestinationContent and told apart by the last argument, 1 or 0.
                val fragment = first as ProfileFragmentCompose
                val navController = second as NavHostController
                val builder = arg as NavGraphBuilder
                builder.composable(
                    "ProfilePage",
                    content = composableLambdaInstance(
                        -800858645, true, ProfileDestinationContent(fragment, navController, 1)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                builder.composable(
                    "SUBSCRIPTIONS_SCREEN",
                    content = composableLambdaInstance(
                        -187459550, true, ProfileDestinationContent(fragment, navController, 0)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            15 -> {
                // Profile list click: arg is the profile the user tapped.
                val template = first as ProfileListTemplate
                val entity = second as ProfileListEntity
                val profile = arg as Profile
                // The id ADD_PROFILE marks the add-profile entry rather than a real profile, and
                // leads to the add flow.
                if (profile.id == "ADD_PROFILE") {
                    ProfileSelectListItemAddClickEvent().send()
                    template.onProfileEvent.invoke(
                        ProfileFragmentCompose.ProfileEvent.AddProfileClick,
                        template.eventContext,
                    )
                } else {
                    val restriction = profile.restriction
                    // The analytics event for a normal profile carries its restriction, and it is
                    // sent before the profile event is delivered.
                    ProfileSelectListItemClickEvent(restriction).send()
                    val onProfileEvent = template.onProfileEvent
                    val current = entity.current
                    // The event carries both the entity's current profile and the tapped one, so
                    // the handler can compare them or switch from one to the other.
                    onProfileEvent.invoke(
                        ProfileFragmentCompose.ProfileEvent.OpenProfileClick(current, profile),
                        template.eventContext,
                    )
                }
                Unit
            }
            16 -> {
                // Primary button click: passes the captured activity to the promo listener; arg is
                // not used.
                val listener = first as PromoUiEventsListener
                val activity = second as Activity
                listener.onPrimaryButtonClick(activity)
                Unit
            }
            17 -> {
                val player = first as MediaSessionPlayer
                // Effect setup: the player listener writes into isPlaying, and the disposal object
                // gets the same player and listener so that it can be removed.
                val isPlaying = second as MutableState<Boolean>
                val listener = `PromoContentKt$rememberIsPlayerPlaying$1$1$listener$1`(isPlaying)
                player.addListener(listener)
                `PromoContentKt$rememberIsPlayerPlaying$lambda$44$lambda$43$$inlined$onDispose$1`(player, listener)
            }
            18 -> {
                // Runs when the recomposer's runner job completes: second is the cause to record
                // and arg is the job's completion cause.
                val recomposer = first as Recomposer
                val throwable = second as Throwable?
                val runnerJobCause = arg as Throwable?
                synchronized(recomposer.stateLock) {
                    // A null cause leaves closeCause null and drops runnerJobCause. Otherwise the
                    // job cause is attached as suppressed, unless it is null or a cancellation,
                    // and the recorded cause gets no added detail from it.
                    recomposer.closeCause = throwable?.apply {
                        if (runnerJobCause != null && runnerJobCause !is CancellationException) {
                            addSuppressed(runnerJobCause)
                        }
                    }
                    // The state moves to ShutDown whatever the causes were.
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                Unit
            }
            19 -> {
                // Effect setup for a nested lifecycle owner: its observer follows the parent
                // lifecycle, when there is one.
                val owner = first as LifecycleOwner?
                val nestedOwner = second as NestedLifecycleOwner
                val observer = LifecycleEventLambda(nestedOwner, 6)
                owner?.lifecycle?.addObserver(observer)
                if (owner == null) {
                    // Without a parent owner the nested lifecycle is driven straight to resumed.
                    val event = Lifecycle.Event.ON_RESUME
                    nestedOwner.parentState = event.targetState
                    nestedOwner.updateState()
                }
                // The disposal object receives the parent, which may be null, the observer and the
                // nested owner, so that cleanup can undo this setup.
                `RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`(owner, observer, nestedOwner)
            }
            20 -> {
                // Effect setup: if full drawing was already reported, no tracker is made and the
                // first disposal object is returned.
                val reporter = first as FullyDrawnReporter
                val predicate = second as () -> Boolean
                if (reporter.isFullyDrawnReported) {
                    `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`()
                } else {
                    // Otherwise a tracker is built from the reporter and the predicate, and the
                    // second disposal object holds it so that it can be stopped on dispose.
                    val tracker = ReportDrawnTracker(reporter, predicate)
                    `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`(tracker)
                }
            }
            21 -> {
                // Opens a short video's film page: a null video gives an empty film id and a null
                // slug, and the analytics event fields become null.
                val video = first as ShortVideo?
                val openFilm = second as (FilmInitData) -> Unit
                val filmId = video?.tvData?.id?.toString()
                val data = FilmInitData.create(filmId ?: "", video?.slug)
                val videoId = video?.videoId
                // The same id string is computed again here for the analytics event, so the event
                // and the film data agree.
                val tvId = video?.tvData?.id?.toString()
                val typeName = video?.tvData?.type?.name
                // The analytics event is sent before openFilm is called.
                ClickPremsKKEvent(videoId, tvId, typeName).send()
                openFilm.invoke(data)
                Unit
            }
            22 -> {
                val video = first as ShortVideo?
                val context = second as Context
                // Sharing is best effort; any failure is ignored.
                try {
                    val videoId = video?.videoId
                    val tvId = video?.tvData?.id?.toString()
                    val typeName = video?.tvData?.type?.name
                    // The analytics event is sent before the intent is built, so it is recorded
                    // even if starting the chooser then throws.
                    SharePremsEvent(tvId, typeName, videoId).send()
                    val intent = Intent()
                    // These are the platform's standard ACTION_SEND action and EXTRA_TEXT key; a
                    // null share URL is sent as empty text.
                    intent.action = "android.intent.action.SEND"
                    val shareUrl = video?.shareUrl
                    intent.putExtra("android.intent.extra.TEXT", shareUrl ?: "")
                    intent.type = "text/plain"
                    // The chooser is created with a null title, so the system's default title is
                    // used.
                    context.startActivity(Intent.createChooser(intent, null))
                } catch (e: Throwable) {
                }
                Unit
            }
            23 -> {
                // Activity result callback: passes the result code to the view model along with
                // the freeze flag read from the view state at the time the result arrives.
                val viewModel = first as SubscriptionsViewModel
                val state = second as State<SubscriptionsViewState>
                val result = arg as ActivityResult
                viewModel.subscriptionDialogDismissed(
                    result.resultCode,
                    state.value.isCheckSubscriptionFreeze,
                )
                Unit
            }
            24 -> {
                // Error action handler: only the tag downloads opens downloads.
                val openDownloads = first as Function0<*>
                val viewModel = second as SportGroupViewModel
                val action = arg as ErrorAction?
                if (action?.tag == "downloads") {
                    openDownloads.invoke()
                } else {
                    // Any other tag, or a null action, triggers refresh(true) instead.
                    viewModel.refresh(true)
                }
                Unit
            }
            25 -> {
                // Adds three routes to the player graph: the player layout uses
                // ComposableContentLambda, and the two dialog routes use PlayerDestinationContent,
                // told apart by the last argument, 0 or 1.
                val fragment = first as RenritecPlayerFragment
                val state = second as State<*>
                val builder = arg as NavGraphBuilder
                builder.composable(
                    "PLAYER_LAYOUT_TAG",
                    content = composableLambdaInstance(
                        237554885, true, ComposableContentLambda(7, fragment, state)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                builder.composable(
                    "DriveWarningDialog",
                    content = composableLambdaInstance(
                        -1790406020, true, PlayerDestinationContent(fragment, 0)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                builder.composable(
                    "ATTENTION_STUB_TAG",
                    content = composableLambdaInstance(
                        1748795453, true, PlayerDestinationContent(fragment, 1)
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            26 -> {
                val fragment = first as RenritecPlayerFragment
                val navController = second as NavHostController
                // Each side effect is passed to the fragment together with the nav controller, so
                // handling it can navigate.
                fragment.onCollectSideEffect(arg as SideEffect, navController)
                Unit
            }
            27 -> {
                // Insets update: the stored insets become the padding insets minus the insets
                // passed in.
                val mutableInsets = first as MutableWindowInsets
                val paddingInsets = second as WindowInsets
                val insets = arg as WindowInsets
                // exclude subtracts side by side and never goes below zero. Example: a bottom
                // padding of 48 px minus 32 px consumed leaves 16 px; minus 60 px leaves 0.
                mutableInsets.insets = paddingInsets.exclude(insets)
                Unit
            }
            28 -> {
                val scope = first as NestedScrollScope
                val logic = second as ScrollingLogic
                val delta = arg as DragEvent.DragDelta
                // Indirect pointer drags scroll the opposite way. Example: a projected delta of 30
                // becomes -30.
                val direction = if (delta.isIndirectPointerEvent) -1.0f else 1.0f
                // The delta is projected onto the scroll axis, given its sign, and applied with
                // overscroll as user input.
                scope.scrollByWithOverscroll(
                    logic.singleAxisOffset(delta.delta) * direction,
                    NestedScrollSource.UserInput,
                )
                Unit
            }
            else -> {
                // Restores a SearchBarState from a saved list: the two specs are the captured
                // expand and collapse animations.
                val expandSpec = first as AnimationSpec<Float>
                val collapseSpec = second as AnimationSpec<Float>
                // Only element 0 of the list is read, and it must be a Float; an empty list throws
                // IndexOutOfBoundsException.
                val initialValue = (arg as List<*>)[0]
                val animatable = Animatable(initialValue as Float, Float.VectorConverter)
                // A new Animatable starts at the restored value, so the search bar resumes at the
                // saved position.
                SearchBarState(animatable, expandSpec, collapseSpec)
            }
        }
    }
}
