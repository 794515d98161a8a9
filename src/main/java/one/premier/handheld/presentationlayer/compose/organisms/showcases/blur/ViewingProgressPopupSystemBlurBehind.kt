/*
 * Shows a blurred snapshot of the current activity window as a full-size backdrop that fades in
 * once it is ready. A LaunchedEffect keyed on the activity produces the bitmap in a coroutine and
 * stores it in backdropState. Reading that state drives recomposition and the 300 ms fade from
 * alpha 0 to 1. It also drives a DisposableEffect keyed on the bitmap, which recycles each bitmap
 * once it is replaced or leaves composition.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.blur

import android.graphics.Bitmap
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import one.premier.base.composekit.presentationlayer.rememberCurrentActivity

@Composable
fun ViewingProgressPopupBlurBehind() {
    val activity = rememberCurrentActivity()
    val backdropState = remember {
        mutableStateOf<Bitmap?>(value = null)
    }
    val bitmap = backdropState.value

    val backdropAlpha by animateFloatAsState(
        targetValue = if (bitmap != null) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing,
        ),
        label = "viewingProgressBlurBackdropFade",
    )

    // Keying on the bitmap means a new backdrop disposes the old effect, so the previous bitmap is
    // recycled only after it is no longer shown.
    DisposableEffect(bitmap) {
        BitmapRecycleEffectResult(bitmap)
    }

    LaunchedEffect(activity) {
        // Without an activity the state is reset to null, which removes the backdrop.
        backdropState.value = if (activity != null) {
            ViewingProgressBackdropBlur.produceBlurredBackdrop(
                activity = activity,
                blurRadiusPx = 8,
            )
        } else {
            null
        }
    }

    bitmap?.let { source ->
        val imageBitmap = remember(source) { source.asImageBitmap() }
        // FillBounds stretches the bitmap of at most 100 px over the whole area, ignoring its
        // aspect ratio, and the upscaling softens it further.
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(backdropAlpha),
            contentScale = ContentScale.FillBounds,
        )
    }
}
