/*
 * Draws the Shorts play indicator inside animated content. It shows the icon only when the
 * indicator is visible and playback is paused. Both conditions come from Compose State objects
 * passed in at construction.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

/**
 * Holds the drawable, modifier, size and two states, so the composable body needs only the
 * animated scope.
 */
class ShortsPlayIndicatorContent(
    private val drawableRes: Int,
    private val modifier: Modifier,
    private val size: Dp,
    private val visibleState: State<Boolean>,
    private val playingState: State<PlayPauseViewModel.PlayingState>
) {

    /**
     * Declared as an operator extension on AnimatedContentScope so the instance can be called as
     * AnimatedContent's content lambda.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        targetState: Boolean
    ) {
        // Reading both State values here makes the content recompose when either changes; for
        // example, visible while Playing draws nothing.
        if (visibleState.value && playingState.value == PlayPauseViewModel.PlayingState.Paused) {
            Image(
                painter = painterResource(drawableRes),
                contentDescription = "ShortsPlayIndicator",
                modifier = modifier
                    .size(size)
                    .animateContentSize()
            )
        }
    }
}
