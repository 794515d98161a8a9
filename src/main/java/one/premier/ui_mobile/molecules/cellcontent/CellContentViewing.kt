/*
 * Renders the viewing variant of a cell by handing the shared cell implementation a fixed-width
 * image, a text block and the state widget. The text block splits into a top group of title and
 * optional subtitle and a bottom group of optional error and progress bar. The outer column spans
 * the full height and spreads these two groups apart.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.molecules.progressbar.ProgressBar
import one.premier.ui_mobile.molecules.progressbar.ProgressBarProperties

/**
 * Only title is required; subtitle, error and both progress inputs may be null, and each null
 * hides its row.
 */
@Composable
fun CellContentViewing(
    modifier: Modifier,
    state: CellContentProperties.State,
    image: ImageSource,
    title: String,
    subtitle: String?,
    error: String?,
    progressText: State<String>?,
    progress: (() -> Float)?,
    onClick: () -> Unit,
) {
    // Viewing cells always use the 140 dp image width, unlike the narrower notification width.
    CellContentImpl(
        modifier = modifier,
        state = state,
        image = image,
        imageWidth = CellContentTokens.IMAGE_WIDTH,
        typeText = {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // Null parts are skipped, so the 2 dp gap falls only between rows actually shown.
                Column(verticalArrangement = Arrangement.spacedBy(CellContentTokens.VERTICAL_SPACE_IN_TEXT_COLUMN)) {
                    CellContentTitle(title)
                    if (subtitle != null) CellContentTextSecondary(subtitle)
                }
                // SpaceBetween in the outer column pins this group to the bottom edge, so error
                // and progress sit low even when the subtitle is missing.
                Column(verticalArrangement = Arrangement.spacedBy(CellContentTokens.VERTICAL_SPACE_IN_TEXT_COLUMN)) {
                    if (error != null) CellContentTextError(error)
                    // The progress text State is read inside the bar, so a change recomposes the
                    // bar rather than the caller.
                    if (progressText != null || progress != null) {
                        // The bar appears when either the text or the progress lambda is present,
                        // so it may receive one of them as null.
                        ProgressBar(ProgressBarProperties.Type.Viewing(progressText, progress))
                    }
                }
            }
        },
        typeState = { TypeState(state) },
        onClick = onClick,
    )
}
