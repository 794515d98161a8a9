/*
 * Shows an image loaded through the injected ImageLoaderFeature, with a placeholder before it and
 * caller content after it. The outer Box stores its laid-out pixel size in state. Once both
 * dimensions and a model exist, an effect keyed on the model asks the loader for a Painter at that
 * size. The first finished load turns off visibleLoading, which fades the placeholder out and the
 * content in, while the image gets its own fade unless animateIn is false.
 */
package one.premier.composeatomic.atomicdesign.atoms.images

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.feature.image.loader.ImageLoaderFeature
import org.koin.compose.koinInject

@Composable
fun AtomImage(
    modifier: Modifier = Modifier,
    model: Any? = null,
    scale: ContentScale = ContentScale.Crop,
    filter: ColorFilter? = null,
    retry: Boolean = true,
    imageModifier: Modifier = Modifier.fillMaxSize(),
    alignment: Alignment = Alignment.Center,
    animateIn: Boolean = true,
    content: @Composable () -> Unit = {},
    placeholder: @Composable () -> Unit = {}
) {
    // The loader resolved from Koin is the only source of the Painter drawn below.
    val imageLoader = koinInject<ImageLoaderFeature>()
    val imageWidth = remember {
        mutableStateOf<Int?>(null)
    }
    val imageHeight = remember {
        mutableStateOf<Int?>(null)
    }
    // Despite its name, this holds the model whose painter is in painterState, and it is used to
    // skip reloading the same model.
    val painter = remember {
        mutableStateOf<Any?>(null)
    }

    Box(
        modifier = modifier
            .onGloballyPositioned {
                // Sizes are in pixels and arrive only after layout, so the first composition has
                // none and starts no load; a 0 by 0 box still counts as sized.
                imageHeight.value = it.size.height
                imageWidth.value = it.size.width
            },
        contentAlignment = Alignment.TopStart
    ) {
        val visibleLoading = remember {
            mutableStateOf(true)
        }
        // The placeholder and the content share these transitions, so one fades out while the
        // other fades in over the same 300 ms; None makes the swap instant.
        val enter = if (animateIn) {
            fadeIn(
                animationSpec = tween(
                    300,
                    easing = FastOutLinearInEasing,
                    delayMillis = 0
                )
            )
        } else {
            EnterTransition.None
        }

        val exit = if (animateIn) {
            fadeOut(
                animationSpec = tween(
                    300,
                    easing = FastOutLinearInEasing,
                    delayMillis = 0
                )
            )
        } else {
            ExitTransition.None
        }

        AnimatedVisibility(
            enter = enter,
            exit = exit,
            visible = visibleLoading.value
        ) {
            placeholder.invoke()
        }
        val context = LocalContext.current
        val painterState = remember {
            mutableStateOf<Painter?>(null)
        }
        // Until all three are known the effect is not in composition, so a null model leaves the
        // placeholder showing.
        if (imageHeight.value != null &&
            imageWidth.value != null &&
            model != null
        ) {
            // The effect is keyed on the model only, so a later size change does not restart the
            // load and the painter keeps the size read on the first run.
            LaunchedEffect(model) {
                val width = imageWidth.value ?: return@LaunchedEffect
                val height = imageHeight.value ?: return@LaunchedEffect
                // Skip reloading when this model is already shown
                if (painter.value == model && painterState.value != null) {
                    return@LaunchedEffect
                }
                // This suspends until the loader returns, then replaces the previous painter with
                // the result.
                painterState.value = imageLoader.loadPainter(
                    context = context,
                    model = model,
                    width = width,
                    height = height,
                    retry = retry
                )
                painter.value = model
                // This is set only after the load returns, so the placeholder hides and the
                // content shows only once a load has finished.
                visibleLoading.value = false
            }
        }
        painterState.value?.let { paiter ->
            // Drawable resources are shown at once, other images fade in
            val animationInState = remember {
                // An Int model starts true, so the image is visible at once; other models start
                // false until the effect below flips the state to true, which runs the fade-in.
                mutableStateOf(model is Int)
            }
            LaunchedMainEffect(Unit) {
                animationInState.value = true
            }
            if (animateIn) {
                AnimatedVisibility(
                    visible = animationInState.value,
                    enter = fadeIn(
                        animationSpec = tween(
                            300,
                            easing = FastOutLinearInEasing,
                            delayMillis = 0
                        )
                    )
                ) {
                    Image(
                        painter = paiter,
                        contentDescription = null,
                        modifier = imageModifier,
                        alignment = alignment,
                        contentScale = scale,
                        colorFilter = filter
                    )
                }
            } else {
                Image(
                    painter = paiter,
                    contentDescription = null,
                    modifier = imageModifier,
                    alignment = alignment,
                    contentScale = scale,
                    colorFilter = filter
                )
            }
        }
        // The white box is drawn after the image, so in previews it covers the placeholder and the
        // image while the content stays above it.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            )
        }
        // This is the inverse of the placeholder's visibility, so the content appears once
        // visibleLoading turns false.
        AnimatedVisibility (
            visible = !visibleLoading.value,
            enter = enter,
            exit = exit
        ) {
            content.invoke()
        }
    }
}
