package gpm.tnt_premier.domain.entity

/**
 * A dot-separated version such as "2.129.0", compared part by part as numbers, so "1.9" is below
 * "1.10". A missing part counts as 0, so "1.2" equals "1.2.0". A part keeps its leading digits
 * and drops any suffix, so "1.2-beta.3" is 1.2.3.
 */
class AppVersion(val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val result = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (result != 0) return result
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")
}

fun String.toVersion(): AppVersion = AppVersion(split(".").mapNotNull { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() })
