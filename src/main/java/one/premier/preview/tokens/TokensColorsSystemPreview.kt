/*
 * Renders a scrollable Compose preview that lists the theme's color tokens, each as a named row
 * with a color swatch. The preview entry point lays out one Column and calls seven group
 * composables in a fixed order. Each group reads tokens from PremierTheme.colorScheme and passes
 * each one, with its name string, to ColorPreview. ColorPreview draws the label, a fixed gap and a
 * bordered box filled with that color. No state is kept, and colors are read from the theme during
 * composition.
 */
package one.premier.preview.tokens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text

@Composable
@Preview
fun TokensColorsSystemPreview() {
    // fillMaxSize comes before verticalScroll, so the column is bounded to the viewport while its
    // content can grow taller and scroll. Without the scroll, the long list of rows would be cut
    // off at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextColors()
        // This Spacer has no size, but spacedBy still puts 16dp on each side of it. A group
        // boundary therefore gets 32dp between the last row of one group and the first row of the
        // next, against 16dp between rows inside a group.
        Spacer(modifier = Modifier)
        IconColors()
        Spacer(modifier = Modifier)
        ControlsColors()
        Spacer(modifier = Modifier)
        BackgroundColors()
        Spacer(modifier = Modifier)
        SystemColors()
        Spacer(modifier = Modifier)
        DividersColors()
        Spacer(modifier = Modifier)
        StatesColors()
    }
}

@Composable
private fun TextColors() {
    // Each group emits its rows directly, without a wrapping layout, so every row becomes a
    // separate child of the outer Column and shares its spacing.
    ColorPreview(PremierTheme.colorScheme.text, "text")
    ColorPreview(PremierTheme.colorScheme.textSecondary, "textSecondary")
    ColorPreview(PremierTheme.colorScheme.textTertiary, "textTertiary")
    ColorPreview(PremierTheme.colorScheme.textQuaternary, "textQuaternary")
    ColorPreview(PremierTheme.colorScheme.textContrast, "textContrast")
}

@Composable
private fun IconColors() {
    ColorPreview(PremierTheme.colorScheme.iconPrimary, "iconPrimary")
    ColorPreview(PremierTheme.colorScheme.iconSecondary, "iconSecondary")
    ColorPreview(PremierTheme.colorScheme.iconTertiary, "iconTertiary")
    ColorPreview(PremierTheme.colorScheme.iconQuaternary, "iconQuaternary")
    ColorPreview(PremierTheme.colorScheme.iconContrast, "iconContrast")
}

@Composable
private fun ControlsColors() {
    // Each label string is written by hand, so it must be kept in step with the property name
    // whenever a token is renamed.
    ColorPreview(PremierTheme.colorScheme.controlPrimary, "controlPrimary")
    ColorPreview(PremierTheme.colorScheme.controlHover, "controlHover")
    ColorPreview(PremierTheme.colorScheme.controlFocus, "controlFocus")
    ColorPreview(PremierTheme.colorScheme.controlDisabled, "controlDisabled")
    ColorPreview(PremierTheme.colorScheme.control, "control")
    ColorPreview(PremierTheme.colorScheme.controlSecondary, "controlSecondary")
    ColorPreview(PremierTheme.colorScheme.controlContrast, "controlContrast")
    ColorPreview(PremierTheme.colorScheme.controlContrastHover, "controlContrastHover")
    ColorPreview(PremierTheme.colorScheme.controlContrastFocus, "controlContrastFocus")
    ColorPreview(PremierTheme.colorScheme.controlContrastDisabled, "controlContrastDisabled")
    ColorPreview(PremierTheme.colorScheme.link, "link")
    ColorPreview(PremierTheme.colorScheme.linkVisited, "linkVisited")
    ColorPreview(PremierTheme.colorScheme.controlSberpay, "controlSberpay")
    ColorPreview(PremierTheme.colorScheme.controlSberpayHover, "controlSberpayHover")
    ColorPreview(PremierTheme.colorScheme.controlSberpayFocus, "controlSberpayFocus")
    ColorPreview(PremierTheme.colorScheme.controlSberpayDisabled, "controlSberpayDisabled")
}

@Composable
private fun BackgroundColors() {
    ColorPreview(PremierTheme.colorScheme.bg, "bg")
    ColorPreview(PremierTheme.colorScheme.bgSecondary, "bgSecondary")
    ColorPreview(PremierTheme.colorScheme.bgTertiary, "bgTertiary")
    ColorPreview(PremierTheme.colorScheme.bgQuaternary, "bgQuaternary")
    ColorPreview(PremierTheme.colorScheme.bgModal, "bgModal")
    ColorPreview(PremierTheme.colorScheme.bgModalTransparent, "bgModalTransparent")
    ColorPreview(PremierTheme.colorScheme.overlay, "overlay")
    ColorPreview(PremierTheme.colorScheme.bgBadge, "bgBadge")
    ColorPreview(PremierTheme.colorScheme.bgBadgeSecondary, "bgBadgeSecondary")
    ColorPreview(PremierTheme.colorScheme.bgLight, "bgLight")
    ColorPreview(PremierTheme.colorScheme.bgLightSecondary, "bgLightSecondary")
    ColorPreview(PremierTheme.colorScheme.bgOverlaySlide, "bgOverlaySlide")
    ColorPreview(PremierTheme.colorScheme.bgSport, "bgSport")
    ColorPreview(PremierTheme.colorScheme.bgTVPleerDark, "bgTVPleerDark")
    ColorPreview(PremierTheme.colorScheme.bgTVPleerMedium, "bgTVPleerMedium")
    ColorPreview(PremierTheme.colorScheme.bgTVPleerLight, "bgTVPleerLight")
}

@Composable
private fun SystemColors() {
    ColorPreview(PremierTheme.colorScheme.success, "success")
    ColorPreview(PremierTheme.colorScheme.error, "error")
    ColorPreview(PremierTheme.colorScheme.warning, "warning")
    ColorPreview(PremierTheme.colorScheme.tooltip, "tooltip")
}

@Composable
private fun DividersColors() {
    ColorPreview(PremierTheme.colorScheme.divider, "divider")
    ColorPreview(PremierTheme.colorScheme.border, "border")
    ColorPreview(PremierTheme.colorScheme.borderHover, "borderHover")
    ColorPreview(PremierTheme.colorScheme.borderActive, "borderActive")
    ColorPreview(PremierTheme.colorScheme.borderFocus, "borderFocus")
}

@Composable
private fun StatesColors() {
    ColorPreview(PremierTheme.colorScheme.stateActive, "stateActive")
    ColorPreview(PremierTheme.colorScheme.stateHover, "stateHover")
    ColorPreview(PremierTheme.colorScheme.stateFocus, "stateFocus")
    ColorPreview(PremierTheme.colorScheme.stateDisabled, "stateDisabled")
    ColorPreview(PremierTheme.colorScheme.stateActiveTransparent, "stateActiveTransparent")
    ColorPreview(PremierTheme.colorScheme.stateDisabledTransparent, "stateDisabledTransparent")
}

@Composable
private fun ColorPreview(color: Color, text: String) {
    // The Row has a plain Modifier, but its weighted children fill the bounded width that the
    // Column gives it, so the row spans the column. The 30dp spacer is fixed and the remaining
    // width splits 2:1 between label and swatch. For example, a 360dp-wide column leaves 330dp,
    // which gives the label 220dp and the swatch 110dp.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
       // The label always uses colorScheme.text rather than the token being shown, so names stay
       // readable whatever the swatch color is.
       Text(
            modifier = Modifier
                .weight(2f),
            text = text,
            style = PremierTheme.typography.h3,
            color = PremierTheme.colorScheme.text,
       )

        Spacer(
            modifier = Modifier
                .width(30.dp)
        )

        // border comes after background in the chain, so the 1dp outline is drawn on top of the
        // fill. This keeps the swatch edge visible for colors that are transparent or close to the
        // page background. The height is fixed at 18dp, and Alignment.Top lines it up with the top
        // of a taller label.
        Box(
            modifier = Modifier
                .height(18.dp)
                .background(color = color)
                .weight(1f)
                .border(1.dp, PremierTheme.colorScheme.border)
        )
    }
}
