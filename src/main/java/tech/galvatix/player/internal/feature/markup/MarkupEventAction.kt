/*
 * Markup event actions, each carrying the short action name that sendStatistic passes when filling
 * a statistic's URL and body templates.
 */
package tech.galvatix.player.internal.feature.markup

internal enum class MarkupEventAction(val actionName: String) {
    PLAY("PL"),
    REWIND_FORWARD("RWF"),
    REWIND_BACKWARDS("RWB"),
    SKIP_TITLES("skip_titles"),
    STOP("STP"),
    PAUSE_RECOMMENDATION("SH"),
    CLICK("CK"),
    AUTO("AUT"),
    LOAD("LD"),
    ADVERT_REQUEST("request"),
    ADVERT_START("start"),
    ADVERT_VIEW("view"),
    ADVERT_CLICK("click"),
    ADVERT_DISABLE("disable"),
    ADVERT_SKIP("skip")
}
