package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.objects.channels.isCurrentProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import one.premier.base.date.PremierDate
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.presentation.ChannelProgramUi
import one.premier.features.player.presentation.ChannelUi

/**
 * Delegate для обработки действий обновления текущей программы.
 *
 * Управляет периодическим обновлением информации о текущей программе через корутину:
 * - [Feature.CurrentProgramUpdateAction.StartCurrentProgramUpdateProcess] — запуск цикла обновления
 * - [Feature.CurrentProgramUpdateAction.StopCurrentProgramUpdateProcess] — остановка цикла
 */
@StabilityInferred(parameters = 0)
class CurrentProgramUpdateDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope
) : BasePlayerMiddleware<Feature.CurrentProgramUpdateAction>(dispatcher) {

    /** Последний запущенный job обновления, или null если обновление ещё не запускалось */
    private var updateJob: Job? = null

    /**
     * Обрабатывает действия управления процессом обновления текущей программы.
     *
     * @param actualState Лямбда, возвращающая актуальное состояние player
     * @param action Действие обновления текущей программы
     */
    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.CurrentProgramUpdateAction
    ) {
        when (action) {
            is Feature.CurrentProgramUpdateAction.StartCurrentProgramUpdateProcess -> {
                // Cancels any earlier loop, so repeated Start actions never run two loops side by
                // side.
                updateJob?.cancel()
                updateJob = scope.launch {
                    while (isActive) {
                        // The loop ends for good once the state has no channel. Only another Start
                        // action restarts it.
                        val channel = actualState().channelUi ?: break
                        // State is read afresh on each pass, so a channel change is picked up
                        // within one minute.
                        dispatcher.dispatch(UpdateAction.CurrentProgramUpdated(findCurrentProgram(channel)))
                        // The first update goes out at once on start, then one follows every 60
                        // seconds.
                        delay(60_000L)
                    }
                }
            }

            is Feature.CurrentProgramUpdateAction.StopCurrentProgramUpdateProcess -> {
                // The cancelled job stays in updateJob. A later Start cancelling it again has no
                // effect.
                updateJob?.cancel()
            }
        }
    }

    /**
     * Ищет среди программ канала ту, что идёт сейчас; если такой нет — возвращает текущую программу канала.
     */
    internal fun findCurrentProgram(channel: ChannelUi): ChannelProgramUi? {
        // If no listed program covers the current time, the channel's currentProgram is used, and
        // it may be null.
        val now = PremierDate()
        return channel.programs.firstOrNull { program ->
            isCurrentProgram(now, program.start, program.end)
        } ?: channel.currentProgram
    }
}
