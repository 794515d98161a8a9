/*
 * Draws a row of star icons for an integer rating and reports which star the user clicks. Rating
 * routes the Skeleton state to a shimmering placeholder row and every other state to the
 * interactive row, which builds one Star per index in STARS_RANGE. Nothing here stores the rating:
 * a click only passes the star's index to onChange, so the row changes only when the caller passes
 * the new value back in.
 */
package one.premier.ui_tv.molecules.rating

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.tv.material3.Icon
import valvovia.RoundingModifiers
import one.premier.icons.shapes.IconsShapes
import one.premier.icons.shapes.star.star01
import one.premier.icons.shapes.star.star02
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun Rating(
    modifier: Modifier = Modifier,
    state: RatingProperties.State = RatingProperties.State.Default,
    rating: Int = RatingTokens.RATING_MIN_VALUE.toInt(),
    onChange: (Int) -> Unit = {},
) {
    val tokens = RatingTokens
    val colors = RatingColors
    if (state == RatingProperties.State.Skeleton) {
        RatingSkeleton(modifier, tokens, colors)
    } else {
        RatingImpl(modifier, state, rating, tokens, colors, onChange)
    }
}

@Composable
private fun RatingImpl(
    modifier: Modifier,
    state: RatingProperties.State,
    rating: Int,
    tokens: RatingTokens,
    colors: RatingColors,
    onChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier.focusGroup(),
        horizontalArrangement = Arrangement.spacedBy(Padding.x8),
        verticalAlignment = Alignment.Top,
    ) {
        for (i in tokens.STARS_RANGE) {
            // A star is selected when its index is at most rating. With rating 3, stars 1 to 3 are
            // selected and stars 4 and 5 are not, while a rating of 0 or below selects none.
            Star(state, tokens, colors, i <= rating, i, onChange)
        }
    }
}

@Composable
private fun RatingSkeleton(
    modifier: Modifier,
    tokens: RatingTokens,
    colors: RatingColors
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x8),
        verticalAlignment = Alignment.Top,

        ) {
        for (i in tokens.STARS_RANGE) {
            // Each placeholder has the size of a star and shimmers in the skeleton color. None of
            // the placeholders can be clicked.
            Spacer(
                RoundingModifiers.applyRounding(Rounding, Modifier.size(tokens.STAR_SIZE))
                    .shimmerEffect(rememberShimmerEffect(colors.skeletonColor())),
            )
        }
    }
}

@Composable
private fun Star(
    state: RatingProperties.State,
    tokens: RatingTokens,
    colors: RatingColors,
    isSelected: Boolean,
    starIndex: Int,
    onChange: (Int) -> Unit
) {
    // The clickable modifier and both observers share this one interaction source, so a press or
    // focus that clickable reports drives the icon, tint and scale below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    val isFocused = interactionSource.collectIsFocusedAsState()

    // Holding a press on an unselected star shows the selected icon as a preview.
    val starIcon = if (isSelected || isPressed.value) IconsShapes.star01 else IconsShapes.star02

    val rating3State = state == RatingProperties.State.Default
    // Clicks work only in the Default state. With a null indication no press effect is drawn, and
    // the icon swap crossfades over RATING_ANIMATION_DURATION milliseconds.
    Crossfade(
        modifier = Modifier.clickable(
            enabled = rating3State,
            interactionSource = interactionSource,
            indication = null,
            onClick = { onChange(starIndex) },
        ),
        targetState = starIcon,
        animationSpec = tween(tokens.RATING_ANIMATION_DURATION),
        label = "",
    ) {
        val starColor =
            colors.ratingColor(isFocused.value, isSelected, state == RatingProperties.State.Default, state)
        // In the Default state a focused star grows to 1.1 times its size.
        val scale = if (isFocused.value && state == RatingProperties.State.Default) RatingTokens.FOCUSED_SCALE else 1f
        Icon(
            modifier = Modifier
                .size(tokens.STAR_SIZE)
                .scale(scale),
            imageVector = it,
            tint = starColor,
            contentDescription = null
        )
    }
}
