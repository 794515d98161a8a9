/*
 * Captures every argument of a LottieAnimation call at construction and replays them when invoked
 * from composition, so one stored object can draw the animation later. Progress is a fixed Float,
 * so showing a different progress needs a new instance.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

internal class LottieAnimationLambda(
    private val composition: LottieComposition?,
    private val progress: Float,
    private val modifier: Modifier,
    private val isPlaying: Boolean,
    private val restartOnPlay: Boolean,
    private val useCompositionFrameRate: Boolean,
    private val renderMode: RenderMode,
    private val enableMergePaths: Boolean,
    private val dynamicProperties: LottieDynamicProperties?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val enableAutoPlay: Boolean,
    private val asyncUpdates: AsyncUpdates
)  {

    /**
     * The values are passed by position, so their order must match LottieAnimation's parameters.
     * The adjacent Booleans would still compile if they were swapped, but they would drive the
     * wrong flags.
     */
    @Composable
    operator fun invoke() = LottieAnimation(
        composition,
        progress,
        modifier,
        isPlaying,
        restartOnPlay,
        useCompositionFrameRate,
        renderMode,
        enableMergePaths,
        dynamicProperties,
        alignment,
        contentScale,
        enableAutoPlay,
        asyncUpdates
    )
}
