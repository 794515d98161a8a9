/*
 * Holds an ad break's id with optional events, click and skip URLs, and millisecond times.
 */
package valvovia

class AdBreakTracking(val adBreakId: String) {
    var startEvent: String? = null

    var endEvent: String? = null

    var clickUrl: String? = null
    var skipUrl: String? = null
    var startTimeMs: Long? = null
    var endTimeMs: Long? = null
}
