/*
 * Plays a Lottie animation, loaded from a URL or from a raw resource, and loops it forever by
 * default. The composition loads asynchronously, a progress state animates over it, and the
 * animation composable reads that progress as it draws, stretched to fill the modifier's bounds.
 */
package one.premier.composeatomic.atomicdesign.atoms

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieAnimationAtom(
    modifier: Modifier = Modifier,
    url: String? = null,
    @RawRes rawRes: Int,
    iterations: Int = LottieConstants.IterateForever,
) {
    // A non-blank url takes precedence over the raw resource
    val composition = rememberLottieComposition(
        spec = if (url.isNullOrBlank()) {
            LottieCompositionSpec.RawRes(rawRes)
        } else {
            LottieCompositionSpec.Url(
                url = url,
            )
        },
    )

    // Progress runs from start to end at normal speed, once for each of the requested iterations,
    // or without end for IterateForever.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        speed = 1f,
        iterations = iterations,
    )

    // Progress goes in as a lambda, so the state is read when the animation draws. FillBounds
    // stretches the animation to the modifier's size and ignores its aspect ratio.
    LottieAnimation(
        composition = composition.value,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.FillBounds,
    )
}
