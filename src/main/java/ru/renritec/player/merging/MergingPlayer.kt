package ru.renritec.player.merging

import android.content.Context
import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.merging.exceptions.BadConfigurationException
import ru.renritec.player.merging.listener.PlayerListenersManager
import ru.renritec.player.merging.listener.helpers.PlayerBufferingStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerExceptionStateHolder
import ru.renritec.player.merging.listener.helpers.PlayerPrepareStateHolder
import ru.renritec.player.merging.plugins.MergingPlayerPluginsManager
import ru.renritec.player.merging.plugins.MergingPlayerPlugin
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.PlayerTargetsManager

/**
 * A [Player] that switches between different instances of [Player] in runtime.
 *
 * Each instance uses certain target type to connect to certain view of that type, all targets are registered beforehand.
 *
 * Switching occurs via [selectPlayer] methods either by index or by tag.
 *
 * In order to create an instance of [MergingPlayer] please use [Builder].
 */
@Stable
interface MergingPlayer : Player, PlaybackProvider {
    /**
     * Provided, attached [LifecycleOwner] that will be used by most of the [Player] instances created by this object.
     */
    val componentLifecycleOwner: LifecycleOwner

    /**
     * Application [Context] that can be used by most of the components associated with this player.
     */
    val applicationContext: Context

    /**
     * This [CoroutineScope] will be used by most objects that are constructed and work for this [MergingPlayer].
     */
    val scope: CoroutineScope

    /**
     * [MergingPlayerPlugin] that is attached to this player.
     */
    val plugins: Set<MergingPlayerPlugin>

    /**
     * All [PlayerTarget] instances that were passed to a [Builder].
     */
    val targets: List<PlayerTarget<*>>

    /**
     * [Player] that is currently selected to play content.
     */
    val selectedPlayer: Player

    /**
     * [PlayerTarget] that is currently selected to play a content.
     */
    val selectedTarget: PlayerTarget<*>

    /**
     * Selects another [Player] instance by passed [index] to play the content.
     */
    fun selectPlayer(index: Int)

    /**
     * Selects another [Player] instance by provided [tag] to play the content.
     */
    fun selectPlayer(tag: String)

    /**
     * Reloads media at provided [index].
     */
    fun reloadMediaAt(index: Int)

    /**
     * Reloads current media.
     */
    fun reloadCurrentMedia()

    /**
     * Reloads currently selected [Player] with [forceReload] option.
     */
    fun reloadCurrentPlayer(forceReload: Boolean = false)

    /**
     * Returns a [Player] associated with provided [index].
     * Uses [getPlayerTargetByIndex] under the hood.
     * @see getPlayerTargetByIndex
     */
    fun getPlayerByIndex(index: Int): Player? = getPlayerTargetByIndex(index)?.player

    /**
     * Returns a [PlayerTarget] associated with provided [index].
     * Returns null if no [PlayerTarget] found associated with provided [index].
     */
    fun getPlayerTargetByIndex(index: Int): PlayerTarget<*>? = targets.getOrNull(index)

    /**
     * Returns a [PlayerTarget] associated with provided [tag].
     * Returns null if no [PlayerTarget] found associated with provided [tag].
     */
    fun getPlayerTargetByTag(tag: String): PlayerTarget<*>? = targets.firstOrNull { it.tag == tag }

    /**
     * Returns a [Player] associated with provided [tag].
     * Uses [getPlayerTargetByTag] under the hood.
     * @see getPlayerTargetByTag
     */
    fun getPlayerByTag(tag: String): Player? = getPlayerTargetByTag(tag)?.player

    /**
     * Constructor arguments builder
     */
    class Builder(
        private val context: Context,
        targets: List<PlayerTarget<*>> = emptyList()
    ) {

        /**
         * A set drops duplicate targets but keeps insertion order, so a target's index in
         * MergingPlayer.targets is the order in which it was first added.
         */
        private val targets: MutableSet<PlayerTarget<*>> = targets.toMutableSet()
        /**
         * Adding the same plugin instance twice keeps only one copy.
         */
        private val plugins = mutableSetOf<MergingPlayerPlugin>()
        /**
         * Adding the same factory twice keeps one copy, so its create() runs once per build.
         */
        private val pluginFactories = mutableSetOf<MergingPlayerPlugin.Factory>()
        /**
         * The default is the process-wide lifecycle, so components follow the whole app going to
         * background rather than a single screen.
         */
        private var componentLifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
        /**
         * Int.MAX_VALUE puts no practical cap on parallel fetches. The value is stored as given.
         */
        private var maxParallelSourceFetchingCount = Int.MAX_VALUE
        private var ratioAndProgressUpdaterEnabled = true
        private var contentSourceFetchingSchedulerEnabled = false
        /**
         * For example, with the default of 5000 ms, the next source is fetched once 5 seconds of
         * the current content remain.
         */
        private var timeBeforeEndOfContentToStartFetchingNextContentSourceMs = 5000L
        private var pausePlayerOnSwitchingInBackground = true
        /**
         * Null means no start target was requested through setStartedTarget.
         */
        private var startedTarget: String? = null

        /**
         * Specify a [LifecycleOwner] that will be used by source and player components.
         * If it's not set - [ProcessLifecycleOwner] is used.
         */
        fun setComponentLifecycleOwner(lifecycleOwner: LifecycleOwner): Builder {
            componentLifecycleOwner = lifecycleOwner
            return this
        }

        /**
         * Specifies whether next content source fetching scheduling is enabled.
         */
        fun enableContentSourceFetchingScheduler(isEnable: Boolean): Builder {
            contentSourceFetchingSchedulerEnabled = isEnable
            return this
        }

        /**
         * Specifies whether ratio and progress updater is enabled.
         */
        fun enableRatioAndProgressUpdater(isEnable: Boolean): Builder {
            ratioAndProgressUpdaterEnabled = isEnable
            return this
        }

        /**
         * Specifies how many source fetching parallel operations can be done at the same time.
         */
        fun setMaxParallelSourceFetchingCount(count: Int): Builder {
            maxParallelSourceFetchingCount = count
            return this
        }

        /**
         * Specifies whether [MergingPlayer] should pause [Player] on switching in background.
         * By default it's true.
         */
        fun setPausePlayerOnSwitchingInBackground(isNeedPause: Boolean): Builder {
            pausePlayerOnSwitchingInBackground = isNeedPause
            return this
        }

        /**
         * Sets tag of the [PlayerTarget] that [MergingPlayer] must select when it starts.
         */
        fun setStartedTarget(tag: String) = apply { startedTarget = tag }

        /**
         * Sets how long before the end of the current content fetching of the next content source starts.
         */
        fun setTimeBeforeEndOfContentToStartFetchingNextContentSourceMs(timeMs: Long): Builder {
            timeBeforeEndOfContentToStartFetchingNextContentSourceMs = timeMs
            return this
        }

        /**
         * Adding a target that is already present changes nothing, so the indexes of existing
         * targets stay the same.
         */
        fun addTarget(target: PlayerTarget<*>): Builder = apply {
            targets += target
        }

        fun addPlugin(plugin: MergingPlayerPlugin): Builder = apply {
            plugins += plugin
        }

        fun addPluginFactory(factory: MergingPlayerPlugin.Factory): Builder = apply {
            pluginFactories += factory
        }

        /**
         * Needed because building the player uses Media3 API marked as unstable.
         */
        @OptIn(UnstableApi::class)
        @Throws(BadConfigurationException::class)
        fun build(): MergingPlayer {
            // Every call to build() invokes create() on each factory, so each built player gets
            // fresh factory plugins, while instances added with addPlugin are shared by every
            // player built from this builder. A factory result equal to an added plugin is dropped
            // by the set.
            val plugins = plugins
                .plus(pluginFactories.map { it.create() })
            // Each build creates its own scope. SupervisorJob keeps one failing child from
            // cancelling the others, and Main.immediate runs work at once when already on the main
            // thread.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            val targetsList = targets.toList()
            // The started target is looked up by tag; without one, or with an unknown tag, the
            // first target starts.
            val initialPlayerIndex = targetsList.indexOfFirst { it.tag == startedTarget }.coerceAtLeast(0)
            // The listeners set is shared, so the state holders notify the same listeners that
            // the listeners manager keeps.
            val listeners = CopyOnWriteArraySet<Player.Listener>()
            val prepareStateHolder = PlayerPrepareStateHolder()
            val bufferingStateHolder = PlayerBufferingStateHolder(listeners, prepareStateHolder)
            val exceptionStateHolder = PlayerExceptionStateHolder(listeners, prepareStateHolder)
            val listenersManager = PlayerListenersManager(
                listeners = listeners,
                playerScope = scope,
                prepareStateHolder = prepareStateHolder,
                bufferingStateHolder = bufferingStateHolder,
                exceptionStateHolder = exceptionStateHolder,
            )
            val targetsManager = PlayerTargetsManager(
                initialPlayerIndex = initialPlayerIndex,
                targets = targetsList,
                playerScope = scope,
                prepareStateHolder = prepareStateHolder,
                componentLifecycleOwner = componentLifecycleOwner,
                isNeedPausePlayerOnSwitchingInBackground = pausePlayerOnSwitchingInBackground,
            )
            // At most maxParallelSourceFetchingCount sources are fetched at the same time.
            val pluginsManager = MergingPlayerPluginsManager(
                plugins = plugins,
                prepareStateHolder = prepareStateHolder,
                contentLoaderDispatcher = Dispatchers.IO.limitedParallelism(maxParallelSourceFetchingCount),
                isMediaTransactionsSchedulerEnabled = contentSourceFetchingSchedulerEnabled,
                schedulerPositionDeltaForStartFetchingMs = timeBeforeEndOfContentToStartFetchingNextContentSourceMs,
            )
            return MergingPlayerImpl(
                context = context.applicationContext,
                playerScope = scope,
                targetsManager = targetsManager,
                pluginsManager = pluginsManager,
                prepareStateHolder = prepareStateHolder,
                exceptionStateHolder = exceptionStateHolder,
                playerListenerManager = listenersManager,
                bufferingStateHolder = bufferingStateHolder,
                attachedLifecycleOwner = componentLifecycleOwner,
                isRatioAndProgressUpdaterEnabled = ratioAndProgressUpdaterEnabled,
            )
        }

    }
}
