package one.premier.features.player.ui.semantic

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

/** Состояние кнопки плеера */
public val PlayerPlayButtonState: SemanticsPropertyKey<PlayPauseViewModel.PlayingState> =
    SemanticsPropertyKey<PlayPauseViewModel.PlayingState>(name = "PlayerPlayButtonState")

/** Состояние кнопки плеера */
public var SemanticsPropertyReceiver.playerPlayButtonState: PlayPauseViewModel.PlayingState by PlayerPlayButtonState
