/*
 * Compares dotted version strings number by number to tell whether the current version is below a
 * minimum.
 */
package one.premier.feature.app.update.impl.data.appversion

internal class AppVersionStrategyPlatform: AppVersionStrategy {

    override fun isNeedUpdate(currentVersion: String, minVersion: String): Boolean {
        val currentParts = parseVersionParts(currentVersion)
        val minParts = parseVersionParts(minVersion)
        // The shorter version is padded with zeros, so 1.2 and 1.2.0 are equal.
        val maxLength = maxOf(currentParts.size, minParts.size)
        for (i in 0 until maxLength) {
            val part1 = currentParts.getOrElse(i) { 0 }
            val part2 = minParts.getOrElse(i) { 0 }
            when {
                // The first part that differs decides the result, compared as numbers. For 1.10
                // against 1.9, 10 is greater than 9, so the result is false.
                part1 < part2 -> return true
                part1 > part2 -> return false
            }
        }
        // Equal versions do not need an update.
        return false
    }

    private companion object {

        fun parseVersionParts(version: String): List<Int> {
            // Each part keeps its leading digits and drops any suffix: "1.2-beta.3" parses to [1, 2, 3].
            // Parts without leading digits are dropped.
            return version.split(".").mapNotNull { part -> part.takeWhile { it.isDigit() }.toIntOrNull() }
        }

    }

}
