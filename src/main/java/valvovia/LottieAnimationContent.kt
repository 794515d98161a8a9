/*
 * Replays one LottieAnimation call using arguments captured at an earlier composition, so it can
 * serve as the restart lambda Compose invokes with a composer and a flag word. The fields follow
 * LottieAnimation's parameters in call order. They end with the two changed-flag words and the
 * defaults bit mask exactly as the first call received them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties

class LottieAnimationContent(
    val composition: LottieComposition,
    val onInit: Function0<Unit>,
    val modifier: Modifier,
    val isPlaying: Boolean,
    val autoPlay: Boolean,
    val clipToBounds: Boolean,
    val renderMode: RenderMode,
    val enableMergePaths: Boolean,
    val dynamicProperties: LottieDynamicProperties,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val applyOpacity: Boolean,
    val imageAssets: Map<String, Any?>,
    val asyncUpdates: AsyncUpdates,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
    val kind: Int
): Function2<Composer, Int, Unit> {
    // Restarts LottieAnimation with the captured arguments on recomposition
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is never read; both flag words passed on come from the
        // captured changed and changed1 fields.
        when (this.kind) {
            0 -> {
                // OR-ing 1 into changed sets bit 0 of the first flag word before
                // updateChangedFlags adjusts it, which Compose reads as a forced recomposition.
                // changed1 is adjusted without that bit. defaults passes through unchanged, so
                // parameters that took their defaults the first time keep them.
                LottieAnimation(this.composition, this.onInit, this.modifier, this.isPlaying, this.autoPlay,
                    this.clipToBounds, this.renderMode, this.enableMergePaths, this.dynamicProperties,
                    this.alignment, this.contentScale, this.applyOpacity, this.imageAssets,
                    this.asyncUpdates, composer, updateChangedFlags(this.changed or 1),
                    updateChangedFlags(this.changed1), this.defaults)
            }
            else -> {
                LottieAnimation(this.composition, this.onInit, this.modifier, this.isPlaying, this.autoPlay,
                    this.clipToBounds, this.renderMode, this.enableMergePaths, this.dynamicProperties,
                    this.alignment, this.contentScale, this.applyOpacity, this.imageAssets,
                    this.asyncUpdates, composer, updateChangedFlags(this.changed or 1),
                    updateChangedFlags(this.changed1), this.defaults)
            }
        }
    }
}
