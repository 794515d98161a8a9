/*
 * Draws one bottom-navigation tab as a fixed-size selectable column with an icon above a title.
 * Selection comes from comparing the screen types of the current and given tab, and drives a
 * progress value animated between 0 and 1 that blends the inactive colour into the active one. The
 * blended colour reaches the icon and title through composition locals. Clicking only reports the
 * tab to onItemSelected, so the caller must pass a new currentTab for the selection to change.
 */
package one.premier.handheld.presentationlayer.compose.templates.bottomnavigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.handheld.presentationlayer.compose.templates.bottomNavigationAnimationSpec

@Composable
fun RowScope.MobileTab(
    modifier: Modifier = Modifier,
    iconRes: Int,
    enabled: Boolean,
    onItemSelected: (NavigationTabItem) -> Unit,
    currentTab: NavigationTabItem?,
    tab: NavigationTabItem,
    hasNotification: Boolean,
    isIconVisible: Boolean,
    colorFilter: ColorFilter?,
    tabTitle: String,
    isAnimated: Boolean,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.medium),
) {
    // Only screenType is compared, so distinct tab objects with the same screen type count as
    // selected; a null currentTab leaves every tab unselected.
    val selected = currentTab?.screenType == tab.screenType
    // The ripple is unbounded and tinted with the active colour, so the press effect is not
    // clipped to the 71×60 dp column.
    val ripple = rememberRipple(bounded = false, color = activeColor)
    // Runs toward 1 when selected and 0 otherwise using the shared spec; at progress 0.5 the icon
    // colour is halfway between both colours.
    val animationProgress by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = bottomNavigationAnimationSpec,
    )
    // With the default inactiveColor, both colours differ only in alpha, so the blend mainly fades
    // alpha from ContentAlpha.medium up to the active alpha.
    val iconColor = lerp(inactiveColor, activeColor, animationProgress)

    // Bottom alignment lines this tab up along the row's bottom edge.
    Box(
        modifier = modifier.align(alignment = Alignment.Bottom),
    ) {
        Column(
            modifier = Modifier
                .width(71.dp)
                .height(60.dp)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = { onItemSelected(tab) },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The colour is provided fully opaque while its alpha goes separately into
            // LocalContentAlpha.
            CompositionLocalProvider(
                LocalContentColor provides iconColor.copy(alpha = 1f),
                LocalContentAlpha provides iconColor.alpha,
            ) {
                ImageTab(
                    iconSize = 24.dp,
                    iconRes = iconRes,
                    currentTab = currentTab,
                    tab = tab,
                    hasNotification = hasNotification,
                    isIconVisible = isIconVisible,
                    colorFilter = colorFilter,
                    isAnimated = isAnimated,
                )

                // Receives the plain tabTitle string rather than the tab object.
                TabTitle(
                    modifier = Modifier.padding(top = 4.dp),
                    tab = tabTitle,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
