/*
 * Turns an image source into a Compose Painter. An Int url is painted directly as a drawable
 * resource. Any other url is loaded by the image loader, and the default drawable is set first.
 * The drawable sits in remembered state, so each write recomposes with a new painter.
 */
package one.premier.composeatomic.atomicdesign.images

import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat

import com.google.accompanist.drawablepainter.rememberDrawablePainter as rememberAccompanistDrawablePainter

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

@Composable
fun rememberDrawablePainter(url: Any, defaultDrawable: Any? = null): Painter {
    val context = LocalContext.current
    if (url is Int) {
        return painterResource(url)
    }
    val drawable = remember { mutableStateOf<Drawable?>(null) }
    // Keyed only on url: a new url resets to the default and loads again, but a changed
    // defaultDrawable alone does not restart the effect.
    LaunchedEffect(url) {
        val defaultDrawableImpl = defaultDrawable
        // An Int default is read as a resource id; null or any other type leaves no image until
        // the loader answers.
        drawable.value = when (defaultDrawableImpl) {
            is Int -> ContextCompat.getDrawable(context, defaultDrawableImpl)
            is Drawable -> defaultDrawableImpl
            else -> null
        }
        val loaderProvider = object : IImageLoaderProvider {
            override fun loader(): ImageLoader {
                return SimpleImageLoaderProvider.loader()
            }
        }
        loaderProvider.loader().loadDrawable(context, url) {
            drawable.value = it
        }
    }
    return rememberAccompanistDrawablePainter(drawable.value)
}
