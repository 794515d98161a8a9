/*
 * Shows a scrollable list of sample text lines, one for each typography style in `PremierTheme`.
 * `TypographyPreview` lays the samples out in four groups: heading, body, caption and control.
 * Each sample goes through `TypographyText`, which tints the area behind the text so its bounds
 * can be compared between styles.
 */
package one.premier.preview.v3_1.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * Preview of the typography styles from `UiKit 3.1`
 */
@Composable
fun TypographyPreview(
    modifier: Modifier = Modifier,
) {
    // The Row fills whatever space the caller's modifier allows and pins its content to the
    // top-start corner, so the column stays at the top-left instead of being centred.
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding comes before `verticalScroll`, so the 16dp inset stays fixed while content
        // scrolls inside it; `spacedBy(8.dp)` adds 8dp between neighbouring samples, which gives
        // 14 gaps for the 15 samples.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each label is a string literal and is not read from the style, so changing a style
            // in the theme leaves its weight and size/line-height description here unchanged.
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.heading1,
                text = "Heading1 - Bold, 28/33"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.heading2,
                text = "Heading2 - Semibold, 24/28"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.heading3,
                text = "Heading3 - Semibold, 18/22"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.heading4,
                text = "Heading4 - Semibold, 16/20"
            )
            // The `Spacing.x4` top padding is added on top of the 8dp arrangement gap, which
            // separates the body group from the headings; the caption and control groups start the
            // same way.
            TypographyText(
                modifier = Modifier
                    .padding(top = Spacing.x4),
                style = PremierTheme.typography.body1,
                text = "Body1 - Regular, 20/28"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.body2,
                text = "Body2 - Regular, 16/22"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.body3,
                text = "Body3 - Regular, 14/20"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.body4,
                text = "Body4 - Regular, 12/16"
            )
            TypographyText(
                modifier = Modifier
                    .padding(top = Spacing.x4),
                style = PremierTheme.typography.caption1,
                text = "Caption1 - Regular, 20/28"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.caption2,
                text = "Caption2 - Regular, 16/22"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.caption3,
                text = "Caption3 - Regular, 14/20"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.caption4,
                text = "Caption4 - Regular, 12/16"
            )
            // The control group has only three samples, while each of the other groups has four.
            TypographyText(
                modifier = Modifier
                    .padding(top = Spacing.x4),
                style = PremierTheme.typography.control1,
                text = "Control1 - Medium, 20/24"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.control2,
                text = "Control2 - Medium, 16/20"
            )
            TypographyText(
                modifier = Modifier,
                style = PremierTheme.typography.control3,
                text = "Control3 - Medium, 14/20"
            )
        }
    }
}

/**
 * The caller's modifier is applied before the background, so any top padding it carries stays
 * outside the tint. For example, on the first body sample the `Spacing.x4` gap is left untinted
 * and only the text's own bounds are highlighted.
 */
@Composable
private fun TypographyText(
    modifier: Modifier,
    text: String,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier.background(highlightBackground),
        style = style,
    )
}

// Faint background that makes the text bounds visible
private val highlightBackground = Color.Green.copy(alpha = 0.05f)
