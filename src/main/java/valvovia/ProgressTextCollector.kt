package valvovia

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel
import ru.renritec.player.ui.progresstext.common.viewmodel.a_2

/**
 * Контроллер коллекционирования данных
 *
 */
internal class ProgressTextCollector(
    private val provider: PlaybackProvider,
    private val viewModel: ProgressTextViewModel,
    private val collectMode: Int,
) {
    /**
     * Suspends while the chosen flow is collected; collectMode is fixed, so one instance only ever
     * observes one of the two sources.
     */
    suspend fun collect() {
        // Mode 0 collects progress state changes, any other mode the current player info
        when (collectMode) {
            0 -> provider.progressStateChanged.collect(
                a_2(viewModel)
            )

            else -> provider.currentPlayerInfo.collect(
                PlayerInfoCollector2(viewModel)
            )
        }
    }
}
