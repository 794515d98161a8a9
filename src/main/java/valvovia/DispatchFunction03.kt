/*
 * Packs many unrelated zero-argument actions into one Function0. The opcode fixed at construction
 * selects a branch in invoke, which casts target and argument to the types that branch expects.
 * The branch then either performs a side effect and returns Unit, or returns a computed value. The
 * branches cover player subscription prompts, window-area reflection checks, Koin scoped-instance
 * resolution and cleanup, sealed serializer descriptors, search and grid scroll hand-off,
 * WorkManager network-callback release, shorts screen state, SMS resend wiring, snackbar dismissal
 * and swipe-to-dismiss state creation. A target or argument of the wrong type for its opcode fails
 * with ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.SnackbarData
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.SplitController
import androidx.window.reflection.ReflectionUtils
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.constraints.c_2
import gpm.tnt_premier.feature.analytics.events.search.SearchElementClickRecentEvent
import gpm.tnt_premier.feature.analytics.events.search.SearchSuccessConfirmationEvent
import gpm.tnt_premier.feature.analytics.events.shorts.BackPremsEvent
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.features.player.data.content.toMediaContentSource
import one.premier.features.player.data.content.toMediaLaunchOptions
import one.premier.features.player.ui.renritec.FullscreenButtonState
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplate
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab
import one.premier.ui_core.snackbar.SnackbarHostProperties
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.userreactions.datalayer.objects.UserRatingItem
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.scope.Scope

class DispatchFunction03(val opcode: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Fixes opcode 6 and stores the serializer as target and the serial name as argument, which is
     * the layout branch 6 casts back.
     */
    constructor(serialName: String, serializer: SealedClassSerializer<*>) : this(6, serializer, serialName)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val renritecPlayerFragment = target as RenritecPlayerFragment
                // The argument string is passed straight through as the first parameter, and the
                // reason is fixed to RESOLVE_PLAYBACK_AVAILABILITY.
                renritecPlayerFragment.openSubscription(argument as String, SubscriptionReason.RESOLVE_PLAYBACK_AVAILABILITY, false, null, false)
                return Unit
            }
            1 -> {
                (target as LivePlayerUiEventsListener).onFullscreenClicked(argument as FullscreenButtonState)
                return Unit
            }
            2 -> {
                // The extension's method must be public and return WindowAreaComponent
                val getWindowAreaComponentVerifier = argument as SafeWindowAreaComponentProvider
                // getMethod finds only public methods and throws NoSuchMethodException if the
                // extension has no getWindowAreaComponent; the !! throws if target is null.
                val method = target!!.javaClass.getMethod("getWindowAreaComponent")
                if (!ReflectionUtils.isPublic(method)) {
                    return false
                }
                val classLoader = getWindowAreaComponentVerifier.a
                val className = "androidx.window.extensions.area.WindowAreaComponent"
                // The interface class is loaded through the provider's class loader, so the
                // return-type check compares against the class as that loader defines it.
                val windowAreaComponentClass = classLoader.loadClass(className)
                return ReflectionUtils.doesReturn(method, windowAreaComponentClass)
            }
            3 -> {
                (target as (PayMethod.ExistCard) -> Unit).invoke(argument as PayMethod.ExistCard)
                return Unit
            }
            4 -> return ScopedInstanceFactory.a(target as ScopedInstanceFactory<*>, argument as ResolutionContext)
            5 -> {
                val factory = target as ScopedInstanceFactory<*>
                // The value removed under the scope id, which is null if nothing was stored, is
                // what the bean's onClose callback receives.
                val removed = factory.c.remove((argument as Scope).id)
                val onClose = factory.beanDefinition.callbacks.onClose as ((Any?) -> Unit)?
                if (onClose == null) {
                    return null
                }
                onClose.invoke(removed)
                return Unit
            }
            // Builds a descriptor of kind PolymorphicKind.SEALED under the given serial name and
            // delegates its element setup to a SealedClassDescriptorBuilder over the serializer.
            6 -> return buildSerialDescriptor(
                argument as String,
                PolymorphicKind.SEALED,
                builder = SealedClassDescriptorBuilder(target as SealedClassSerializer<*>, 0)
            )
            7 -> {
                val searchListener = target as SearchListener
                val searchHistory = argument as SearchHistory
                // The recent-item click event is sent before the listener starts the search, and
                // the confirmation event with HISTORY context and the same query is sent after it.
                SearchElementClickRecentEvent("istoriya_poiska").send()
                searchListener.onSearchItemClicked(searchHistory.query)
                SearchSuccessConfirmationEvent(SearchSuccessConfirmationEvent.Context.HISTORY.value, searchHistory.query).send()
                return Unit
            }
            8 -> {
                val searchTemplate = target as SearchTemplate
                val rows = argument as LazyGridState
                // Hands over the grid's first visible item index and its pixel offset. For
                // example, a grid scrolled 40 px into item 12 passes 12 and 40.
                searchTemplate.controller.updateListPosition(rows.firstVisibleItemIndex, rows.firstVisibleItemScrollOffset)
                return Unit
            }
            9 -> {
                (target as (UserRatingItem) -> Unit).invoke(argument as UserRatingItem)
                return Unit
            }
            10 -> {
                val selectionManager = target as SelectionManager
                // The magnifier center is computed against the size currently held in the
                // MutableState, which must contain an IntSize or the cast fails.
                return calculateSelectionMagnifierCenterAndroid(selectionManager, (argument as MutableState<*>).value as IntSize)
            }
            11 -> {
                val listener = target as NetworkConstraintListener
                val cm = argument as ConnectivityManager
                // Removal, the empty check and unregistering run under one lock on c_2.b, so they
                // act on a consistent view of the shared request set.
                synchronized(c_2.b) {
                    val requests = c_2.c
                    requests.remove(listener)
                    // The last listener is gone, so the shared network callback is released
                    if (requests.isEmpty()) {
                        Logger.get().debug(WorkConstraintsTrackerKt.a, "NetworkRequestConstraintController unregister shared callback")
                        cm.unregisterNetworkCallback(c_2.a)
                        c_2.f = false
                        c_2.d = null
                        c_2.e = false
                    }
                }
                return Unit
            }
            12 -> {
                val currentState = target as MutableState<Int?>
                val state = argument as MutableState<Int?>
                val currentIsTwo = currentState.value == 2
                val currentIsFour = currentState.value == 4
                val previousNotThree = state.value != 3
                var result = false
                // Returns true when the new value is 2, 4 or null and the previously stored value
                // is not 3. For example, a new value of 2 after 1 gives true, while 4 after 3
                // gives false.
                if (currentIsTwo || currentIsFour || currentState.value == null) {
                    if (previousNotThree) {
                        result = true
                    }
                }
                // The stored value is overwritten whatever the outcome, so the next call compares
                // against this one; a repeated 2 keeps returning true because only 3 blocks.
                state.value = currentState.value
                return result
            }
            13 -> {
                val shortVideoEntity = target as ShortVideoEntity?
                val onVideoLoaded = argument as (ShortVideo) -> Unit
                // A null entity, or one without a shortsVideo, skips the callback silently; either
                // way the branch returns Unit.
                if (shortVideoEntity != null) {
                    val shortVideo = shortVideoEntity.shortsVideo
                    if (shortVideo != null) {
                        onVideoLoaded.invoke(shortVideo)
                    }
                }
                return Unit
            }
            14 -> {
                val shortsVideo = target as LazyPagingItems<*>
                val state = argument as ShortsStore.State
                val append = shortsVideo.loadState.append
                // An append error from paging takes precedence. Only when append is not
                // LoadState.Error does the store's playerError come through, and it may itself be
                // null.
                val error = (append as? LoadState.Error)?.error
                return error ?: state.playerError
            }
            15 -> {
                val shortsMainScreenTemplate = target as ShortsMainScreenTemplate
                val state = argument as ShortsStore.State
                // Mute is toggled by passing the negation of the current state's muted flag.
                shortsMainScreenTemplate.updateMuted(state, !state.muted)
                return Unit
            }
            16 -> {
                val state = target as ShortsStore.State
                val favoritesDisabled = argument as MutableState<Boolean>
                val video = state.video
                // BackPremsEvent is sent only when a video is present, with tv id and type name
                // null if tvData is missing, but favoritesDisabled is set to true in both cases.
                if (video != null) {
                    val videoId = video.videoId
                    val tvId = video.tvData?.id?.toString()
                    val typeName = video.tvData?.type?.name
                    BackPremsEvent(videoId, tvId, typeName).send()
                }
                favoritesDisabled.value = true
                return Unit
            }
            17 -> {
                val state = target as ShortsStore.State
                val video = argument as ShortVideo?
                val favorites: Map<Long, BookmarkEntity> = state.favorites
                val tvId = video?.tvData?.id
                // The bookmark is looked up by the video's tvData id; a null video or missing
                // tvData makes the lookup use a null key.
                return favorites[tvId]
            }
            18 -> {
                val showcasesClickListener = target as ShowcasesClickListener
                val videoData = argument as VideoData
                // Builds the player intent from the video data's content source and launch
                // options, then starts it from the listener's context.
                val intent = PlayerActivity.newIntent(
                    showcasesClickListener.context,
                    videoData.toMediaContentSource(),
                    videoData.toMediaLaunchOptions()
                )
                showcasesClickListener.context.startActivity(intent)
                return Unit
            }
            19 -> {
                val smsAuthDialogFragment = target as SmsAuthDialogFragment
                val phone = (argument as SmsAuthViewModel.AuthState.OtpState).phone
                val smsAuthViewHolder = smsAuthDialogFragment.requireHolder()
                // Visibility 8 and 0 are View.GONE and View.VISIBLE, so the countdown is hidden
                // and the resend control is shown and enabled.
                smsAuthViewHolder.smsTimeout.visibility = 8
                smsAuthViewHolder.smsCodeResend.visibility = 0
                smsAuthViewHolder.smsCodeResend.isEnabled = true
                // The resend click is bound to a FeedbackSendClickListener that carries the
                // holder, the fragment and the phone taken from the OTP state.
                smsAuthViewHolder.smsCodeResend.setOnClickListener(FeedbackSendClickListener(smsAuthViewHolder, smsAuthDialogFragment, phone, 3))
                return Unit
            }
            20 -> {
                val snackbarData = target as SnackbarHostProperties.SnackbarData
                val hostState = argument as SnackbarHostState
                // The close callback runs before the host dismisses the snackbar.
                snackbarData.onClickCloseButton.invoke()
                hostState.dismissSnackbar()
                return Unit
            }
            21 -> {
                val snackbarData = target as SnackbarData
                val scopeRecord = argument as ScopeRecord
                // Only when this snackbar is not the record's owner are its matching entries
                // removed, and the recompose scope, if present, is invalidated so the change is
                // redrawn.
                if (snackbarData != scopeRecord.owner) {
                    CollectionsUtils.removeAll(scopeRecord.entries, SnackbarKeyPredicate(snackbarData, 19))
                    val recomposeScope = scopeRecord.scope
                    if (recomposeScope != null) {
                        recomposeScope.invalidate()
                    }
                }
                return Unit
            }
            22 -> {
                val snackbarData2 = target as androidx.compose.material3.SnackbarData
                val dismissHandler = argument as DismissHandler
                // Mirrors branch 21 for the Material 3 SnackbarData type, with its own predicate
                // instance.
                if (snackbarData2 != dismissHandler.owner) {
                    CollectionsUtils.removeAll(dismissHandler.entries, SnackbarKeyPredicate(snackbarData2, 20))
                    val recomposeScope2 = dismissHandler.scope
                    if (recomposeScope2 != null) {
                        recomposeScope2.invalidate()
                    }
                }
                return Unit
            }
            23 -> {
                (target as SplitController).a.removeSplitListenerForActivity(argument as OverlayInfoCallback)
                return Unit
            }
            24 -> {
                val sportEventsPage = target as SportEventsPage
                val rows2 = argument as LazyGridState
                // Same scroll-position hand-off as branch 8, here for the sport events page
                // controller.
                sportEventsPage.controller.updateListPosition(rows2.firstVisibleItemIndex, rows2.firstVisibleItemScrollOffset)
                return Unit
            }
            25 -> {
                val sportGroupSuccessViewCallbacks = target as SportGroupSuccessViewCallbacks
                val rows3 = argument as LazyGridState
                // Same hand-off again, but the callbacks object receives the index and offset
                // directly.
                sportGroupSuccessViewCallbacks.updateListPosition(rows3.firstVisibleItemIndex, rows3.firstVisibleItemScrollOffset)
                return Unit
            }
            // Unlike the other lambda branches, this one returns the lambda's result instead of
            // Unit.
            26 -> return (target as (WorkDatabase) -> Any?).invoke(argument as WorkDatabase)
            27 -> {
                (target as (SubscriptionTab) -> Unit).invoke(argument as SubscriptionTab)
                return Unit
            }
            28 -> {
                val initialValue = target as SwipeToDismissBoxValue
                val confirmValueChange = argument as (SwipeToDismissBoxValue) -> Boolean
                // Creates a Material 3 swipe state that starts at the given value;
                // confirmValueChange decides whether each proposed value change is accepted.
                return SwipeToDismissBoxState(initialValue, confirmValueChange)
            }
            else -> {
                // Any opcode not matched above ends here, including values beyond 28, and builds a
                // Material DismissState from the initial value and the confirmStateChange
                // callback.
                val initialValue = target as DismissValue
                val confirmStateChange = argument as (DismissValue) -> Boolean
                return DismissState(initialValue, confirmStateChange)
            }
        }
    }
}
