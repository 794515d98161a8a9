/*
 * Draws the overlay for a short video and picks a portrait or landscape layout from the current
 * device orientation. Both layouts put a centred loading and error molecule in a Box, then draw
 * the top bar, the right-side buttons and a progress bar over it. The entry function calls the
 * error and paging lambdas and passes their results down as plain values, while bookmark stays a
 * lambda all the way to the button bar. While the video is preparing, a fixed two-part placeholder
 * bar replaces the slider. Otherwise the slider reports drags through onProgressChange, and the
 * caller owns every value shown.
 */
package one.premier.handheld.presentationlayer.compose.organisms.shorts

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.composeatomic.mobile.widgets.Slider
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.shorts.R
import one.premier.handheld.presentationlayer.compose.molecules.shorts.RightButtonsBarMolecule
import one.premier.handheld.presentationlayer.compose.molecules.shorts.TopBarMolecule
import one.premier.handheld.presentationlayer.compose.molecules.shorts.UIProcessingMolecule

/**
 * Reads the orientation from LocalConfiguration, so a configuration change recomposes this
 * function and can swap the whole layout between the two branches.
 */
@Composable
fun MainUIOrganism(
    video: ShortVideo?,
    error: () -> Throwable? = { null },
    errorHandler: IErrorHandler,
    isPreparing: Boolean,
    isLoadingPaging: () -> Boolean,
    bookmark: () -> BookmarkEntity? = { null },
    progress: Float,
    maxProgress: Float,
    isMuted: Boolean,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClickFavorite: () -> Unit,
    onClickMute: () -> Unit,
    onProgressChange: (Float) -> Unit,
    onRetry: (ErrorAction) -> Unit,
    onOpenContentCard: (FilmInitData) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Only ORIENTATION_LANDSCAPE selects the landscape layout, and every other value, undefined
    // included, falls through to portrait.
    val isLandscape: Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isLandscape) {
        // error() and isLoadingPaging() are called here, in this function's composition, so the
        // layout gets their current results as plain values and sees new ones only when this
        // function recomposes.
        MainUILandscapeOrganism(
            video = video,
            isLoadingPaging = isLoadingPaging(),
            error = error(),
            errorHandler = errorHandler,
            isPreparing = isPreparing,
            bookmark = bookmark,
            progress = progress,
            maxProgress = maxProgress,
            isMuted = isMuted,
            source = source,
            onClickFavorite = onClickFavorite,
            onClickMute = onClickMute,
            onProgressChange = onProgressChange,
            onRetry = onRetry,
            onOpenContentCard = onOpenContentCard,
        )
    } else {
        MainUIPortraitOrganism(
            video = video,
            isLoadingPaging = isLoadingPaging(),
            error = error(),
            errorHandler = errorHandler,
            isPreparing = isPreparing,
            bookmark = bookmark,
            progress = progress,
            maxProgress = maxProgress,
            isMuted = isMuted,
            source = source,
            onClickFavorite = onClickFavorite,
            onClickMute = onClickMute,
            onProgressChange = onProgressChange,
            onRetry = onRetry,
            onOpenContentCard = onOpenContentCard,
        )
    }
}

/**
 * Portrait layout: the top bar at the top, and the button bar right-aligned above a full-width
 * progress bar at the bottom.
 */
@Composable
fun MainUIPortraitOrganism(
    video: ShortVideo?,
    isPreparing: Boolean,
    isLoadingPaging: Boolean,
    isMuted: Boolean,
    error: Throwable? = null,
    errorHandler: IErrorHandler,
    bookmark: () -> BookmarkEntity? = { null },
    progress: Float,
    maxProgress: Float,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClickFavorite: () -> Unit,
    onClickMute: () -> Unit,
    onProgressChange: (Float) -> Unit,
    onRetry: (ErrorAction) -> Unit,
    onOpenContentCard: (FilmInitData) -> Unit,
) {
    // Box draws later children on top, so the Column of controls covers the centred processing
    // molecule wherever they overlap.
    Box {
        UIProcessingMolecule(
            modifier = Modifier.align(Alignment.Center),
            isLoadingPaging = isLoadingPaging,
            isLoadingMetaDataVideo = isPreparing,
            errorHandler = errorHandler,
            error = error,
            onRetry = onRetry
        )
        // The weighted Spacer takes all the free height, so SpaceBetween has nothing left to share
        // out: the top bar stays at the top and the button bar and progress bar sit at the bottom.
        // Alignment.End pushes the button bar to the right edge, and the bar's fillMaxWidth still
        // spans the full width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End,
        ) {
            TopBarMolecule(video = video)

            Spacer(modifier = Modifier.weight(1f))

            RightButtonsBarMolecule(
                modifier = Modifier,
                video = video,
                isMuted = isMuted,
                bookmark = bookmark,
                onClickFavorite = onClickFavorite,
                onClickMute = onClickMute,
                onOpenContentCard = onOpenContentCard,
            )

            // While preparing, a 2dp placeholder shows: the left 40% is dark grey and the
            // remaining 60% is partly transparent white, starting where the grey ends. For
            // example, a 300px width gives grey over 0–120px and white over 120–300px.
            if (isPreparing) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 36.dp, bottom = 10.dp)
                        .height(2.dp), onDraw = {
                        drawRoundRect(
                            color = Color(0xFF4D4D4D),
                            size = Size(width = size.width * 0.4f, height = size.height),
                            cornerRadius = CornerRadius(2f)
                        )
                        drawRoundRect(
                            color = Color(0x64FFFFFF),
                            size = Size(width = size.width * 0.6f, height = size.height),
                            topLeft = Offset(x = size.width * 0.4f, y = 0f),
                            cornerRadius = CornerRadius(2f)
                        )
                    })
            } else {
                // The slider shows whatever progress the caller passes and forwards each drag
                // value to onProgressChange, so the thumb moves only when the caller feeds the new
                // value back in. A maxProgress of 0 gives the single-point range 0f..0f.
                Slider(
                    value = progress,
                    onValueChange = { onProgressChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    valueRange = 0f..maxProgress,
                    source = source,
                    colors = SliderDefaults.colors(
                        thumbColor = PremierTheme.colors.colorControlPrimary,
                        activeTrackColor = PremierTheme.colors.colorControlPrimary,
                        inactiveTrackColor = colorResource(id = R.color.slider_inactive_tick),
                    )
                )
            }
        }
    }
}

/**
 * Landscape layout: a weighted left column holds the top bar and the progress bar, and the button
 * bar sits to its right, aligned to the bottom.
 */
@Composable
fun MainUILandscapeOrganism(
    video: ShortVideo?,
    isPreparing: Boolean,
    isLoadingPaging: Boolean,
    error: Throwable? = null,
    errorHandler: IErrorHandler,
    isMuted: Boolean = false,
    bookmark: () -> BookmarkEntity? = { null },
    progress: Float,
    maxProgress: Float,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClickFavorite: () -> Unit,
    onClickMute: () -> Unit,
    onProgressChange: (Float) -> Unit,
    onRetry: (ErrorAction) -> Unit,
    onOpenContentCard: (FilmInitData) -> Unit,
) {
    Box {
        UIProcessingMolecule(
            Modifier.align(Alignment.Center),
            isLoadingPaging = isLoadingPaging,
            isLoadingMetaDataVideo = isPreparing,
            errorHandler = errorHandler,
            error = error,
            onRetry = onRetry
        )
        // CenterVertically centres children vertically by default, but the button bar below
        // overrides it with its own bottom alignment.
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column the width left after the unweighted button bar is
            // measured, so the progress bar shrinks to make room for the buttons.
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(bottom = 23.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top padding applies only to the top bar. The column's bottom padding of 23dp
                // lifts the progress bar off the bottom edge.
                TopBarMolecule(modifier = Modifier.padding(top = 12.dp), video)
                Spacer(modifier = Modifier.weight(1f))
                // The placeholder and the slider share this modifier, so both have the same
                // horizontal inset and width. Only the placeholder adds its own bottom padding and
                // 2dp height.
                val sliderModifier = Modifier
                    .padding(start = 16.dp, end = 24.dp)
                    .fillMaxWidth()
                // Uses the same 40/60 grey and white split as the portrait placeholder, measured
                // across the inset width.
                if (isPreparing) {
                    Canvas(
                        modifier = sliderModifier
                            .padding(bottom = 10.dp)
                            .height(2.dp), onDraw = {
                            drawRoundRect(
                                color = Color(0xFF4D4D4D),
                                size = Size(width = size.width * 0.4f, height = size.height),
                                cornerRadius = CornerRadius(2f)
                            )
                            drawRoundRect(
                                color = Color(0x64FFFFFF),
                                size = Size(width = size.width * 0.6f, height = size.height),
                                topLeft = Offset(x = size.width * 0.4f, y = 0f),
                                cornerRadius = CornerRadius(2f)
                            )
                        })
                } else {
                    // Same progress handling as the portrait slider: it shows the value it is
                    // given and forwards changes to onProgressChange.
                    Slider(
                        value = progress,
                        onValueChange = { onProgressChange(it) },
                        modifier = sliderModifier,
                        valueRange = 0f..maxProgress,
                        source = source,
                        colors = SliderDefaults.colors(
                            thumbColor = PremierTheme.colors.colorControlPrimary,
                            activeTrackColor = PremierTheme.colors.colorControlPrimary,
                            inactiveTrackColor = colorResource(id = R.color.slider_inactive_tick),
                        )
                    )
                }
            }

            // align(Alignment.Bottom) keeps the buttons at the bottom of the Row instead of
            // centred, and the 12dp padding sets their gap from the bottom edge.
            RightButtonsBarMolecule(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.Bottom),
                video = video,
                isMuted = isMuted,
                bookmark = bookmark,
                onClickFavorite = onClickFavorite,
                onClickMute = onClickMute,
                onOpenContentCard = onOpenContentCard,
            )
        }
    }
}
