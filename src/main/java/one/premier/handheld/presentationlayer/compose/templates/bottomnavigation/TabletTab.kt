/*
 * Renders one tab of a tablet navigation bar. TabletTab decides whether the tab is selected by
 * comparing screen types, then passes an icon and an optional title into
 * BottomNavigationTabletItem. That item makes the whole area selectable as a tab and animates a
 * progress value whenever the selection changes. It blends the content color from the progress and
 * provides it to the icon and label through composition locals.
 */
package one.premier.handheld.presentationlayer.compose.templates.bottomnavigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
fun RowScope.TabletTab(
    modifier: Modifier = Modifier,
    iconRes: Int,
    isEnabled: Boolean,
    onItemSelected: (item: NavigationTabItem) -> Unit,
    currentTab: NavigationTabItem?,
    tab: NavigationTabItem,
    isTitleVisible: Boolean,
    isActive: Boolean,
    iconTint: ColorFilter?,
    tabTitle: String,
    isHighlighted: Boolean
) {
    // A null currentTab yields false, so nothing is shown as selected; the separate isActive flag
    // is only forwarded to ImageTab and does not affect selection here.
    val isActiveState = currentTab?.screenType == tab.screenType
    // Keying remember on onItemSelected and tab keeps the same lambda instance across
    // recompositions until either changes.
    val onClick = remember(onItemSelected, tab) { { onItemSelected(tab) } }

    BottomNavigationTabletItem(
        modifier = modifier.align(Alignment.CenterVertically),
        onClick = onClick,
        enabled = isEnabled,
        selected = isActiveState,
        icon = {
            ImageTab(
                tabSize = 24.dp,
                iconRes = iconRes,
                currentTab = currentTab,
                tab = tab,
                isTitleVisible = isTitleVisible,
                isActive = isActive,
                iconTint = iconTint,
                isHighlighted = isHighlighted
            )
        },
        label = {
            if (isTitleVisible) {
                // The start padding spaces the title from the icon; when the title is hidden, the
                // icon alone is centered in the row.
                TabTitle(
                    modifier = Modifier.padding(start = 8.dp),
                    title = tabTitle,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    )
}

/**
 * By default the unselected color is the selected color at medium alpha, so only opacity differs
 * between the two states.
 */
@Composable
private fun BottomNavigationTabletItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium)
) {
    // The ripple is unbounded and tinted with the selected color, so it can spread past the tab's
    // bounds.
    val indication = rememberRipple(bounded = false, color = selectedContentColor)

    // Selecting a tab animates the target from 0 to 1 and deselecting animates it back, using the
    // shared bottom navigation spec.
    val animationProgress = animateFloatAsState(
        targetValue = if (selected) 1.0f else 0.0f,
        animationSpec = bottomNavigationAnimationSpec
    ).value

    // At progress 0 this is the unselected color and at 1 the selected color; at 0.5 each channel,
    // alpha included, lies midway between them.
    val contentColor =
        lerp(unselectedContentColor, selectedContentColor, animationProgress)

    Box(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The row has a fixed 108 by 40 dp size, and the Box centers it within whatever size the
        // modifier gives.
        Row(
            modifier = Modifier.width(108.dp).height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Color and alpha are provided separately so children can apply the alpha themselves
            CompositionLocalProvider(
                LocalContentColor provides contentColor.copy(alpha = 1f),
                LocalContentAlpha provides contentColor.alpha
            ) {
                // The icon is emitted before the label, so the title appears to the right of the
                // icon.
                icon.invoke()
                label.invoke()
            }
        }
    }
}
