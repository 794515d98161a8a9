/*
 * Both composables load an image from a URL through Coil's AsyncImage with no content description,
 * so accessibility services treat it as decorative.
 */
package one.premier.features.onboardings.impl.presentation.small_banner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage

/**
 * Fills the available space and crops the image to cover it.
 */
@Composable
internal fun BannerImage(url: String) {
    AsyncImage(
        modifier = Modifier.fillMaxSize(),
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Only the height is fixed here.
 */
@Composable
internal fun BannerLogo(url: String, height: Dp) {
    AsyncImage(
        modifier = Modifier.height(height),
        model = url,
        contentDescription = null,
    )
}
