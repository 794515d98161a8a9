/*
 * Polls the player's content position, with a 250 ms period and the main dispatcher handed to
 * Ticker, and asks the checking state to load the nearest upcoming scheduled ad group once its
 * start is close.
 */
package valvovia

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action.FsmAction
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.ContentPositionCheckingStateImpl
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

internal class AdContentPositionTicker(private val state: ContentPositionCheckingStateImpl) : Ticker(250.milliseconds, Dispatchers.Main) {
    override val tag = state.logTag

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onTick() {
        val contentPos = state.player.contentPosition.asMs()
        // ceilingEntry returns the group with the smallest start at or after the position, or null
        // when none lies ahead.
        val entry = state.scheduled.ceilingEntry(contentPos)
        // группа загружается, если её старт не дальше секунды от текущей позиции
        if (entry != null && entry.key.value - contentPos.value <= 1000L) {
            // отладочное сообщение, нигде не выводится
            "попалась группа ${entry.value} для загрузки (позиция = $contentPos, старт группы = ${(state.advertItemPlaylist[entry.value.value] as AdvertItemAdGroup).start})"
            // E.g. position 10000 ms and start 10800 ms give a gap of 800, so loading is
            // requested; a start at 11500 would not.
            state.transition(FsmAction.TryLoadAdGroup(entry.value.value, contentPos.value))
        }
    }
}
