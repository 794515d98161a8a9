/*
 * Turns a play-access error response into a PaidAccessError. The text comes from the language
 * entry matching the device's locale preferences, falling back to the first entry and then to that
 * entry's title.
 */
package one.premier.handheld.datalayer.mappers.apiErrorMappers

import androidx.core.os.LocaleListCompat
import gpm.tnt_premier.handheld.businesslayer.objects.PaidAccessError
import gpm.tnt_premier.objects.play.PlayAccessErrorResponse

object PaidAccessErrorMapper {

    fun mapPaidAccess(playAccessError: PlayAccessErrorResponse): PaidAccessError {
        val localesId = playAccessError.detail?.languageList
        val systemLocal = LocaleListCompat.getDefault()
        val systemISO3Language = mutableListOf<String>()
        // Collects three-letter ISO 639-2 codes in the user's preference order, e.g. "eng", "rus".
        for (i in 0..<systemLocal.size()) {
            systemLocal.get(i)?.isO3Language?.let { systemISO3Language.add(it) }
        }
        val paidAccessError = localesId?.firstOrNull { systemISO3Language.contains(it.lang) }
            ?: localesId?.firstOrNull()
        // With no detail or no language list, the description ends up as an empty string.
        return PaidAccessError(
            description = paidAccessError?.description ?: paidAccessError?.title.orEmpty()
        )
    }

}
