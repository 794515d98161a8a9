package tech.galvatix.player.internal.feature.useragent.okhttp

import tech.galvatix.player.internal.feature.useragent.UserAgent

/** OkHttp part of the User-Agent, in the library's own "okhttp/<version>" form. */
internal class OkHttpUserAgent : UserAgent() {
    override fun stringValue(): String = "okhttp/${OkHttpVersion().stringValueOrUnknown()}"
}
