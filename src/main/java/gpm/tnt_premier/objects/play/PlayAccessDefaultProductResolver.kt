/*
 * Flags paid-access play responses whose terms match by name or by id 97.
 */
package gpm.tnt_premier.objects.play

import java.util.Locale

const val PAID_ACCESS_TYPE = "PAID_ACCESS"

fun shouldUseDefaultProductForPlayAccess(type: String?, name: String?, id: Int?): Boolean {
    // Uppercasing with Locale.US makes the type check case-insensitive, and a null type gives
    // false.
    return type?.uppercase(Locale.US) == PAID_ACCESS_TYPE &&
        (
            name == "access_terms_97" ||
                id == 97
            )
}
