/*
 * Builds a seek bar by handing TimebarV2 a fixed list of three drawers: timeline, thumb and advert
 * indicator. The drawers are created from the given style and ad indicator list. The same style
 * also supplies the bar's thickness, thumb radii and segment spacing. Touch areas, the interaction
 * source and the thumb radius animation pass straight through to TimebarV2.
 */
package one.premier.features.player.controls.timebar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.features.player.controls.timebar.components.AdvertIndicatorStyle
import one.premier.features.player.controls.timebar.components.RutubeTimebarAdvertIndicator
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.ui_core.theme.ColoredTheme
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.renritec.components.RenritecTimebarThumbDrawer
import ru.renritec.player.ui.timebar.renritec.components.RenritecTimebarTimelineDrawer
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyle

/**
 * Created once at file level, so every call that uses the default shares one spec. With snap() the
 * thumb radius changes at once instead of animating.
 */
private val instantSpec: SnapSpec<Float> = snap()

@Composable
internal fun RenritecFastTimebarV2(
    modifier: Modifier = Modifier,
    timebarViewModel: RenritecTimebarViewModel,
    drawers: ImmutableList<AdIndicator>? = null,
    style: RenritecTimebarStyle = RenritecTimebarStyle(
        ColoredTheme.colorScheme.iconPrimary,
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    additionalHorizontalTouchArea: Dp = 0.dp,
    verticalTouchArea: Dp = 20.dp,
    thumbChangeRadiusAnimation: AnimationSpec<Float>? = instantSpec,
) {
    // Keyed on style and drawers, so the same drawer list is reused across recompositions. Passing
    // a new style instance or ad list rebuilds all three drawers.
    val timebarDrawers = remember(style, drawers) {
        // When drawers is null, the advert indicator is still added but gets an empty list.
        persistentListOf<TimebarComponentDrawer>(
            RenritecTimebarTimelineDrawer(style),
            RenritecTimebarThumbDrawer(style),
            RutubeTimebarAdvertIndicator(
                AdvertIndicatorStyle(
                    drawers ?: persistentListOf(),
                )
            ),
        )
    }

    // The layout values below come from the same style the drawers were built with.
    TimebarV2(
        modifier = modifier,
        timebarViewModel = timebarViewModel,
        drawers = timebarDrawers,
        timebarThickness = style.timelineThickness,
        thumbRadiusDefault = style.thumbRadiusDefault,
        thumbRadiusFocused = style.thumbRadiusFocused,
        spaceBetweenSegments = style.timelineSpaceBetweenSegments,
        additionalHorizontalTouchArea = additionalHorizontalTouchArea,
        verticalTouchArea = verticalTouchArea,
        thumbChangeRadiusAnimation = thumbChangeRadiusAnimation,
        interactionSource = interactionSource
    )
}
