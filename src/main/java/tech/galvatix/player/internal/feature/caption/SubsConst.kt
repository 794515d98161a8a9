/*
 * Caption constants: three playback subtitle state strings and a request timeout of 5000.
 */
package tech.galvatix.player.internal.feature.caption

internal object SubsConst {
    const val PLAYBACK_SUBS_EMPTY: String = "empty"
    const val PLAYBACK_SUBS_OFF: String = "off"
    const val PLAYBACK_SUBS_DISABLED: String = "disabled"
    const val SUBS_REQUEST_TIMEOUT: Int = 5_000
}
