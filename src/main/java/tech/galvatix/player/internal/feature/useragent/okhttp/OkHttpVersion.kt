package tech.galvatix.player.internal.feature.useragent.okhttp

import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

/**
 * Composite Version implementation, iterates through all internal versions supported by the SDK
 * and returns the first matched version (as each version has its own internal version unique to the version).
 */

class OkHttpVersion : LibraryVersion() {

    /**
     * Order matters: the first probe returning non-null wins, and probes for other layouts throw
     * and yield null.
     */
    private val versions = arrayOf(
        OkHttp3Version(),
        OkHttp4x0Version(),
        OkHttp4x7Version(),
    )

    /**
     * Returns "unknown" when every probe fails.
     */
    override fun getVersion(): String =
        firstResolvedOrUnknown(versions)

}
