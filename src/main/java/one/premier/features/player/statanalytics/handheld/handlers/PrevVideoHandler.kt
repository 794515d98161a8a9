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
 * [StatHandler] для статы PrevVideo.
 */
class PrevVideoHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stat: Stat,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender
) : SimpleStatHandler(scope, parametersStorage) {

    override fun processEvent(event: SourceEvent) {
        // Called for every event, so base handling also sees the events that send nothing here.
        super.processEvent(event)

        // При нажатии на кнопку предыдущего видео отправляем стату.
        if (event is PlayerSourceEvents.PrevVideoClicked) {
            // Launched in a coroutine, so processEvent returns before the stat is sent. Each
            // PrevVideoClicked event starts its own send, and these may overlap. If the send
            // throws, the storage is not cleared.
            scope.launch {
                // 1. Отправляем стату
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
