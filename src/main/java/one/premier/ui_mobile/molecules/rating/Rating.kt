/*
 * Draws a row of rating stars, or a row of shimmering placeholder boxes when the state is
 * Skeleton. Rating picks the branch, RatingImpl lays out one Star per position in the token range,
 * and each Star tints itself and reports its position when pressed. No rating is stored here, so
 * the stars only change after the caller passes the new value back in as rating.
 */
package one.premier.ui_mobile.molecules.rating

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import kotlinx.coroutines.flow.filterIsInstance
import one.premier.icons.shapes.IconsShapes
import one.premier.icons.shapes.star.Star01
import one.premier.icons.shapes.star.Star02
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun Rating(
    state: RatingProperties.State = RatingProperties.State.Default,
    rating: Int = 0,
    onRatingChange: (Int) -> Unit = {},
) {
    val tokens = RatingTokens
    val colors = RatingColors

    // Skeleton gets its own layout, and every other state goes through Star, which enables
    // pressing only in Default.
    when (state) {
        RatingProperties.State.Skeleton -> RatingSkeleton(tokens, colors)

        else -> RatingImpl(
            state = state,
            rating = rating,
            tokens = tokens,
            colors = colors,
            onRatingChange = onRatingChange
        )
    }
}

@Composable
private fun RatingImpl(
    state: RatingProperties.State,
    rating: Int,
    tokens: RatingTokens,
    colors: RatingColors,
    onRatingChange: (Int) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x8),
        verticalAlignment = Alignment.Top
    ) {
        // A star is active when its position is at most rating. With rating 3, every position up
        // to and including 3 is filled, while the default of 0 fills no position of 1 or higher.
        tokens.STARS_RANGE.forEach { starPosition ->
            Star(
                state = state,
                tokens = tokens,
                colors = colors,
                isActive = starPosition <= rating,
                position = starPosition,
                onRatingChange = onRatingChange
            )
        }
    }
}

@Composable
private fun RatingSkeleton(
    tokens: RatingTokens,
    colors: RatingColors,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x8),
        verticalAlignment = Alignment.Top
    ) {
        // Each placeholder is sized and spaced like a real star, so the row keeps the same size
        // when the state changes.
        tokens.STARS_RANGE.forEach {
            Spacer(
                modifier = Modifier
                    .size(tokens.STAR_SIZE)
                    .clip(RoundedCornerShape(Rounding.XS4))
                    .shimmerEffect(rememberShimmerEffect(colors.skeletonColor()))
            )
        }
    }
}

@Composable
private fun Star(
    state: RatingProperties.State,
    tokens: RatingTokens,
    colors: RatingColors,
    isActive: Boolean,
    position: Int,
    onRatingChange: (Int) -> Unit,
) {
    // The source is remembered because the Unit-keyed effect below collects from the first
    // instance only, so a new instance on recomposition would never be heard.
    val interactionSource = remember { MutableInteractionSource() }
    // True only while a press is held, and it drives both the icon swap and the focused tint.
    val isPressed by interactionSource.collectIsPressedAsState()

    val currentOnRatingChange by rememberUpdatedState(onRatingChange)

    // Report this star's position whenever it is pressed
    LaunchedEffect(Unit) {
        // The rating is reported on press-down, not on release, since onClick is empty. Clickable
        // is disabled outside Default, so other states report nothing. Keyed on Unit; the
        // callback is read through updated state, so the latest one is called.
        interactionSource.interactions
            .filterIsInstance<PressInteraction.Press>()
            .collect { currentOnRatingChange(position) }
    }

    // A pressed star shows the active icon even above the current rating, which previews the value
    // before the caller updates it.
    val starIcon = if (isActive || isPressed) IconsShapes.Star01 else IconsShapes.Star02

    // The clickable sits on the Crossfade and only produces press interactions for the effect. A
    // null indication removes the ripple, and the icon change fades over 300 ms.
    Crossfade(
        targetState = starIcon,
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = state == RatingProperties.State.Default,
            onClick = {}
        ),
        animationSpec = tween(durationMillis = 300),
        label = "",
        content = { icon ->
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(tokens.STAR_SIZE),
                colorFilter = ColorFilter.tint(
                    with(colors) {
                        // focused is checked first in ratingColor, so a pressed star is tinted
                        // controlFocus whether or not it is active.
                        ratingColor(
                            focused = isPressed,
                            enabled = isActive,
                            state = state
                        )
                    }
                ),
            )
        }
    )
}
