/*
 * Mutable player settings; the implementation reads each one from storage once and caches it in
 * memory.
 */
package tech.galvatix.player.internal.core

import java.io.File

import tech.galvatix.player.internal.feature.caption.Caption

interface PlayerPreferences {
    var deviceId: String?
    var downloadFolder: File
    var activeCaption: Caption?
    var hasBigFullscreenDelay: Boolean
    var isCaptionBackgroundEnable: Boolean
}
