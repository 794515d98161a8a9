/*
 * Drives the current-position text for a player through ProgressTextViewModel. Both state flows
 * start from values computed once at construction, and each is exposed as a read-only view.
 * calculateTime formats only the current position.
 */
package one.premier.features.player.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel
import ru.renritec.player.ui.utils.time.PlayerUiTimeFormatter

/**
 * Вьюмодель для отображения текущей позиции плеера
 */
@Deprecated(
    message = "Заменнить со стабильной версией рутуба, в альфе нет этого класса"
)
class RenritecCurrentProgressTextViewModel(
    player: PlaybackProvider,
    playerUiTimeFormatter: PlayerUiTimeFormatter = PlayerUiTimeFormatter.DEFAULT
) : ProgressTextViewModel(player, playerUiTimeFormatter) {


    /**
     * The initial visibility comes from calculateVisibilityState() when this object is
     * constructed. The public flow below is a read-only view of the same flow.
     */
    override val progressVisibilityStateInternal: MutableStateFlow<Boolean> = MutableStateFlow(calculateVisibilityState())
    override val progressVisibilityState: StateFlow<Boolean> = progressVisibilityStateInternal.asStateFlow()


    /**
     * The progress state is seeded the same way, from calculateProgressState() at construction.
     */
    override val progressStateInternal: MutableStateFlow<ProgressState> = MutableStateFlow(calculateProgressState())
    override val progressState: StateFlow<ProgressState> = progressStateInternal.asStateFlow()


    /**
     * totalMillis is ignored, so the text shows only the formatted current position, never the
     * duration.
     */
    override fun calculateTime(currentMillis: Long, totalMillis: Long): String =
        playerUiTimeFormatter.format(currentMillis)
}
