/*
 * Lays out bottom navigation items in a full-width row inside a Material surface. The caller's
 * modifier, colors and elevation go to the surface, while the insets, height choice and
 * arrangement go to the inner row. Inset padding therefore sits inside the colored background.
 */
package one.premier.handheld.presentationlayer.compose.templates.bottomnavigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// region Constants
internal val BottomNavHeight = 56.dp
/**
 * Used when compactHeight is false; it is 4dp taller than the compact height.
 */
internal val BottomNavTallHeight = 60.dp
/**
 * Default insets are zero on all four sides, so no padding is added unless the caller passes
 * insets.
 */
internal val ZeroWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
// endregion

/**
 * Bottom navigation container: a surface holding a row of items padded by [insets].
 */
@Composable
fun PremierBottomNavigation(
    insets: WindowInsets = ZeroWindowInsets,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    contentElevation: Dp = 0.dp,
    contentHorizontal: Arrangement.Horizontal = Arrangement.Center,
    compactHeight: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // There is no border, and with the default elevation of 0dp there is no shadow.
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        border = null,
        elevation = contentElevation
    ) {
        // Because windowInsetsPadding comes before height, the fixed height sizes the area inside
        // the padding. For example, a 24dp bottom inset with compactHeight true gives an 80dp row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(insets)
                .height(if (compactHeight) BottomNavHeight else BottomNavTallHeight),
            horizontalArrangement = contentHorizontal,
            content = content
        )
    }
}
