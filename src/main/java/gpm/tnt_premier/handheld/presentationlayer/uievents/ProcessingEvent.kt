/*
 * Closed set of processing UI events: pending, hide, a text message, or a Throwable error.
 */
package gpm.tnt_premier.handheld.presentationlayer.uievents

sealed class ProcessingEvent {
    object Pending : ProcessingEvent()
    object Hide : ProcessingEvent()
    data class Message(val message: String) : ProcessingEvent()
    data class Error(val error: Throwable) : ProcessingEvent()
}
