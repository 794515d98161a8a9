package tech.galvatix.player.internal.feature.content.uma.data.repository

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language

/**
 * Picks the content language that matches the device's locale list, falling back to the first
 * language offered.
 */
internal object ParserUtils {

    /**
     * Get best Language for current default locale.
     *
     * @return Language option if present,
     * the first found language option otherwise,
     * or null if [languages] is null
     */
    fun bestLanguage(languages: List<Language>?): Language? {
        // extract preferred languages names
        val prefLang = LocaleListCompat.wrap(LocaleList.getDefault()).run {
            // Holds three-letter ISO 639 codes from isO3Language, so Language.lang is compared
            // against that form. Locales without a code are skipped.
            buildList<String> {
                (0 until size()).forEach { i ->
                    this@run.get(i)?.isO3Language?.let { add(it) }
                }
            }
        }

        // find intersection
        return languages?.firstOrNull { it.lang in prefLang }
            ?: languages?.firstOrNull()
    }
}
