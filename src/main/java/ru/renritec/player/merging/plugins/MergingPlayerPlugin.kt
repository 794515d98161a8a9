package ru.renritec.player.merging.plugins

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.merging.MergingPlayer

/**
 * The manager initializes each plugin with the player before use and releases it on its own
 * release.
 */
@OptIn(UnstableApi::class)
public interface MergingPlayerPlugin : MergingPlayerPluginIdentifier {

    /**
     * Создатель плагина для [MergingPlayer]
     */
    public fun interface Factory {
        /**
         * Создать экземпляр плагина
         */
        public fun create(): MergingPlayerPlugin
    }

    /**
     * Инициализация и назначение интстанса плеера
     */
    public fun initialize(player: MergingPlayer)

    /**
     * Освобождение всех ресурсов плагина
     */
    public fun release()
}
