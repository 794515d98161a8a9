package ru.renritec.player.core.plugin

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import kotlin.properties.Delegates
import ru.renritec.player.core.PlaybackService

/**
 * Базовая реализация сервисного плагина. На этой стороне плагин уже может использовать сессионные команды
 */
abstract class PlayerServicePlugin : PlayerServiceCommandReceiver, PlayerServiceCustomCommandButtonsProvider {

    /**
     * Инстанс [PlaybackService]
     */
    protected var playbackService: PlaybackService by Delegates.notNull()
        /**
         * Before init, reading it throws IllegalStateException, and so do player, sendPluginEvent
         * and updateCustomCommandButtons.
         */
        private set

    /**
     * Инстанс [Player]
     */
    protected val player: Player?
        get() = playbackService.player

    /**
     * Хук для пользовательской логики, вызывается из [init]
     */
    protected open fun onInit(playbackService: PlaybackService) {}

    /**
     * Метод для отправки данных через кастомное событие из сервиса в клиент
     */
    protected fun sendPluginEvent(string: String, args: Bundle = bundleOf()) {
        playbackService.sendCustomEvent(string, args)
    }

    /**
     * Обновление кастомных кнопок управления плеером
     */
    protected fun updateCustomCommandButtons() {
        playbackService.updateCustomCommandButtons()
    }

    /**
     * Метод для инициализации плагина сервисом [PlaybackService]
     */
    internal fun init(playbackService: PlaybackService) {
        // Assigned before onInit so the hook can already use playbackService and player.
        this.playbackService = playbackService
        onInit(playbackService)
    }

    open fun onPlayingSessionChanged() {
    }

    open fun onPlayerInteractionFinished(playerCommands: Player.Commands) {
    }

    /**
     * Called from the manager's release; init is not undone, so playbackService stays set.
     */
    open fun release() {
    }

    /**
     * Returning true hides the intent from plugins added after this one, since the manager stops
     * at the first true.
     */
    open fun onInterceptMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        return false
    }
}
