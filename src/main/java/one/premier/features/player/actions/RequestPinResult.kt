package one.premier.features.player.actions

/**
 * How the PIN code request shown by the player ended: the right code was entered, a wrong one was,
 * or the dialog was closed without an answer.
 */
enum class RequestPinResult {
    SUCCESS,
    REJECTED,
    CANCELED,
}
