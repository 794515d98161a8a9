/*
 * Builds the Renritec-styled timebar by handing the shared Timebar composable a list of two
 * drawers, the timeline drawer followed by the thumb drawer, both built from the same style. The
 * style also supplies the line thickness, the default and focused thumb radii and the gap between
 * segments, while padding, enabled state, animation specs, the interaction source and content pass
 * straight through from the caller.
 */
package ru.renritec.player.ui.timebar.renritec

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.common.composable.Timebar
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel
import ru.renritec.player.ui.timebar.renritec.components.RenritecTimebarThumbDrawer
import ru.renritec.player.ui.timebar.renritec.components.RenritecTimebarTimelineDrawer
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyle
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyleDefault

/**
 * A snap spec applies a new value immediately, so by default progress and thumb changes are not
 * animated.
 */
val snapSpec = snap<Float>()


/**
 * Timebar appearance might be changed with [style]
 *
 * @param style timebar style
 */
@Composable
fun RenritecTimebar(
    modifier: Modifier = Modifier,
    viewModel: TimebarViewModel,
    style: RenritecTimebarStyle = RenritecTimebarStyleDefault,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 20.dp,
    enabled: Boolean = true,
    progressSpec: AnimationSpec<Float> = snapSpec,
    thumbSpec: AnimationSpec<Float> = snapSpec,
    content: @Composable TimebarStateInfo.() -> Unit = {},
) {
    // Keyed on style, so the same drawer list is reused across recompositions and is rebuilt only
    // when a different style is passed.
    val drawers = remember(style) {
        persistentListOf<TimebarComponentDrawer>(
            RenritecTimebarTimelineDrawer(style),
            RenritecTimebarThumbDrawer(style),
        )
    }
    // Every dimension given here comes from the style rather than from a separate parameter, so
    // changing the style changes layout sizes as well as colors.
    Timebar(
        modifier = modifier,
        viewModel = viewModel,
        drawers = drawers,
        timebarThickness = style.timelineThickness,
        thumbRadiusDefault = style.thumbRadiusDefault,
        thumbRadiusFocused = style.thumbRadiusFocused,
        spaceBetweenSegments = style.timelineSpaceBetweenSegments,
        progressSpec = progressSpec,
        thumbSpec = thumbSpec,
        paddingStart = paddingStart,
        paddingEnd = paddingEnd,
        enabled = enabled,
        interactionSource = interactionSource,
        content = content
    )
}
