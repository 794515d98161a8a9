/*
 * Draws one selectable bottom-navigation tab whose tint animates between an unselected and a
 * selected color, and gives an icon size for each screen-size class. PremierTab decides selection
 * by comparing screen types and turns it into an animated 0–1 fraction. It blends the two colors
 * with that fraction and passes the result to ContentTabItem through composition locals. Tablets
 * get a vertically centered Box that is itself the click target; other devices get a fixed 71×60
 * dp Column pinned to the row's bottom. Both branches wrap the caller's modifier with the same
 * tooltip modifier.
 */
package one.premier.handheld.presentationlayer.compose.templates.bottomnavigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingPageControlMapper
import one.premier.handheld.presentationlayer.compose.templates.bottomNavigationAnimationSpec
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.organisms.tooltip.tooltip

/**
 * unselectedColor defaults to selectedColor at ContentAlpha.medium, so overriding only
 * selectedColor also shifts the unselected tint. The default interactionSource is remembered per
 * call site, so it survives recomposition.
 */
@Composable
fun RowScope.PremierTab(
    modifier: Modifier = Modifier,
    index: Int,
    enabled: Boolean,
    onItemSelected: (NavigationTabItem) -> Unit,
    selectedTab: NavigationTabItem?,
    tab: NavigationTabItem,
    showTitle: Boolean,
    colorFilter: ColorFilter?,
    tabTitle: String,
    showIcon: Boolean,
    configuration: DeviceScreenConfiguration,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    selectedColor: Color = LocalContentColor.current,
    unselectedColor: Color = selectedColor.copy(alpha = ContentAlpha.medium)
) {
    // Only screenType is compared, not the whole item. With a null selectedTab the left side is
    // null, so this tab counts as selected only if its own screenType is also null.
    val selected = selectedTab?.screenType == tab.screenType

    // This is an unbounded ripple drawn in the selected color, and both layout branches share it.
    val ripple = ripple(
        bounded = false,
        color = selectedColor
    )

    // Holds a fraction, not a color: it moves toward 1 while this tab is selected and toward 0
    // otherwise, using the shared spec. On a switch, the old tab fades out while the new one fades
    // in.
    val tabTintColor by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = bottomNavigationAnimationSpec
    )

    // Blends between the unselected and selected colors as the selection animates
    val tabTint: Color = lerp(
        start = unselectedColor,
        stop = selectedColor,
        fraction = tabTintColor
    )

    // The tablet branch makes the whole centered Box selectable, so the touch area follows the
    // caller's modifier.
    if (configuration.isTablet()) {
        val mod = modifier.tooltip(
            OnboardingPageControlMapper.getTabTooltipPageControl(tab.screenType)
        )
        Box(
            modifier = mod.align(Alignment.CenterVertically)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = remember(onItemSelected, tab) { { onItemSelected(tab) } }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The blended color is split into opaque RGB and a separate content alpha. For
                // example, with selected alpha 1, unselected alpha 0.6 and fraction 0.5, children
                // get an opaque color and a LocalContentAlpha of 0.8.
                CompositionLocalProvider(
                    LocalContentColor provides tabTint.copy(alpha = 1f),
                    LocalContentAlpha provides tabTint.alpha
                ) {
                    ContentTabItem(
                        configuration = configuration,
                        index = index,
                        selectedTab = selectedTab,
                        tab = tab,
                        showTitle = showTitle,
                        colorFilter = colorFilter,
                        showIcon = showIcon,
                        tabTitle = tabTitle
                    )
                }
            }
        }
    } else {
        // The tooltip wrapping is the same as in the tablet branch, so both layouts attach
        // tooltips for the same screen type.
        val mod = modifier.tooltip(
            OnboardingPageControlMapper.getTabTooltipPageControl(tab.screenType)
        )
        // This Box is aligned to the row's bottom, so tabs sit on the bar's baseline even when the
        // row is taller.
        Box(
            modifier = mod.align(Alignment.Bottom),
            contentAlignment = Alignment.TopStart
        ) {
            // On phones only this fixed 71×60 dp Column is selectable, not the outer Box, so the
            // touch target stays that size whatever the caller's modifier does.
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
                        onClick = remember(onItemSelected, tab) { { onItemSelected(tab) } }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // As in the tablet branch, the opaque color and the animated alpha are passed
                // separately.
                CompositionLocalProvider(
                    LocalContentColor provides tabTint.copy(alpha = 1f),
                    LocalContentAlpha provides tabTint.alpha
                ) {
                    ContentTabItem(
                        configuration = configuration,
                        index = index,
                        selectedTab = selectedTab,
                        tab = tab,
                        showTitle = showTitle,
                        colorFilter = colorFilter,
                        showIcon = showIcon,
                        tabTitle = tabTitle
                    )
                }
            }
        }
    }
}

/**
 * This maps Large to 48 dp, Big to 28 dp, and both Small and Medium to 24 dp. The when has no
 * else, so every size must be listed here.
 */
val DeviceScreenConfiguration.imageSize: Dp
    @Composable
    get() = when (size) {
        DeviceScreenConfiguration.DeviceScreenSize.Large -> 48.dp
        DeviceScreenConfiguration.DeviceScreenSize.Big -> 28.dp
        DeviceScreenConfiguration.DeviceScreenSize.Small,
        DeviceScreenConfiguration.DeviceScreenSize.Medium -> 24.dp
    }
