/*
 * Holds the captions request timeout and string values for the subtitle playback state.
 */
package tech.galvatix.player.components.captions

internal object SubsConst {
    const val SUBS_REQUEST_TIMEOUT = 5_000

    //Subtitles Playback state
    const val PLAYBACK_SUBS_EMPTY = "empty"
    const val PLAYBACK_SUBS_OFF = "off"
    const val PLAYBACK_SUBS_DISABLED = "disabled"
}
