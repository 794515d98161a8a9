/*
 * Builds up to two uppercase initials from a name split on spaces.
 */
package one.premier.ui_mobile.molecules.avatar

fun String.convertToLetters(): String {
	// Dropping empty pieces makes repeated spaces act as one separator, so " anna  maria " gives
	// "AM".
	val words = this.split(" ").filter { it.isNotEmpty() }
	return when (words.size) {
		0 -> ""
		1 -> {
			words.first().firstOrNull()?.toString().orEmpty().uppercase()
		}

		else -> {
			val firstLetter = words.first().firstOrNull()?.toString().orEmpty()
			// The second word is used, not the last, so "a b c" gives "AB".
			val lastLetter = words[1].firstOrNull()?.toString().orEmpty()
			"$firstLetter$lastLetter".uppercase()
		}
	}
}
