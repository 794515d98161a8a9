/*
 * Draws a full-screen notice with an optional image, a title, a description and up to two action
 * buttons, in either a compact or a full layout. AttentionStub paints the background, puts an
 * optional back toolbar at the top and passes everything else to AttentionContent, which stacks
 * the pieces in a centred column. The title and description go through a private Text wrapper that
 * turns a style resource id into a TextStyle before calling the material Text. The isCompact flag
 * alone picks image and font sizes and decides whether the toolbar and buttons can appear; the
 * composables share no state.
 */
package one.premier.features.player

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.atomicdesign.atoms.texts.textStyle
import one.premier.composeatomic.mobile.buttons.AtomPrimarySmallButton
import one.premier.composeatomic.theme.PremierTheme

/**
 * Public tag string whose value is the same as its own name.
 */
public const val ATTENTION_STUB_TAG: String = "ATTENTION_STUB_TAG"

@Composable
public fun AttentionStub(
    title: String,
    description: String,
    isCompact: Boolean,
    modifier: Modifier = Modifier,
    image: Int? = null,
    toolbarTitle: Int? = null,
    actionText: String? = null,
    secondaryText: String? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The Box fills all the space it is given and paints the theme background first, so the
    // centred content and the toolbar sit on top of that colour.
    Box(
        modifier = modifier.fillMaxSize().background(colorResource(R.color.color_bg)),
        content = {
            if (!isCompact && toolbarTitle != null) {
                // The toolbar needs both a full layout and a toolbar title; in compact mode it is
                // left out even when a title is passed, so onBackClick cannot be reached.
                Toolbar(
                    modifier = Modifier.align(Alignment.TopCenter),
                    titleRes = toolbarTitle,
                    onBackClick = onBackClick,
                )
            }
            AttentionContent(
                title = title,
                description = description,
                isCompact = isCompact,
                image = image,
                actionText = actionText,
                secondaryText = secondaryText,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
            )
        }
    )
}

/**
 * A BoxScope extension so that the column can align itself to the centre of the parent Box,
 * independent of the toolbar pinned to the top.
 */
@Composable
private fun BoxScope.AttentionContent(
    title: String,
    description: String,
    isCompact: Boolean,
    image: Int?,
    actionText: String?,
    secondaryText: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Full layout, top to bottom: 4 dp gap, optional image and 16 dp gap, title, description, then
    // an 8 dp gap followed by the buttons, and finally a 16 dp gap.
    Column(
        modifier = Modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            AtomSpace(height = 4.dp)
            if (image != null) {
                // Compact mode uses a 38 by 32 dp image box and full mode uses 120 by 136 dp;
                // ContentScale.Inside only shrinks the picture to fit and never enlarges it.
                AtomImage(
                    modifier = Modifier
                        .size(
                            width = if (isCompact) { 38.dp } else { 120.dp },
                            height = if (isCompact) { 32.dp } else { 136.dp }
                        ),
                    model = image,
                    scale = ContentScale.Inside,
                )
                // The gap under the image is added only when an image is drawn, so a layout
                // without an image does not get extra top space.
                AtomSpace(height = 16.dp)
            }
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = title,
                style = R.style.TextAppearance_Kit_H2,
                color = PremierTheme.colors.colorText,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                fontSize = if (isCompact) { 14.sp } else { 20.sp },
            )
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                text = description,
                style = R.style.TextAppearance_Kit_Paragraph,
                color = PremierTheme.colors.colorTextSecondary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                fontSize = if (isCompact) { 12.sp } else { 16.sp },
            )
            if (!isCompact) {
                // Buttons never appear in compact mode, so onPrimaryClick and onSecondaryClick
                // only matter in the full layout.
                AtomSpace(height = 8.dp)
                // Each button appears only when its text is non-null, so a full stub can show no
                // buttons, one button or both.
                if (actionText != null) {
                    AtomPrimarySmallButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        content = ButtonContentState.MessageValue(
                            message = actionText
                        ),
                        state = ButtonState.Active,
                        onClick = onPrimaryClick
                    )
                    // The 4 dp gap belongs to the primary button, so when only the secondary
                    // button is shown it sits straight below the 8 dp gap.
                    AtomSpace(height = 4.dp)
                }
                if (secondaryText != null) {
                    OutlineButton(
                        title = secondaryText,
                        onClick = onSecondaryClick
                    )
                }
            }
            AtomSpace(height = 16.dp)
        }
    )
}

/**
 * Secondary action style: theme background fill, a 1 dp border and text in the primary control
 * colour, rounded 12 dp corners and at least 40 dp of height.
 */
@Composable
private fun OutlineButton(
    title: String,
    onClick: () -> Unit,
) {
    Button(
        modifier = Modifier
            .heightIn(min = 40.dp),
        onClick = onClick,
        shape = RoundedCornerShape(size = 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PremierTheme.colors.colorBg,
            contentColor = PremierTheme.colors.colorControlPrimary,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = PremierTheme.colors.colorControlPrimary
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        content = {
            Text(text = title)
        }
    )
}

// Resolves the style resource into a TextStyle once and renders it with the material Text.
@Composable
private fun Text(
    text: String,
    style: Int,
    color: Color,
    modifier: Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow,
    textAlign: TextAlign?,
    fontSize: TextUnit,
) {
    val context: Context = LocalContext.current
    // remember has no keys here, so the TextStyle built from the style and colour at first
    // composition is kept for later recompositions of this call site.
    val compiledStyle = remember {
        textStyle(context, style, color)
    }
    // The TextStyle argument makes this call resolve to the material3 Text rather than to this
    // wrapper, which takes an Int style. The explicit fontSize overrides the size from the style,
    // for example 20 sp for a full-layout title.
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = compiledStyle
    )
}

@Composable
private fun Toolbar(
    modifier: Modifier,
    titleRes: Int,
    onBackClick: () -> Unit,
) {
    // The Row fills the width, and the caller aligns it to the top centre of the Box. Its only
    // child is a text button that shows the resolved title and calls onBackClick when tapped.
    Row(
        modifier = modifier.fillMaxWidth(),
        content = {
            TextButton(
                onClick = onBackClick,
                content = {
                    Text(
                        text = stringResource(id = titleRes),
                    )
                }
            )
        }
    )
}
