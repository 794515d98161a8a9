package valvovia

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adwillstart.AdWillStartNotificationManager

internal class AdWillStartTicker(
    val manager: AdWillStartNotificationManager,
    val durationMs: Long,
) : Ticker(durationMs.milliseconds, Dispatchers.Main) {

    override val tag: String = ""

    /**
     * The same durationMs is both the tick interval and the amount credited on each tick. That
     * way elapsed time moves in step with ticks.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onTick() {
        // Elapsed time is credited only while isPlaying is true, so ticks during a pause do not
        // advance it.
        if (manager.player.isPlaying) {
            manager.onMsElapsed(durationMs)
        }
    }
}
