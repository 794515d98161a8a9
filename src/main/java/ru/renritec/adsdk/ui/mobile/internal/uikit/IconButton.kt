/*
 * Shows a drawable icon centred in a square tap target that is bigButtonHeight on each side. A tap
 * anywhere in that box calls onClick, which does nothing by default.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size

@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    appiumButtonTag: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
){
    // The size is set before the tag and the click handler, so the whole bigButtonHeight square
    // responds to taps, not only the icon area.
    Box(
        // Clickable without an indication
        modifier = modifier.size(Size.bigButtonHeight).appiumTag(appiumButtonTag).clickable(interactionSource = null, indication = null, enabled = true, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon is fixed at 24.dp, and aspectRatio(1f) keeps it square. The null
        // contentDescription means the image itself gives screen readers no text.
        Image(
            modifier = Modifier.size(24.dp).aspectRatio(1f),
            painter = painterResource(iconRes),
            contentDescription = null
        )
    }
}
