package tech.jalveno.sdk.videoplatform.obfuscated

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment

/**
 * Logs the start of an external app and lets the fragment handle it.
 */
class ExternalAppStartCallback(private val fragment: FeedWebFragment) : () -> Unit {

    override fun invoke() {
        // Logs before handing off, so the entry is written even if the fragment handler throws.
        Logger2.writeLog("FEATURE_FRAGMENT", "External app start")
        fragment.handleExternalAppStart()
    }
}
