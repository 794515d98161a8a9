package valvovia

import android.view.ViewGroup
import androidx.media3.common.AdViewProvider
import androidx.media3.common.util.UnstableApi

/**
 * AdViewProvider handed to DefaultMediaSourceFactory together with the SDK's ads loader. The SDK
 * draws its ad UI itself (the ad player surface), and its ads loader does not use the provider,
 * so there is no ad view group.
 */
@UnstableApi
internal class LocalAdInsertionComponentsProvider : AdViewProvider {
    override fun getAdViewGroup(): ViewGroup? = null
}
