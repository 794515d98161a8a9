/*
 * Renders a vertical stack of small top navigation bars for preview. It covers three setups: a
 * centered title with a trailing icon, a centered title with trailing text, and a left-aligned
 * title with no trailing content. A shared instance is exposed through the companion object, and
 * calling it runs the composable body. All click handlers are empty lambdas, so tapping the bars
 * does nothing.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.general.x.xBigClose
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties

/**
 * Holds no state; its only behavior is the invoke operator, so one instance can be reused for
 * every call.
 */
internal class DefaultSmallTopNavBarPreviewLambda2 {
    companion object {
        /**
         * Created once when the companion object is initialized, and invoked as instance() to emit
         * the preview.
         */
        val instance = DefaultSmallTopNavBarPreviewLambda2()
    }

    // Preview content: the small top nav bar in each title position and trailing section variant.
    @Composable
    operator fun invoke() {
        // fillMaxSize lets the theme background cover the whole preview area, not just the
        // combined height of the bars, which are spaced 24 dp apart.
        Column(
            modifier = Modifier.fillMaxSize().background(PremierTheme.colorScheme.bg),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Icon variant: trailingIcon is set and trailingText is null, and the next call passes
            // the same arguments.
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.CENTER,
                trailingIcon = Icons.general.xBigClose,
                trailingText = null,
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.CENTER,
                trailingIcon = Icons.general.xBigClose,
                trailingText = null,
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
            // Text variant: trailingIcon is null and trailingText is set, and the next call passes
            // the same arguments.
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.CENTER,
                trailingIcon = null,
                trailingText = "Сбросить",
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.CENTER,
                trailingIcon = null,
                trailingText = "Сбросить",
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
            // Left-aligned title with both trailing arguments null, so no trailing content is
            // supplied, and it is repeated unchanged in the next call.
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.LEFT,
                trailingIcon = null,
                trailingText = null,
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
            DefaultSmallTopNavBar(
                modifier = Modifier,
                title = { "Title" },
                titlePosition = TopNavBarProperties.TitlePosition.LEFT,
                trailingIcon = null,
                trailingText = null,
                onTrailingSectionClick = {},
                onBackButtonClick = {}
            )
        }
    }
}
