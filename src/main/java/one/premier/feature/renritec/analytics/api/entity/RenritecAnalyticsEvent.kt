/*
 * Defines the closed set of player analytics events, each fixing the name it is reported under.
 * Most events are plain objects without data; BufferingTime carries a duration, and the nested
 * Error family carries ErrorParams. Because the hierarchy is sealed, a `when` over it can be
 * checked for exhaustiveness.
 */
package one.premier.feature.renritec.analytics.api.entity

import one.premier.feature.renritec.analytics.api.entity.params.ErrorParams

/**
 * eventName is the only state the base class holds, and each subtype fixes it in its constructor
 * call. So every instance of a given object or class reports the same name.
 */
sealed class RenritecAnalyticsEvent(val eventName: String) {

    data object BalancerRequestSuccess: RenritecAnalyticsEvent(eventName = "bl_request")
    data object OptionsRequest: RenritecAnalyticsEvent(eventName = "options_request")
    data object OptionsRequestSuccess: RenritecAnalyticsEvent(eventName = "options_loaded")
    data object HideLoader: RenritecAnalyticsEvent(eventName = "hide_loader")
    data object ShowLoader: RenritecAnalyticsEvent(eventName = "show_loader")
    data object BandwidthCheck: RenritecAnalyticsEvent(eventName = "10sec")

    data object ChangeScreenMode: RenritecAnalyticsEvent(eventName = "change_sm")
    data object ChangeQualityMode: RenritecAnalyticsEvent(eventName = "change_qm")
    data object ChangeQuality: RenritecAnalyticsEvent(eventName = "change_q")
    data object ChangeVolume: RenritecAnalyticsEvent(eventName = "change_v")
    data object BufferingEnd: RenritecAnalyticsEvent(eventName = "buffering_end")

    data object LongStartupBufferingTime: RenritecAnalyticsEvent(eventName = "long_startup_buffering_time")
    data object BufferingStart: RenritecAnalyticsEvent(eventName = "buffering_start")
    data object AdError: RenritecAnalyticsEvent(eventName = "a_error")
    data object AdStart: RenritecAnalyticsEvent(eventName = "a_start")
    data object AdRequest: RenritecAnalyticsEvent(eventName = "a_request")
    data object AdEnd: RenritecAnalyticsEvent(eventName = "a_end")
    data object PlayerEnd: RenritecAnalyticsEvent(eventName = "end")
    data object Rewind: RenritecAnalyticsEvent(eventName = "rewind")
    data object SwitchCDN: RenritecAnalyticsEvent(eventName = "switch_cdn")

    data object PlayStart: RenritecAnalyticsEvent(eventName = "play_start")
    data object FirstFragment: RenritecAnalyticsEvent(eventName = "first_fragment")
    data object Pause: RenritecAnalyticsEvent(eventName = "pause")
    /**
     * BufferingTime is the only top-level data class, so its equality and copies depend on time;
     * no unit is enforced here.
     */
    data class BufferingTime(val time: Long): RenritecAnalyticsEvent(eventName = "buffering_time")
    data object Unpause: RenritecAnalyticsEvent(eventName = "unpause")
    data object Start: RenritecAnalyticsEvent(eventName = "start")


    /**
     * Error passes errorEventName up as eventName, so both properties hold the same string. Each
     * subclass hands its errorParams value to params, so the two refer to the same object.
     */
    sealed class Error(
        open val params: ErrorParams,
        val errorEventName: String
    ): RenritecAnalyticsEvent(errorEventName) {
        data class NonFatalError(val errorParams: ErrorParams): Error(errorParams, "error")
        data class SequenceError(val errorParams: ErrorParams): Error(errorParams, "sequence_error")
        // All three error kinds carry ErrorParams, so only the event name distinguishes a fatal
        // close from the other two downstream.
        data class FatalError(val errorParams: ErrorParams): Error(errorParams, "fatal_player_close")
    }

}
