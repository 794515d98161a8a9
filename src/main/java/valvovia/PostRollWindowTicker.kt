package valvovia

import androidx.media3.common.C
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.AwaitPostRollStateImpl

/**
 * Watches the post-roll waiting window of [state] every 250 ms on the main dispatcher. It keeps
 * [AwaitPostRollStateImpl.remainingTime] at the content time left (null while the duration is
 * unknown), and leaves the window once the content position is back before the position at which
 * the post-roll was detected.
 */
internal class PostRollWindowTicker(private val state: AwaitPostRollStateImpl) : Ticker(250.milliseconds, Dispatchers.Main) {
    override val tag = "PostRollWindowTicker"

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onTick() {
        val player = state.player
        val duration = player.contentDuration
        val position = player.contentPosition
        state.remainingTime = if (duration == C.TIME_UNSET) null else Ms(max(duration - position, 0L))
        if (position < state.detectPosition) {
            state.onExitPostRollWindow()
        }
    }
}
