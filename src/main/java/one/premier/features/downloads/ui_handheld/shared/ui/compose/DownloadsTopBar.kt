/*
 * Draws the top bar for the downloads screens as a full-width, theme-coloured box whose height
 * depends on isTall. Inside it, one padded box overlays three children: a back button at the
 * start, a centred single-line title, and a trailing slot the caller fills. All three share one
 * parent box, so they are positioned only by their align modifiers and can overlap. The Text's
 * padding narrows the area in which the title centres.
 */
package one.premier.features.downloads.ui_handheld.shared.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The content slot defaults to an empty lambda, so callers without trailing actions can omit it.
 * The trailing box still takes the full height either way.
 */
@Composable
public fun DownloadsTopBar(
    title: String,
    isTall: Boolean,
    onBackClick: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // With isTall the bar is 80.dp high, otherwise 64.dp. This height is the maximum that the
    // inner box and its fillMaxHeight child receive.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isTall) 80.dp else 64.dp)
            .background(color = PremierTheme.colorScheme.bg),
        contentAlignment = Alignment.TopStart,
    ) {
        // This box has no size of its own, so it wraps its children. Because the trailing slot
        // fills the max height passed down, this box ends up as tall as the bar. The CenterStart
        // and Center alignments then centre vertically across the whole bar.
        Box(
            modifier = Modifier
                .padding(horizontal = Padding.x8),
            contentAlignment = Alignment.TopStart
        ) {
            // The back button is fixed at 40.dp and only forwards clicks to onBackClick. It keeps
            // no state of its own.
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(40.dp),
                onClick = onBackClick,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            )
            // The title fills the width and is centred. Padding.x30 on each side limits the space
            // it uses, and longer titles are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = Padding.x30),
                text = title,
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.typography.heading3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )

            // fillMaxHeight keeps this slot as tall as the bar even when content draws nothing.
            // This box is what sets the inner box's height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}
