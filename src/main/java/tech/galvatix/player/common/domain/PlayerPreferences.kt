package tech.galvatix.player.common.domain

import java.io.File
import tech.galvatix.player.components.captions.Caption

/**
 * Предпочтения плеера, валидные в пределах всего жизненного цикла приложения.
 *
 * @property deviceId ID устройства
 * @property downloadFolder папка для скачиваний
 * @property activeCaption активные субтитры
 * @property isCaptionBackgroundEnable активны ли бэкграунды в субтитрах
 * @property hasBigFullscreenDelay нужно ли увеличенную задержку перед полным экраном
 */
internal interface PlayerPreferences {
    /**
     * Nullable, so readers must handle a device ID that was never set.
     */
    var deviceId: String?
    var downloadFolder: File
    /**
     * Nullable; callers must handle an empty value.
     */
    var activeCaption: Caption?
    var isCaptionBackgroundEnable: Boolean
    var hasBigFullscreenDelay: Boolean
}
