/*
 * Draws a full-size BlackStub whenever the ad SDK reports a playing ad, and nothing otherwise. The
 * composable reads a shared file-level StateFlow and hands the stub the player and the current ad
 * info.
 */
package one.premier.features.player.ui.ads

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.mobile.BlackStub
import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * Null means no ad is playing; every AdsBackground collects this same flow.
 */
internal val playingAdInfoFlow: StateFlow<PlayingAdInfo?> = AdSdk.ui.playingAdInfoFlow

// Shows a black stub behind the player while an ad is playing.
@Composable
internal fun AdsBackground(player: () -> MediaSessionPlayer) {
    // Collection pauses while the lifecycle is below STARTED.
    val playingAdInfo by playingAdInfoFlow.collectAsStateWithLifecycle()
    if (playingAdInfo != null) {
        // The player lambda is called only inside this branch.
        BlackStub(
            modifier = Modifier.fillMaxSize(),
            player = player(),
            info = playingAdInfo,
        )
    }
}
