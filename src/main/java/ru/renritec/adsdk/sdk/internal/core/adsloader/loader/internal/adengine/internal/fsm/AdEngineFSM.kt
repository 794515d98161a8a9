/*
 * Drives the ad playback of one video as a state machine over the ad groups of its playlist. One
 * FsmState is current at a time; every state gets onAction as its transition callback, and the
 * loading, playing and post-roll states also get updatePlaybackState, which stores the new
 * AdPlaybackState and forwards it to the listener. onAction deactivates the old state, builds the
 * next one from the action and activates it, or reports completion when there is none. activate
 * starts the current state, an end-of-source player message and a post-roll listener; deactivate
 * and onKill tear all three down.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm

import android.app.Application
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import valvovia.AdFsmHolder
import valvovia.PostrollWorkaroundsHolder
import ru.renritec.adsdk.sdk.internal.common.clazz.base.KillableObject
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.util.POST_ROLL_AD_GROUP_INDEX
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStateDataSource
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.FsmState
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.AwaitAdGroupStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.AwaitPostRollStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.ContentPositionCheckingStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.LoadingAdGroupStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.PlayingAdGroupStateImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

@OptIn(UnstableApi::class)
internal class AdEngineFSM(
    parentLogTag: String,
    private val videoId: VideoId,
    initialAdPlaybackState: AdPlaybackState,
    private val application: Application,
    private val player: ExoPlayer,
    private val advertItemPlaylist: ImmutableArray<AdvertItemAdGroup>,
) : KillableObject() {
    interface Listener {
        fun onCompleted()
        fun updatePlaybackState(adPlaybackState: AdPlaybackState)
    }

    /**
     * Setting a listener immediately sends it the current adPlaybackState; setting null sends
     * nothing.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            updatePlaybackState(adPlaybackState)
        }

    override val tag = "$parentLogTag[FSM]"

    /**
     * One flag per playlist ad group, all true at start, set false when a group finishes or fails
     * to load. The same array is handed to every content-position checking state as its load mask,
     * so they see these writes.
     */
    private val adGroupRemaining: Array<Boolean> = Array(advertItemPlaylist.size) { true }

    /**
     * Latest ad playback state; each new state receives the value current at its creation.
     */
    internal var adPlaybackState: AdPlaybackState = initialAdPlaybackState
        private set

    /**
     * Holds the end-of-source player message so deactivate and onKill can cancel it.
     */
    private val postrollMessageHolder: AdFsmHolder =
        AdFsmHolder(this)

    private val postrollWorkarounds: PostrollWorkaroundsHolder =
        PostrollWorkaroundsHolder(this)

    /**
     * Must stay below the fields above, since both factory calls read them (adPlaybackState,
     * adGroupRemaining). The playlist needs at least one group. If the first group's type is 0,
     * the machine begins by loading group 0 with a detect position of 0 ms; otherwise it starts by
     * checking the content position. Nothing runs until activate.
     */
    internal var state: FsmState? =
        if (advertItemPlaylist[0].type == 0) {
            createLoadingAdGroupState(
                adGroupIndex = 0,
                detectPosition = 0.asMs().value,
            )
        } else {
            createContentPositionCheckingState()
        }
        private set

    private fun onAction(action: FsmAction) {
        // The end-of-source action is handled apart: it leaves a post-roll waiting or checking
        // state alone and never reports completion. Example: reaching the end while a group is
        // loading swaps that loading state for a fresh checking state.
        if (action is FsmAction.OnEndScreenShown) {
            val currentState = state
            if (currentState !is FsmState.AwaitingPostRollAdGroupState &&
                currentState !is FsmState.ContentPositionCheckingState
            ) {
                currentState?.deactivate()
                val newState = createContentPositionCheckingState()
                state = newState
                newState.activate()
            }

            return
        }

        // The outgoing state is stopped before the next one is built, even when the action leads
        // to completion.
        state?.deactivate()
        val newState: FsmState? = when (action) {
            is FsmAction.NothingToLoad -> {
                // никуда переходить не нужно, просто все рекламные блоки сыграли
                null
            }
            is FsmAction.TryLoadAdGroup -> {
                createLoadingAdGroupState(
                    adGroupIndex = action.adGroupIndex,
                    detectPosition = action.detectPosition,
                )
            }
            is FsmAction.FailLoadAdGroup -> {
                // The failed group is marked as no longer remaining in the shared mask before
                // returning to content-position checking.
                adGroupRemaining[action.adGroupIndex] = false
                if (adGroupRemaining.isNotEmpty()) {
                    createContentPositionCheckingState()
                } else {
                    null
                }
            }
            is FsmAction.AwaitPostRoll -> {
                val contextDTO = action.contextDTO
                val detectPosition = action.detectPosition
                AwaitPostRollStateImpl(
                    parentLogTag = tag,
                    detectPosition = detectPosition,
                    adGroupIndex = AdGroupIndex(contextDTO.adGroupIndex),
                    player = player,
                    baseContextDTO = contextDTO,
                    adGroup = advertItemPlaylist[contextDTO.adGroupIndex],
                    initialAdPlaybackState = adPlaybackState,
                    updateAdPlaybackState = ::updatePlaybackState,
                    uiEventBusTx = Di.EventBuses.uiEventBus,
                    transition = ::onAction,
                )
            }
            is FsmAction.AwaitAdGroup -> {
                // A wait of zero or less skips the waiting state: await 0 starts playing the group
                // at once with no AdStateDataSource, while await 1500 first builds a waiting state
                // for 1500 ms.
                if (action.await <= 0L) {
                    createPlayingAdGroupState(action.contextDTO, null)
                } else {
                    val contextDTO = action.contextDTO
                    AwaitAdGroupStateImpl(
                        adGroupIndex = AdGroupIndex(contextDTO.adGroupIndex),
                        player = player,
                        parentLogTag = tag,
                        awaitMs = action.await,
                        baseContextDTO = contextDTO,
                        uiEventBusTx = Di.EventBuses.uiEventBus,
                        transition = ::onAction,
                    )
                }
            }
            is FsmAction.PlayAdGroup -> {
                createPlayingAdGroupState(action.contextDTO, action.adStateDataSource)
            }
            is FsmAction.AdGroupFinished -> {
                adGroupRemaining[action.adGroupIndex] = false
                if (adGroupRemaining.isNotEmpty()) {
                    createContentPositionCheckingState()
                } else {
                    null
                }
            }
            is FsmAction.ExitPostRollWaitingWindow -> {
                createContentPositionCheckingState()
            }
            else -> null
        }

        // A null next state, from NothingToLoad or any action not matched above, means the ad work
        // is over and only the listener is told.
        if (newState == null) {
            listener?.onCompleted()
            return
        }

        // The state is stored before activation, so a transition fired during activate starts from
        // this state.
        state = newState
        newState.activate()
    }

    /**
     * Stores the value so later states start from it, then forwards it to the listener if one is
     * set.
     */
    internal fun updatePlaybackState(adPlaybackState: AdPlaybackState) {
        this.adPlaybackState = adPlaybackState
        listener?.updatePlaybackState(adPlaybackState)
    }

    private fun createContentPositionCheckingState(): ContentPositionCheckingStateImpl {
        return ContentPositionCheckingStateImpl(
            parentLogTag = tag,
            player = player,
            advertItemPlaylist = advertItemPlaylist,
            loadAdGroupMask = adGroupRemaining,
            transition = ::onAction,
        )
    }

    /**
     * Starts the current state, then arms the end-of-source message and the post-roll listener.
     * The message is delivered on the main looper, so its onAction runs on the main thread, and
     * since it is not deleted after delivery it can fire each time playback reaches the end of the
     * source again.
     */
    fun activate() {
        state?.activate()

        // Сообщение срабатывает по достижении конца источника
        postrollMessageHolder.message = player.createMessage { _, _ ->
            onAction(FsmAction.OnEndScreenShown)
        }
            .setLooper(Looper.getMainLooper())
            .setPosition(C.TIME_END_OF_SOURCE)
            .setDeleteAfterDelivery(false)
            .send()

        // PostrollWorkarounds
        run {
            // Если в последнем остался пост-ролл, а в плейлисте его нет
            val postrollAdGroups = advertItemPlaylist.filterIndexed { index, item ->
                adGroupRemaining[index] && item.isPostRoll
            }

            // Example: if a playlist group marked remaining is a post-roll but the post-roll group
            // in adPlaybackState has no unplayed ads, that group is reset so it counts as
            // unplayed; with no such playlist group nothing changes.
            if (postrollAdGroups.isNotEmpty() &&
                !adPlaybackState.getAdGroup(POST_ROLL_AD_GROUP_INDEX.value).hasUnplayedAds()
            ) {
                // AdPlaybackState is immutable, so withResetAdGroup returns a new object, which
                // also passes to updatePlaybackState for storing and publishing.
                @Suppress("CheckResult")
                adPlaybackState.withResetAdGroup(POST_ROLL_AD_GROUP_INDEX.value)
                    .also(::updatePlaybackState)
            }

            player.addListener(postrollWorkarounds.listener)
        }
    }

    private fun createLoadingAdGroupState(adGroupIndex: Int, detectPosition: Long): LoadingAdGroupStateImpl {
        return LoadingAdGroupStateImpl(
            parentLogTag = tag,
            player = player,
            adGroupIndex = AdGroupIndex(adGroupIndex),
            detectPosition = detectPosition,
            adGroup = advertItemPlaylist[adGroupIndex],
            transition = ::onAction,
            videoAdPlaybackState = adPlaybackState,
            updateAdPlaybackState = ::updatePlaybackState,
        )
    }

    private fun createPlayingAdGroupState(
        contextDTO: BaseContextDTO,
        adStateDataSource: AdStateDataSource?,
    ): PlayingAdGroupStateImpl {
        val adGroupIndex = contextDTO.adGroupIndex
        return PlayingAdGroupStateImpl(
            parentLogTag = tag,
            application = application,
            videoId = videoId.value,
            player = player,
            context = contextDTO,
            adGroupIndex = AdGroupIndex(adGroupIndex),
            adGroup = advertItemPlaylist[contextDTO.adGroupIndex],
            initialAdPlaybackState = adPlaybackState,
            updateAdPlaybackState = ::updatePlaybackState,
            postRollAdStateDataSource = adStateDataSource,
            transition = ::onAction,
        )
    }

    fun deactivate() {
        // Undoes activate in reverse order; the state object is kept, so a later activate resumes
        // it.
        player.removeListener(postrollWorkarounds.listener)
        postrollMessageHolder.message?.cancel()
        postrollMessageHolder.message = null
        state?.deactivate()
    }

    fun media3LoadResultEventReceived(event: Media3LoadResultEvent) {
        // Copied into a local so the smart cast holds; load results reach only a playing state and
        // are dropped otherwise.
        val state = state
        if (state is FsmState.PlayingAdGroupState) {
            state.onMedia3LoadResultEventReceived(event)
        }
    }

    override fun onKill() {
        // Cleared first so the setter's push of adPlaybackState goes nowhere and nothing is
        // reported after kill.
        listener = null
        player.removeListener(postrollWorkarounds.listener)
        postrollMessageHolder.message?.cancel()
        postrollMessageHolder.message = null
        state?.deactivate()
        // With state null, later activate, deactivate and load results reach no state.
        state = null
    }
}
