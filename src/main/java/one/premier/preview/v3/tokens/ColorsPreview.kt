/*
 * Renders a scrollable design-time catalogue of the theme's color tokens, one labelled swatch row
 * per token. The preview entry point lays out a title followed by seven group functions. Each
 * group emits its rows through ColorPreview straight into the caller's Column, with no layout of
 * its own. All colors and text styles are read from PremierTheme at composition time, so the
 * swatches show whatever scheme the enclosing theme provides.
 */
package one.premier.preview.v3.tokens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

/**
 * The single entry point shown by the IDE preview; the group functions below are private and only
 * appear through it.
 */
@Preview
@Composable
fun TokensColorsSystemPreview() {
    // verticalScroll comes before padding, so the 16.dp inset scrolls with the content instead of
    // staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Colors",
            style = PremierTheme.typography.title,
        )

        // The groups are called in this order, which differs from their order of declaration in
        // the file; the visual order follows these calls.
        TextColors()
        // The Spacer has zero size but still counts as a Column child, so spacedBy adds a gap on
        // each side of it. That makes the gap between groups 16 + 0 + 16 = 32dp, against 16dp
        // between rows inside a group.
        Spacer(Modifier)
        IconColors()
        Spacer(Modifier)
        ControlsColors()
        Spacer(Modifier)
        BackgroundColors()
        Spacer(Modifier)
        SystemColors()
        Spacer(Modifier)
        DividersColors()
        Spacer(Modifier)
        StatesColors()
    }
}

/**
 * Like every group here, it emits one ColorPreview row per token. The label strings are typed by
 * hand, so renaming a token means changing both the string and the property read.
 */
@Composable
private fun BackgroundColors() {
    ColorPreview("bg", PremierTheme.colorScheme.bg)
    ColorPreview("bgSecondary", PremierTheme.colorScheme.bgSecondary)
    ColorPreview("bgTertiary", PremierTheme.colorScheme.bgTertiary)
    ColorPreview("bgQuaternary", PremierTheme.colorScheme.bgQuaternary)
    ColorPreview("bgModal", PremierTheme.colorScheme.bgModal)
    ColorPreview("bgModalTransparent", PremierTheme.colorScheme.bgModalTransparent)
    ColorPreview("overlay", PremierTheme.colorScheme.overlay)
    ColorPreview("bgBadge", PremierTheme.colorScheme.bgBadge)
    ColorPreview("bgBadgeSecondary", PremierTheme.colorScheme.bgBadgeSecondary)
    ColorPreview("bgLight", PremierTheme.colorScheme.bgLight)
    ColorPreview("bgLightSecondary", PremierTheme.colorScheme.bgLightSecondary)
    ColorPreview("bgOverlaySlide", PremierTheme.colorScheme.bgOverlaySlide)
    ColorPreview("bgSport", PremierTheme.colorScheme.bgSport)
    ColorPreview("bgTVPleerDark", PremierTheme.colorScheme.bgTVPleerDark)
    ColorPreview("bgTVPleerMedium", PremierTheme.colorScheme.bgTVPleerMedium)
    ColorPreview("bgTVPleerLight", PremierTheme.colorScheme.bgTVPleerLight)
}

/**
 * The swatch gets a border from colorScheme.border so that very light or transparent tokens, such
 * as overlays, still show a visible outline against the page.
 */
@Composable
private fun ColorPreview(
    name: String,
    color: Color,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
    ) {
        // The label always uses colorScheme.text, whatever color is being shown. Its weight of 2f
        // gives it two thirds of the width left after the fixed spacer. For a 330dp row, that
        // leaves 300dp, so the label gets 200dp and the swatch 100dp.
        Text(
            text = name,
            style = PremierTheme.typography.h3,
            color = PremierTheme.colorScheme.text,
            modifier = Modifier.weight(2f),
        )
        Spacer(
            Modifier.width(30.dp)
        )
        // background is applied before border, so the 1dp border is drawn on top of the filled
        // color rather than being covered by it. The fixed 18dp height keeps every swatch the same
        // height whatever the label's text size is.
        Box(
            modifier = Modifier
                .height(18.dp)
                .background(color = color)
                .weight(1f)
                .border(width = 1.dp, color = PremierTheme.colorScheme.border),
        )
    }
}

/**
 * Groups the primary, contrast and payment control states together with the link colors in a
 * single section.
 */
@Composable
private fun ControlsColors() {
    ColorPreview("controlPrimary", PremierTheme.colorScheme.controlPrimary)
    ColorPreview("controlHover", PremierTheme.colorScheme.controlHover)
    ColorPreview("controlFocus", PremierTheme.colorScheme.controlFocus)
    ColorPreview("controlDisabled", PremierTheme.colorScheme.controlDisabled)
    ColorPreview("control", PremierTheme.colorScheme.control)
    ColorPreview("controlSecondary", PremierTheme.colorScheme.controlSecondary)
    ColorPreview("controlContrast", PremierTheme.colorScheme.controlContrast)
    ColorPreview("controlContrastHover", PremierTheme.colorScheme.controlContrastHover)
    ColorPreview("controlContrastFocus", PremierTheme.colorScheme.controlContrastFocus)
    ColorPreview("controlContrastDisabled", PremierTheme.colorScheme.controlContrastDisabled)
    ColorPreview("link", PremierTheme.colorScheme.link)
    ColorPreview("linkVisited", PremierTheme.colorScheme.linkVisited)
    ColorPreview("controlSberpay", PremierTheme.colorScheme.controlSberpay)
    ColorPreview("controlSberpayHover", PremierTheme.colorScheme.controlSberpayHover)
    ColorPreview("controlSberpayFocus", PremierTheme.colorScheme.controlSberpayFocus)
    ColorPreview("controlSberpayDisabled", PremierTheme.colorScheme.controlSberpayDisabled)
}

/**
 * divider and border tokens share one section, so border here is also the color used to outline
 * every swatch.
 */
@Composable
private fun DividersColors() {
    ColorPreview("divider", PremierTheme.colorScheme.divider)
    ColorPreview("border", PremierTheme.colorScheme.border)
    ColorPreview("borderHover", PremierTheme.colorScheme.borderHover)
    ColorPreview("borderActive", PremierTheme.colorScheme.borderActive)
    ColorPreview("borderFocus", PremierTheme.colorScheme.borderFocus)
}

@Composable
private fun IconColors() {
    ColorPreview("iconPrimary", PremierTheme.colorScheme.iconPrimary)
    ColorPreview("iconSecondary", PremierTheme.colorScheme.iconSecondary)
    ColorPreview("iconTertiary", PremierTheme.colorScheme.iconTertiary)
    ColorPreview("iconQuaternary", PremierTheme.colorScheme.iconQuaternary)
    ColorPreview("iconContrast", PremierTheme.colorScheme.iconContrast)
}

/**
 * The Transparent variants are easiest to judge against the page background, which shows through
 * them inside the swatch border.
 */
@Composable
private fun StatesColors() {
    ColorPreview("stateActive", PremierTheme.colorScheme.stateActive)
    ColorPreview("stateHover", PremierTheme.colorScheme.stateHover)
    ColorPreview("stateFocus", PremierTheme.colorScheme.stateFocus)
    ColorPreview("stateDisabled", PremierTheme.colorScheme.stateDisabled)
    ColorPreview("stateActiveTransparent", PremierTheme.colorScheme.stateActiveTransparent)
    ColorPreview("stateDisabledTransparent", PremierTheme.colorScheme.stateDisabledTransparent)
}

@Composable
private fun SystemColors() {
    ColorPreview("success", PremierTheme.colorScheme.success)
    ColorPreview("error", PremierTheme.colorScheme.error)
    ColorPreview("warning", PremierTheme.colorScheme.warning)
    ColorPreview("tooltip", PremierTheme.colorScheme.tooltip)
}

/**
 * Called first in the preview, so text tokens sit directly under the title.
 */
@Composable
private fun TextColors() {
    ColorPreview("text", PremierTheme.colorScheme.text)
    ColorPreview("textSecondary", PremierTheme.colorScheme.textSecondary)
    ColorPreview("textTertiary", PremierTheme.colorScheme.textTertiary)
    ColorPreview("textQuaternary", PremierTheme.colorScheme.textQuaternary)
    ColorPreview("textContrast", PremierTheme.colorScheme.textContrast)
}
