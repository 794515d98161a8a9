/*
 * Chooses which components a player gets and registers them one by one through the inherited
 * registerComponent. The config flag shouldAddDefaultComponents decides between two lists that
 * subclasses build: only the external components, or a concatenation that may include the default
 * components exposed here. Most constructor arguments go straight to PrimaryComponentController,
 * while the event manager, playback-parameter holder and error logger are also kept for
 * subclasses.
 */
package tech.galvatix.player.components.controller

import android.content.Context
import android.view.ViewGroup
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.AwakeComponent
import tech.galvatix.player.components.ControlsVisibilityListenerComponent
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.statistic.StatisticHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.view.IPlayerController

internal abstract class BaseComponentController(
    context: Context,
    umaExoPlayer: UmaExoPlayer,
    componentContainer: ViewGroup,
    statisticHolder: StatisticHolder,
    playerController: IPlayerController,
    componentEventManager: ComponentEventManager,
    private val eventManager: EventManager,
    private val playbackParamHolder: PlaybackParamsHolder,
    val errorLoggerComponent: ErrorLoggerComponent
) : PrimaryComponentController(
    componentEventManager = componentEventManager,
    componentContainer = componentContainer,
    context = context,
    eventManager = eventManager,
    umaExoPlayer = umaExoPlayer,
    statisticsHolder = statisticHolder,
    playerController = playerController
), ComponentController {

    // region default Components
    protected val awakeComponent: AwakeComponent get() = AwakeComponent(componentContainer)
    /**
     * Like awakeComponent, this getter builds a new instance on every read, so a subclass that
     * reads it twice gets two different components.
     */
    protected val controlsVisibilityListenerComponent: ControlsVisibilityListenerComponent get() = ControlsVisibilityListenerComponent(eventManager)
    /**
     * Unlike the two getters above, this returns the same injected holder on each read.
     */
    protected val playbackParamsHolderComponent: PlaybackParamsHolder get() = playbackParamHolder
    // endregion

    override fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>) {
        // When the flag is false, the default components are skipped entirely and only the
        // subclass's filtering of the external list applies.
        val targetList = when {
            config.shouldAddDefaultComponents.not() ->
                getExternalComponents(externalComponents)
            else -> getConcatenatedComponents(config, externalComponents)
        }
        // Components are registered in list order, so the order a subclass builds is the order
        // they are registered in.
        targetList.forEach {
            registerComponent(it)
        }
    }

    protected abstract fun getConcatenatedComponents(
        config: BaseUmaConfig,
        externalComponents: List<Component>
    ): List<Component>

    protected abstract fun getExternalComponents(externalComponents: List<Component>): List<Component>

    private companion object
}
