/*
 * Subclasses implement getVersion, which may throw; stringValue turns any Exception into null, so
 * a failed probe can be skipped.
 */
package tech.galvatix.player.internal.feature.useragent.version

abstract class LibraryVersion : Version {

    override fun stringValue(): String? {
        return try {
            getVersion()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns [stringValue] or [UNKNOWN_VERSION] if version string is null
     */
    fun stringValueOrUnknown() = stringValue() ?: UNKNOWN_VERSION

    @Throws(Exception::class)
    abstract fun getVersion(): String

    companion object {
        const val UNKNOWN_VERSION = "unknown"

        /**
         * Array order decides priority; an empty array or every probe failing yields
         * UNKNOWN_VERSION.
         */
        fun firstResolvedOrUnknown(versions: Array<LibraryVersion>): String {
            return versions.firstNotNullOfOrNull { it.stringValue() } ?: UNKNOWN_VERSION
        }
    }
}
