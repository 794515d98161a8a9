package gpm.tnt_premier.feature.analytics.misc

/**
 * Transliterates Russian (Cyrillic) text to Latin letters for analytics values: screen paths,
 * event contexts and labels. Characters other than Cyrillic letters pass unchanged, and the case of
 * each letter is kept.
 */
object Transliterator {

    private val letters: Map<Char, String> = mapOf(
        'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e",
        'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m",
        'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
        'ф' to "f", 'х' to "kh", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "shch", 'ъ' to "",
        'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu", 'я' to "ya",
    )

    fun translit(text: String): String {
        val result = StringBuilder(text.length)
        for (char in text) {
            val latin = letters[char.lowercaseChar()]
            when {
                latin == null -> result.append(char)
                char.isUpperCase() -> result.append(latin.replaceFirstChar { it.uppercaseChar() })
                else -> result.append(latin)
            }
        }
        return result.toString()
    }
}
