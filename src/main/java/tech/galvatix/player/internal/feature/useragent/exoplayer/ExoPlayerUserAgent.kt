package tech.galvatix.player.internal.feature.useragent.exoplayer

import tech.galvatix.player.internal.feature.useragent.UserAgent

/** ExoPlayer part of the User-Agent, in the library's own "ExoPlayerLib/<version>" form. */
internal class ExoPlayerUserAgent : UserAgent() {
    override fun stringValue(): String = "ExoPlayerLib/${ExoPlayerVersion().stringValueOrUnknown()}"
}
