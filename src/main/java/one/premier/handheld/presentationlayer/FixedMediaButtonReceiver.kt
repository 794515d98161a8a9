package one.premier.handheld.presentationlayer

import android.content.Context
import android.content.Intent

import androidx.media.session.MediaButtonReceiver

import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * Заглушка: все нажатия медиакнопок игнорируются.
 * По умолчанию [MediaButtonReceiver] перенаправляет все запросы к [MediaSessionCompat.Callback].
 */
class FixedMediaButtonReceiver : MediaButtonReceiver() {

    /**
     * Because super is not called, media button intents are dropped instead of being forwarded to
     * the media session.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}

    companion object {
        val logger: DummyLog = Logger.createLogger("FixedMediaButtonReceiver")
    }
}
