package gpm.tnt_premier.domainRefactoring.interactors.version

import javax.inject.Inject

class IsValidVersionInteractor @Inject constructor() {

    companion object {

        /**
         * Compares dot-separated numeric parts left to right. It is true only when a current part
         * is lower at the first difference, e.g. "1.9" vs "1.10" gives 9 < 10, so true.
         */
        fun isCurrentVersionOutdated(currentVersion: String, minVersion: String): Boolean {

            if (currentVersion == minVersion) {
                return false
            }

            // Each part keeps its leading digits and drops any suffix: "1.2-beta.3" gives [1, 2, 3].
            val currentVersionList =
                currentVersion.split(".").mapNotNull { symbol -> symbol.takeWhile { it.isDigit() }.toIntOrNull() }

            val minVersionList = minVersion.split(".").mapNotNull { symbol -> symbol.takeWhile { it.isDigit() }.toIntOrNull() }

            try {
                for (i in currentVersionList.indices) {
                    val currentSymbol = currentVersionList[i]
                    val minVersionSymbol = minVersionList[i]

                    return when {
                        // Current version is less than minimal
                        currentSymbol < minVersionSymbol -> true

                        // Current version is bigger than minimal
                        currentSymbol > minVersionSymbol -> false

                        // Symbols are equal, but there are more symbols in current version
                        i != currentVersionList.lastIndex -> continue

                        // No more symbols to check in current version; remaining non-zero minimal parts mean outdated
                        else -> minVersionList.drop(i + 1).any { it > 0 }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                // minVersionList is shorter than currentVersionList
            }
            // This is also reached for an empty current list. A current version that is a prefix
            // of the minimum, like "1.2" vs "1.2.1", is decided inside the loop.
            return false
        }
    }
}
