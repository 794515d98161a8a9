/*
 * Renders one TV programme entry as a row: a fixed-width time column, with a live indicator in the
 * Live state, next to a badge holding the programme title. ProgramTV is the public entry point. It
 * picks the shimmering Skeleton placeholder for State.Skeleton and ProgramTVImpl for every other
 * state, passing down the shared ProgramTVColors and ProgramTVTokens objects. ProgramTVImpl
 * requires non-null program and timeText, while the Skeleton path ignores both. Time and the text
 * colour lookup are reached only through ProgramTVImpl, so they never see the Skeleton state.
 */
package one.premier.ui_mobile.molecules.programtv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.indicator.Indicator

/**
 * @see ProgramTVProperties
 * @see ProgramTVTokens
 */
@Composable
public fun ProgramTV(
    modifier: Modifier = Modifier,
    program: String? = null,
    timeText: String? = null,
    state: ProgramTVProperties.State = ProgramTVProperties.State.Default,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = ProgramTVColors
    val tokens = ProgramTVTokens

    // This check comes first so that program and timeText may be null while loading. Only the
    // non-skeleton path validates them.
    if (state == ProgramTVProperties.State.Skeleton) {
        Skeleton(
            colors = colors,
            tokens = tokens,
            modifier = modifier,
        )
    } else {
        ProgramTVImpl(
            modifier = modifier,
            program = program,
            timeText = timeText,
            state = state,
            colors = colors,
            tokens = tokens,
            enabled = enabled,
            onClick = onClick,
        )
    }
}

@Composable
private fun ProgramTVImpl(
    modifier: Modifier,
    program: String?,
    timeText: String?,
    state: ProgramTVProperties.State,
    colors: ProgramTVColors,
    tokens: ProgramTVTokens,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // checkNotNull throws IllegalStateException with the token text as its message. Calling
    // ProgramTV in Default or Live state without a program therefore fails at composition rather
    // than drawing an empty badge.
    checkNotNull(program) { tokens.PROGRAM_NULL_ERROR }
    checkNotNull(timeText) { tokens.TIME_NULL_ERROR }

    // This row and the Skeleton row use the same Padding.x6 spacing and top alignment, so the
    // placeholder takes the same layout as the loaded content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x6),
        verticalAlignment = Alignment.Top,
    ) {
        Time(
            text = timeText,
            state = state,
            colors = colors,
            tokens = tokens,
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Padding.x3),
            verticalArrangement = Arrangement.spacedBy(Padding.x3),
        ) {
            // The badge colour does not depend on state. onClick is passed through together with
            // enabled, which defaults to false in ProgramTV.
            Badge(
                text = program,
                color = colors.badgeColor(),
                onClick = onClick,
                enabled = enabled,
            )
        }
    }
}

@Composable
private fun Skeleton(
    colors: ProgramTVColors,
    tokens: ProgramTVTokens,
    modifier: Modifier,
) {
    // One remembered effect is applied to both placeholder blocks, so they share a single shimmer
    // instead of each creating its own.
    val effect = rememberShimmerEffect(effect = colors.skeletonEffect())
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x6),
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed-size block stands in for the time column, and the next block fills the remaining
        // row width in place of the badge.
        Spacer(
            modifier = Modifier
                .size(
                    width = tokens.SKELETON_TIME_WIDTH,
                    height = tokens.SKELETON_TIME_HEIGHT,
                )
                .clip(RoundedCornerShape(Rounding.XS4))
                .shimmerEffect(effect = effect)
        )
        Spacer(
            modifier = Modifier
                .height(tokens.SKELETON_PROGRAM_HEIGHT)
                .fillMaxWidth()
                .clip(RoundedCornerShape(Rounding.XS4))
                .shimmerEffect(effect = effect)
        )
    }
}

@Composable
private fun Time(
    text: String,
    state: ProgramTVProperties.State,
    colors: ProgramTVColors,
    tokens: ProgramTVTokens,
) {
    Row(
        modifier = Modifier.width(tokens.TIME_WIDTH),
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Time is called only from ProgramTVImpl, so state here is Live or Default, never
        // Skeleton.
        if (state == ProgramTVProperties.State.Live) {
            Indicator(color = colors.liveDotColor())
        } else {
            // In Default state, an empty gap of LIVE_INDICATOR_SIZE keeps the time text where it
            // sits next to the live indicator.
            Spacer(modifier = Modifier.width(tokens.LIVE_INDICATOR_SIZE))
        }

        // The text fills what remains of TIME_WIDTH after the indicator slot and the Padding.x4
        // gap, and is centred there. Its colour is the primary text colour for Live and the
        // secondary one for Default.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colors.textColor(state = state),
            textAlign = TextAlign.Center,
            style = tokens.textTypography(),
        )
    }
}
