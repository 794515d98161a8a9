/*
 * Stores every argument of one LottieAnimation call as a read-only property, and invoke() hands
 * them back in declaration order. One instance can then be called like a composable function
 * wherever it is passed. Nothing is computed or defaulted here, and nullable values such as
 * composition, clipSpec, dynamicProperties and imageAssetsMap are passed on unchanged.
 */
package valvovia

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieDynamicProperties

// Keeps the arguments of a LottieAnimation call so it can be composed again with the same values.
class LottieAnimationComposable(
    val composition: LottieComposition?,
    val modifier: Modifier,
    val autoPlay: Boolean,
    val restartOnPlay: Boolean,
    val clipSpec: LottieClipSpec?,
    val speed: Float,
    val iterations: Int,
    val enableMergePaths: Boolean,
    val useHardwareAcceleration: Boolean,
    val clipToComposition: Boolean,
    val renderMode: RenderMode,
    val applyOpacityToLayers: Boolean,
    val maintainOriginalAspectRatio: Boolean,
    val dynamicProperties: LottieDynamicProperties?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val progressDriven: Boolean,
    val imageAssetsMap: Map<String, Typeface>?,
    val asyncUpdates: AsyncUpdates
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so the property order must match the parameter order of the
        // resolved LottieAnimation overload; swapping two same-typed properties, such as the
        // Booleans, would compile but mix up the flags.
        LottieAnimation(
            this.composition,
            this.modifier,
            this.autoPlay,
            this.restartOnPlay,
            this.clipSpec,
            this.speed,
            this.iterations,
            this.enableMergePaths,
            this.useHardwareAcceleration,
            this.clipToComposition,
            this.renderMode,
            this.applyOpacityToLayers,
            this.maintainOriginalAspectRatio,
            this.dynamicProperties,
            this.alignment,
            this.contentScale,
            this.progressDriven,
            this.imageAssetsMap,
            this.asyncUpdates
        )
    }
}
