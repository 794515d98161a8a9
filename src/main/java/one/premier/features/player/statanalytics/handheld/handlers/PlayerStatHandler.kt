package one.premier.features.player.statanalytics.handheld.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getAccumulatedParamsLastValues

/**
 * [StatHandler] для статы VideoLoad.
 */
class PlayerStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        super.processEvent(event)
        // VideoLoad is sent only on PlayerLoaded. Every other event goes only to the base handler.
        if (event is PlayerSourceEvents.PlayerLoaded) {
            // Runs asynchronously, so processEvent returns before the send. The storage reset
            // follows only a send call that returned. If it throws, the reset is skipped.
            scope.launch {
                playerStatSender.send(
                    option = stat,
                    parameters = getParams(stat.name.orEmpty(), "0", parametersBuilder.getParams().orEmpty() + parametersStorage.getAccumulatedParamsLastValues()) ?: return@launch
                )
                // 2. Отправляем событие что данная стата была отправлена. Это событие позволяет
                // сбросить все параметры, которые собирали для отправки данной статы.
                parametersStorage.clear()
            }
        }
    }
}
