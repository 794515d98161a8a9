/*
 * Renders a top navigation bar by first branching on size and then on the subtype of type. Each
 * private helper unpacks the chosen type's fields and forwards them, with the modifier, to one
 * concrete bar composable. No state is held here, so the bar is chosen again on every
 * recomposition from the arguments passed in. At medium size only Type.Default has a layout.
 */
package one.premier.ui.mobile.widgets.topnavigationbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type
import one.premier.ui.mobile.widgets.topnavigationbar.mediumnavbar.DefaultMediumTopNavBar
import one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.BackButtonSmallTopNavBar
import one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.DefaultSmallTopNavBar
import one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.ProfileAndLogoSmallTopNavBar
import one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.SearchSmallTopNavBar

@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    type: TopNavBarProperties.Type,
    size: TopNavBarProperties.Size,
) {
    // Size picks the helper and the type is passed through unchanged, so the same type can be
    // shown at either size.
    when (size) {
        Size.Small -> SmallTopNavigationBar(modifier = modifier, type = type)
        Size.Medium -> MediumTopNavigationBar(modifier = modifier, type = type)
    }
}

@Composable
private fun MediumTopNavigationBar(
    modifier: Modifier,
    type: Type,
) {
    // Any type other than Default given with Size.Medium falls through this if, and the composable
    // emits no UI at all.
    if (type is Type.Default) {
        // run puts the Default's properties in scope, so each argument name reads the field of the
        // same name from type.
        type.run {
            DefaultMediumTopNavBar(
                modifier = modifier,
                title = title,
                leadingIcon = leadingIcon,
                leadingText = leadingText,
                trailingIcon = trailingIcon,
                trailingText = trailingText,
                onLeadingSectionClick = onLeadingSectionClick,
                onTrailingSectionClick = onTrailingSectionClick,
            )
        }
    }
}

@Composable
private fun SmallTopNavigationBar(
    modifier: Modifier,
    type: Type,
) {
    when (type) {
        is Type.BackButton -> type.run {
            BackButtonSmallTopNavBar(
                modifier = modifier,
                onBackButtonClick = onBackButtonClick,
            )
        }

        is Type.Default -> type.run {
            // Unlike the medium variant, the small Default bar is given titlePosition and is not
            // given leadingIcon or leadingText.
            DefaultSmallTopNavBar(
                modifier = modifier,
                title = title,
                titlePosition = titlePosition,
                trailingIcon = trailingIcon,
                trailingText = trailingText,
                onTrailingSectionClick = onTrailingSectionClick,
                onLeadingSectionClick = onLeadingSectionClick,
            )
        }
        is Type.ProfileAndLogo -> type.run {
            ProfileAndLogoSmallTopNavBar(
                modifier = modifier,
                onSearchIconClick = onSearchIconClick,
                onProfileIconClick = onProfileIconClick,
            )
        }
        is Type.Search -> {
            type.run {
                // The query text is read from the type and edits are reported through
                // onValueChange, so the caller holds the text and must pass the new value back for
                // it to change.
                SearchSmallTopNavBar(
                    modifier = modifier,
                    value = value,
                    onValueChange = onValueChange,
                    placeholder = placeholder,
                    leadingSearchIcon = leadingSearchIcon,
                    onBackButtonClick = onBackButtonClick,
                )
            }
        }
    }
}
