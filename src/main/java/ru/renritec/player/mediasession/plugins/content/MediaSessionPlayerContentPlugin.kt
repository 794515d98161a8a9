package ru.renritec.player.mediasession.plugins.content

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

/**
 * Доработка интерфейса [MediaSessionPlayerPlugin].
 * Позволяет в дополнении к функциональности [MediaSessionPlayerPlugin] позволить пользователю запускать контент.
 *
 * В контексте приложения плеера, "контент" - это набор из 1 или более медиафайлов.
 */
interface MediaSessionPlayerContentPlugin : MediaSessionPlayerPlugin,
    MediaSessionPlayerContentPluginIdentifier {
    /**
     * Defaults to null, so a content plugin has no service side unless an implementation overrides
     * this.
     */
    override fun createServicePlugin(): MediaSessionPlayerServicePlugin? {
        return null
    }
}
