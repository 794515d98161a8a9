/*
 * Keeps the registered service plugins in insertion order and passes session commands, custom
 * buttons and service events on to them. addPlugin adds a plugin only if none of its session
 * commands is already claimed and, for content providers, its pluginId is not already taken.
 * addPluginForCast adds a plugin without these checks. Content-provider plugins are kept in a
 * second set as well as the main one. initPlugins initializes only the plugins added before it is
 * called.
 */
package ru.renritec.player.core.plugin

import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.future
import ru.renritec.player.core.PlaybackService
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginForService

/**
 * Менеджер сервисных плагинов: хранит их и передает им сессионные команды и события сервиса
 */
class PlayerPluginsManager(private val coroutineScope: CoroutineScope) {

    /**
     * Insertion order decides which plugin find and any reach first when several could answer.
     */
    private val plugins = LinkedHashSet<PlayerServicePlugin>()

    private val contentProviderPlugins = LinkedHashSet<PlayerContentProviderPluginForService<*>>()

    /**
     * Конфигурирует плагин и добавляет его в список плагинов менеджера. Для того, чтобы поддержать сессионные команды плагина,
     * нужно переопределить [PlayerServicePlugin.getSupportedCommands]
     *
     * @throws PluginBadConfigurationException если
     * [ru.renritec.player.core.plugin.PlayerPlugin.createServicePlugin] вернул null.
     * Либо, если хотя бы одна из команд [PlayerServicePlugin.getSupportedCommands] уже поддерживается одним из добавленных плагинов,
     * либо плагин-провайдер контента с таким же pluginId уже добавлен
     */
    fun addPlugin(servicePlugin: PlayerPlugin) {
        val plugin: PlayerServicePlugin =
            servicePlugin.createServicePlugin()
                ?: throw PluginBadConfigurationException("You need to implement createServicePlugin() method")
        // Only commands of plugins already added are compared, so repeats inside the new plugin's
        // own list are not rejected.
        val commandsFromOtherPlugins = getAllAvailableCommands()
        val mismatch = commandsFromOtherPlugins.any {
            it in plugin.getSupportedCommands()
        }

        if (mismatch) {
            throw PluginBadConfigurationException()
        }

        // Content providers must also have a unique pluginId among those already added.
        if (plugin is PlayerContentProviderPluginForService<*>) {
            if (contentProviderPlugins.any { it.pluginId == plugin.pluginId }) {
                throw PluginBadConfigurationException()
            }
        }

        // Both sets change only after every check has passed, so a rejected plugin leaves the
        // manager as it was.
        plugins += plugin

        if (plugin is PlayerContentProviderPluginForService<*>) {
            contentProviderPlugins += plugin
        }
    }

    /**
     * The command-overlap and pluginId checks of addPlugin are not made here.
     */
    fun addPluginForCast(servicePlugin: PlayerServicePlugin) {
        plugins += servicePlugin

        if (servicePlugin is PlayerContentProviderPluginForService<*>) {
            contentProviderPlugins += servicePlugin
        }
    }

    /**
     * @return список сессионных команд всех подключенных плагинов
     */
    fun getAllAvailableCommands(): List<SessionCommand> {
        return plugins
            .map { plugin ->
                plugin.getSupportedCommands()
            }
            .flatten()
    }

    /**
     * Content provider plugins
     */
    fun getContentProviderPlugins(): Set<PlayerContentProviderPluginForService<*>> {
        // Returns the manager's own set behind a read-only type, so plugins added later show up in
        // it.
        return contentProviderPlugins
    }

    /**
     * @return список кастомных кнопок всех плагинов
     */
    fun getCustomCommandButtons(): ImmutableList<CommandButton> {
        // Buttons are copied in plugin order, each plugin's own buttons kept in sequence.
        return ImmutableList.copyOf( plugins.map { it.getCustomCommandButtons() }.flatten())
    }

    /**
     * Инициализация сервисных плагинов
     */
    fun initPlugins(playbackService: PlaybackService) {
        plugins.forEach { plugin ->
            plugin.init(playbackService)
        }
    }

    /**
     * The first plugin listing the command runs the suspending receiveCommand in coroutineScope as
     * a future. The result is null when no plugin claims the command.
     */
    fun onReceiveCustomCommand(customCommand: SessionCommand): ListenableFuture<SessionResult>? {
        return plugins.find { customCommand in it.getSupportedCommands() }?.let { plugin ->
            coroutineScope.future {
                plugin.receiveCommand(customCommand)
            }
        }
    }

    fun onPlayingSessionChanged() {
        plugins.forEach { it.onPlayingSessionChanged() }
    }

    fun onPlayerInteractionFinished(playerCommands: Player.Commands) {
        plugins.forEach { it.onPlayerInteractionFinished(playerCommands) }
    }

    fun onInterceptMediaButtonEvent(session: MediaSession, controllerInfo: MediaSession.ControllerInfo, intent: Intent): Boolean {
        // any stops at the first plugin returning true, so later plugins never see that event.
        return plugins.any { it.onInterceptMediaButtonEvent(session, controllerInfo, intent) }
    }

    fun release() {
        plugins.forEach {
            it.release()
        }
    }

    class PluginBadConfigurationException(message: String? = null) : Exception(message)
}
