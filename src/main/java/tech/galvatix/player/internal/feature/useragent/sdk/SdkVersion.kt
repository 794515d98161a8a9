package tech.galvatix.player.internal.feature.useragent.sdk

import tech.galvatix.player.BuildConfig
import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

/** Version of this player SDK, as its build names it. */
internal class SdkVersion : LibraryVersion() {
    override fun getVersion(): String = BuildConfig.VERSION_NAME
}
