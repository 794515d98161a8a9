/*
 * Chooses layout values for the downloads dialog. Tablets center the dialog and other devices
 * anchor it to the bottom. Only a landscape dialog on a non-tablet gets a rounded top-start
 * corner.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal fun getAlignmentForProfileDownloadsDialog(isTablet: Boolean): Alignment {
    return when (isTablet) {
        true -> Alignment.Center
        else -> Alignment.BottomCenter
    }
}

internal fun getProfileDownloadsDialogShape(isTablet: Boolean, isLandscape: Boolean): Shape? {
    // The result is null for tablets and for portrait screens, and the organism passes it
    // unchanged as the dialog's shape.
    return if (isTablet || !isLandscape) {
        null
    } else {
        RoundedCornerShape(topStart = 24.dp)
    }
}
