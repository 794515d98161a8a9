/*
 * Builds a timebar that shows position without seeking. The style draws no thumb: its radius is
 * zero in both states and its focused colour is transparent. The timeline uses the theme's primary
 * icon colour. One timeline drawer uses that style. TimebarV2 then receives the view model, the
 * drawer and the style's dimensions, with seeking disabled and no extra touch area.
 */
package one.premier.features.player.controls.timebar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.ui_core.theme.ColoredTheme
import ru.renritec.player.ui.timebar.renritec.components.RenritecTimebarTimelineDrawer
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyle

@Composable
internal fun PromoTimebar(
    modifier: Modifier = Modifier,
    viewModel: RenritecTimebarViewModel,
) {

    val style = RenritecTimebarStyle(
        thumbFocusedColor = Color.Transparent,
        thumbRadiusDefault = 0.dp,
        thumbRadiusFocused = 0.dp,
        timelineDefaultColor = ColoredTheme.colorScheme.iconPrimary,
    )

    // TimebarV2 takes its thickness, thumb radii and segment spacing from this same style object,
    // so the drawer and the layout match.
    val drawers = persistentListOf(RenritecTimebarTimelineDrawer(style))
    val additionalTouchArea = 0.dp

    // canSeek is false and the extra horizontal touch area is 0 dp.
    TimebarV2(
        modifier = modifier,
        timebarViewModel = viewModel,
        drawers = drawers,
        timebarThickness = style.timelineThickness,
        thumbRadiusDefault = style.thumbRadiusDefault,
        thumbRadiusFocused = style.thumbRadiusFocused,
        spaceBetweenSegments = style.timelineSpaceBetweenSegments,
        additionalHorizontalTouchArea = additionalTouchArea,
        canSeek = false,
    )
}
