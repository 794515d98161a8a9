/*
 * Formats a PremierDate through one formatter shared by all calls and reapplies the pattern each
 * time. The zone changes only when one is given, so a null timeZone keeps whatever an earlier call
 * set.
 */
package one.premier.base.date

import java.util.TimeZone

fun PremierDate.getDateString(
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    timeZone: PremierDate.TimeZoneUnit? = timeZoneUnit
): String {
    with(PremierDate.formatter) {
        applyPattern(pattern)
        if (timeZone != null) {
            this.timeZone = getTimeZoneByUnit(timeZone)
        }
        return format(date)
    }
}

fun PremierDate.getLocalDateString(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
    with(PremierDate.formatter) {
        applyPattern(pattern)
        timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        return format(date)
    }
}
