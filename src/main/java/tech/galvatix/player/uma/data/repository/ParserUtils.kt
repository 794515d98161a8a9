/*
 * Chooses which of the offered languages best matches the device locales.
 */
package tech.galvatix.player.uma.data.repository

import androidx.core.os.LocaleListCompat
import tech.galvatix.player.uma.domain.model.lockscreen.Language

internal object ParserUtils {

    fun bestLanguage(languages: List<Language>?): Language? {
        val deviceLangs = mutableListOf<String>().apply {
            val localeList = LocaleListCompat.getDefault()
            for (i in 0 until localeList.size()) {
                localeList[i]?.isO3Language?.let { add(it) }
            }
        }

        // This keeps list order, not device preference: with device locales eng and rus and
        // languages [rus, eng], it returns rus. It returns null for a null or empty list.
        return languages?.firstOrNull { it.lang in deviceLangs } ?: languages?.firstOrNull()
    }
}
