/*
 * Reports a fixed ExoPlayer version string through the getVersion contract of LibraryVersion.
 */
package tech.galvatix.player.internal.feature.useragent.exoplayer

import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

/** ExoPlayer version. */
internal class ExoPlayerVersion : LibraryVersion() {
    override fun getVersion(): String = "1.7.1"
}
