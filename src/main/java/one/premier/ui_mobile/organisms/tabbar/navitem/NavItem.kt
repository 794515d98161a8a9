/*
 * Draws one tab bar entry as a clickable icon over or beside its title, or a shimmering
 * placeholder in the same layout. NavItem and NavItemSkeleton only pick the vertical or horizontal
 * variant. Each variant takes its sizes from its own token object and its colours from
 * NavItemColors, and passes the isSelected lambda through to the colour lookup.
 */
package one.premier.ui_mobile.organisms.tabbar.navitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text

/**
 * Навигационный элемент имеет два основных состояния:
 * - Неактивный: Иконка и текст с неактивным цветом.
 * - Активный: Иконка и текст с активным цветом.
 *
 * @param modifier Основной [Modifier] компонента.
 * @param orientation Ориентация элемента [NavItemProperties.Orientation].
 * @param title Текст заголовка.
 * @param icon Иконка.
 * @param isSelected Состояние: выбран ли элемент ([isSelected]).
 * @param onClick Обработчик нажатия на элемент.
 */

@Composable
fun NavItem(
    modifier : Modifier = Modifier,
    orientation : NavItemProperties.Orientation? = NavItemProperties.Orientation.Vertical,
    title: () -> String,
    icon: () -> Painter,
    isSelected: () -> Boolean,
    onClick: () -> Unit,
){
    // Only Vertical gives the column layout. Any other value, including null, falls through to the
    // horizontal row. The lambdas are forwarded unread, so they are first invoked inside the
    // chosen layout.
    if ( orientation == NavItemProperties.Orientation.Vertical ) VerticalNavItem(modifier, title, icon, isSelected, onClick)
    else HorizontalNavItem(modifier, title, icon, isSelected, onClick)
}

@Composable
fun NavItemSkeleton(
    orientation : NavItemProperties.Orientation
){
    // Same dispatch as NavItem, but orientation cannot be null here.
    if ( orientation == NavItemProperties.Orientation.Vertical ) VerticalSkeleton()
    else HorizontalSkeleton()
}

@Composable
fun HorizontalNavItem(
    modifier: Modifier,
    title: () -> String,
    icon: () -> Painter,
    isSelected: () -> Boolean,
    onClick: () -> Unit,
){
    val tokens = HorizontalNavItemTokens
    val colors = NavItemColors

    // clickable comes before padding, so the padded margin is part of the touch target. Height is
    // fixed but width is not, so the row is as wide as icon, gap and title unless the caller's
    // modifier sets it.
    Row(
        modifier = modifier
            .height(tokens.height)
            .clickable( onClick = onClick )
            .padding(tokens.padding),
        horizontalArrangement = Arrangement.spacedBy(tokens.gap),
        verticalAlignment = Alignment.CenterVertically,
    ){
        Image(
            painter = icon(),
            contentDescription = null,
            modifier = Modifier.size(tokens.iconSize.size),
            colorFilter = ColorFilter.tint(colors.icon(isSelected))
        )
        // textMaxLines defaults to 1 in NavItemTokens, so a long title is cut to one line.
        Text(
            text = title(),
            color = colors.text(isSelected),
            maxLines = tokens.textMaxLines,
            style = tokens.typography()
        )
    }
}

@Composable
fun HorizontalSkeleton(){
    val tokens = HorizontalNavItemTokens
    // Both placeholders share this single remembered effect.
    val effect = rememberShimmerEffect(NavItemColors.shimmer())

    // Unlike the real row, the skeleton has a fixed token width and uses SpaceBetween, so the
    // title bar sits at the far end instead of a fixed gap after the icon.
    Row(
        modifier = Modifier
            .height(tokens.height)
            .width( tokens.width )
            .padding(tokens.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // clip comes before shimmerEffect, so the shimmer is drawn inside the skeletonRadius
        // rounded shape and not as a square.
        Spacer(
            modifier = Modifier
                .size(tokens.iconSize.size)
                .clip( RoundedCornerShape(tokens.skeletonRadius) )
                .shimmerEffect(effect)
        )

        Spacer(
            modifier = Modifier
                .height( tokens.titleSkeletonHeight )
                .width( tokens.titleSkeletonWidth )
                .clip( RoundedCornerShape(tokens.skeletonRadius) )
                .shimmerEffect(effect)
        )
    }
}

@Composable
fun VerticalNavItem(
    modifier: Modifier,
    title: () -> String,
    icon: () -> Painter,
    isSelected: () -> Boolean,
    onClick: () -> Unit,
){
    val tokens = VerticalNavItemTokens
    val colors = NavItemColors

    // Width and height are both fixed by tokens here. SpaceBetween pins the icon to the top and
    // the title to the bottom of the padded area.
    Column(
        modifier = modifier
            .height(tokens.height)
            .width(tokens.width)
            .clickable(onClick = onClick)
            .padding(tokens.padding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Image(
            painter = icon(),
            contentDescription = null,
            modifier = Modifier.size(tokens.iconSize.size),
            colorFilter = ColorFilter.tint( colors.icon (isSelected) )
        )
        Text(
            text = title(),
            color = colors.text (isSelected),
            maxLines = tokens.textMaxLines,
            style = tokens.typography()
        )
    }
}

@Composable
fun VerticalSkeleton(
){
    val tokens = VerticalNavItemTokens
    val effect = rememberShimmerEffect(NavItemColors.shimmer())

    Column(
        modifier = Modifier
            .height(tokens.height)
            .width(tokens.width)
            .padding(tokens.padding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Spacer(
            modifier = Modifier
                .size(tokens.iconSize.size)
                .clip( RoundedCornerShape(tokens.skeletonRadius) )
                .shimmerEffect(effect)
        )

        // Padding is applied before clip, so the bar is the column's inner width minus Padding.x3
        // on each side. For example, a 72 dp inner width with an 8 dp x3 would give a 56 dp bar.
        Spacer(
            modifier = Modifier
                .height( tokens.titleSkeletonHeight )
                .fillMaxWidth()
                .padding(horizontal = Padding.x3)
                .clip( RoundedCornerShape(tokens.skeletonRadius) )
                .shimmerEffect(effect)
        )
    }
}
