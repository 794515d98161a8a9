/*
 * Turns device flags (tablet, landscape, bottom sheet, seasons row visible) into the alignment,
 * shape, size and padding the dialog uses, and builds sample episode models for previews. In every
 * function, a tablet is checked before landscape, so a tablet in landscape gets the tablet layout.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel

import kotlin.time.Duration.Companion.minutes

/**
 * Builds a sample episode model for previews; position is stored in seconds, duration in milliseconds.
 */
internal fun createPreviewFilmVideoUiModel(
    title: String,
    description: String?,
    typeInfo: String?,
    positionMinutes: Int?,
    durationMinutes: Int,
    isWatched: Boolean
): FilmVideoUiModel {
    // Null stays null; 5 minutes gives 300 seconds.
    val position = positionMinutes?.let { it.minutes.inWholeSeconds.toInt() }
    // 45 minutes gives 2,700,000 ms.
    val duration = durationMinutes.minutes.inWholeMilliseconds.toInt()
    // The title is also used as the id, so two samples with the same title get the same id.
    return FilmVideoUiModel(
        id = title,
        title = title,
        description = description,
        durationMs = duration,
        typeInfo = typeInfo,
        positionSec = position,
        isWatched = isWatched
    )
}

internal fun getAlignmentForMssDialog(
    isTablet: Boolean,
    isLandscape: Boolean
): Alignment {
    return when {
        isTablet -> {
            Alignment.BottomEnd
        }

        isLandscape -> {
            Alignment.CenterEnd
        }

        else -> {
            Alignment.BottomCenter
        }
    }
}

internal fun getMssShape(
    isTablet: Boolean,
    isLandscape: Boolean
): Shape? = when {
    isTablet -> {
        null
    }

    isLandscape -> {
        RoundedCornerShape(topStart = 24.dp)
    }

    else -> {
        null
    }
}

internal fun Modifier.setErrorLayoutTopPadding(
    isBottomSheetDialog: Boolean,
    isSeasonsRowVisible: Boolean
): Modifier = if (isBottomSheetDialog) {
    val topPaddingDp = 75.dp
    padding(
        top = if (isSeasonsRowVisible) {
            // The inset is half the row height: 75dp minus 22dp gives 53dp.
            topPaddingDp - seasonsRowHeight * 0.5f
        } else {
            topPaddingDp
        }
    )
} else {
    this
}

/**
 * Bottom padding applies only outside a bottom sheet; the layout then fills the width and height
 * in all cases.
 */
internal fun Modifier.setErrorLayoutDimens(
    isBottomSheetDialog: Boolean,
    isSeasonsRowVisible: Boolean,
) = (
    if (!isBottomSheetDialog) {
        padding(
            bottom = if (isSeasonsRowVisible) {
                16.dp
            } else {
                0.dp
            }
        )
    } else {
        this
    }
    )
    .fillMaxHeight()
    .fillMaxWidth()

internal fun Modifier.setMssContentSize(
    isTablet: Boolean,
    isLandscape: Boolean
): Modifier = when {
    // A tablet uses a fixed 400 by 500dp box; a phone in landscape fills the height at 360dp wide.
    isTablet -> {
        this.size(
            width = 400.dp,
            height = 500.dp
        )
    }

    isLandscape -> {
        this
            .fillMaxHeight()
            .width(360.dp)
    }

    else -> {
        // Portrait: full width, at least 300dp tall.
        this
            .heightIn(min = 300.dp)
            .fillMaxWidth()
    }
}

internal fun Modifier.setMssDialogPaddings(
    isTablet: Boolean
): Modifier = if (isTablet) {
    this
        .padding(
            end = 16.dp,
            bottom = 115.dp
        )
} else {
    this
}

/**
 * The error-layout top padding is reduced by half of this height.
 */
internal val seasonsRowHeight = 44.dp
