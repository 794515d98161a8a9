/*
 * After the pin code prompt finishes, sends a ContentPin18PlusEvent with the content id, video id
 * and success flag, and on success prepares player data again. The video data comes from the
 * Initing or Ready state.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.tnt_premier.feature.analytics.events.content.ContentPin18PlusEvent
import gpm.tnt_premier.objects.video.VideoData

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class RequestPinCodeCompletedActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.RequestPinCodeCompleted>() {
    override fun consume(actualState: () -> PlayerState, action: UI.RequestPinCodeCompleted) {
        // Отправляем аналитику после запроса пин-кода.
        val videoData: VideoData = when (val state = actualState()) {
            is PlayerState.Initing -> state.videoData
            is PlayerState.NotInited -> return
            is PlayerState.Ready -> state.videoData
        }

        // The event is sent for failures as well as successes, before any dispatch.
        ContentPin18PlusEvent(
            contentId = videoData.contentId,
            videoId = videoData.filmVideoId,
            isSuccess = action.isSuccess
        )
            .send()

        if (action.isSuccess) {
            // Если пин-код указан верно, выполняем инициализацию.
            // Если неудачно, ничего не делаем.
            actionDispatcher.dispatch(Feature.PreparePlayerData(lifecycleOwner = action.lifecycleOwner))
        }
    }
}
