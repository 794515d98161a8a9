/*
 * Keeps one selected PlayerTarget from a fixed list and, when the selection or the selected
 * target's player changes, moves playback from the old Player to the new one. Selection is written
 * to a MutableStateFlow. currentTargetState initializes the chosen target, turns each status into
 * a PlayerTargetState, and compares neighbouring states to pick a target switch or a player
 * switch. switchPlayer copies the playlist, position and modes onto the new player, repoints the
 * attached MergingPlayerImpl, and notifies every target before and after.
 */
package ru.renritec.player.merging.targets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.renritec.player.core.players.StubPlayer
import ru.renritec.player.merging.MergingPlayerImpl
import ru.renritec.player.merging.listener.helpers.PlayerPrepareStateHolder
import ru.renritec.player.merging.utils.getAllMediaItems

@UnstableApi
internal class PlayerTargetsManager(
    initialPlayerIndex: Int,
    val targets: List<PlayerTarget<*>>,
    private val playerScope: CoroutineScope,
    private val prepareStateHolder: PlayerPrepareStateHolder,
    private val componentLifecycleOwner: LifecycleOwner,
    private val isNeedPausePlayerOnSwitchingInBackground: Boolean,
) {
    /**
     * Set by attachToPlayer. While it is null, switchPlayer still moves playback state but
     * repoints nothing.
     */
    @JvmField internal var mergingPlayer: MergingPlayerImpl? = null
    val currentTarget: PlayerTarget<*> get() = currentTargetFlow.value
    /**
     * Taken from prepareStateHolder at each switch, and set back to false by the init collector
     * whenever the media source is reported as set.
     */
    @JvmField internal var isPlayerPrepared = false

    /**
     * Stands in for any target whose player is null, so switching and state building always have a
     * concrete Player.
     */
    private val stubPlayer = StubPlayer()

    /**
     * Throws at construction if initialPlayerIndex is outside targets.
     */
    private val currentTargetFlow = MutableStateFlow(targets[initialPlayerIndex])

    // Switches the underlying player whenever the selected target or its player changes
    val currentTargetState: StateFlow<PlayerTargetState> = currentTargetFlow
        .transformLatest { target ->
            target.initialize()
            // transformLatest cancels this collection when another target is selected, so only the
            // newest target's statuses reach the reduce. Each status rebuilds the state from the
            // target's current player.
            emitAll(target.status.map { status-> target.toPlayerTargetState() })
        }.runningReduce { previous, current ->
            when {
                // A target change wins over a player change. For example, target A moving from
                // player P1 to P2 on a status update leads to switchPlayer(P1, P2).
                previous.target != current.target ->
                    switchTarget(previous.target, current.target)

                previous.player != current.player ->
                    switchPlayer(previous.player, current.player)
            }
            // runningReduce passes its first value through untouched, so the initial target
            // triggers no switch.
            current
        }.stateIn(
            scope = playerScope,
            started = SharingStarted.Eagerly,
            initialValue = currentTarget.toPlayerTargetState(),
        )

    init {
        playerScope.launch {
            prepareStateHolder.isPlayerMediaSourceSetFlow.collect{
                if(it)
                    isPlayerPrepared = false
            }
        }
    }

    fun selectPlayer(tag: String) {
        // With duplicate tags the first match wins. No match throws IllegalStateException.
        val target = checkNotNull(targets.firstOrNull { it.tag == tag }) { "Player with tag:$tag not found" }
        // Selecting the current target again emits nothing, because StateFlow drops equal values.
        currentTargetFlow.value = target
    }

    fun selectPlayer(index: Int) {
        val target = checkNotNull(targets.getOrNull(index)) { "Player with index:$index not found" }
        currentTargetFlow.value = target
    }

    private fun switchTarget(previous: PlayerTarget<*>, current: PlayerTarget<*>) {
        // If both players are null, the two sides are the same stub and switchPlayer does nothing.
        switchPlayer(previous.player ?: stubPlayer, current.player ?: stubPlayer)
    }

    private fun PlayerTarget<*>.toPlayerTargetState() =
        PlayerTargetState(player ?: stubPlayer, this, targets.indexOf(this), status.value)

    internal fun switchPlayer(previous: Player, current: Player) {
        if (current != previous) {
            for (target in targets) {
                target.onStartPlayerSwitching(previous, current)
            }
            val player = mergingPlayer
            isPlayerPrepared = prepareStateHolder.isPlayerPrepare()

            // In the background the new player starts paused. For example, a lifecycle that is
            // STARTED but not RESUMED gives false.
            val currentPlayWhenReady =
                if (
                    isNeedPausePlayerOnSwitchingInBackground &&
                    !componentLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) false else previous.playWhenReady
            // All state is read before stop(), since stop and clearMediaItems change what previous
            // reports.
            val mediaItems = getAllMediaItems(previous)
            val repeatMode = previous.repeatMode
            val currentShuffleModeEnabled = previous.shuffleModeEnabled
            val currentPosition = previous.currentPosition
            val currentPlaylistMetadata = previous.playlistMetadata
            val currentPlaybackParameters = previous.playbackParameters
            val currentMediaItemIndex = previous.currentMediaItemIndex
            previous.stop()
            player?.forwardedPlayer = current
            current.repeatMode = repeatMode
            current.playWhenReady = currentPlayWhenReady
            current.playlistMetadata = currentPlaylistMetadata
            current.playbackParameters = currentPlaybackParameters
            current.shuffleModeEnabled = currentShuffleModeEnabled
            // Modes are set first, then the items are loaded at the saved index and position to
            // resume at the same spot.
            current.setMediaItems(
                mediaItems,
                currentMediaItemIndex,
                currentPosition
            )

            previous.clearMediaItems()

            for (target in targets) {
                target.onPlayerSwitched(previous, current)
            }
        }
    }

    fun attachToPlayer(player: MergingPlayerImpl) {
        for (target in targets) {
            target.onAttachToRootPlayer(player)
        }
        // Initialized before its player is read, so a lazily created player is used instead of the
        // stub.
        currentTarget.initialize()
        player.forwardedPlayer = currentTarget.player ?: stubPlayer
        this.mergingPlayer = player
    }

    fun reloadCurrentPlayer(forceReload: Boolean) {
        // A player replaced by the reload reaches switchPlayer only through a status emission
        // collected in currentTargetState.
        currentTarget.initialize(forceReload)
    }

    data class PlayerTargetState(
        val player: Player,
        val target: PlayerTarget<*>,
        val targetIndex: Int,
        val targetState: PlayerTarget.Status<*>,
    )
}
