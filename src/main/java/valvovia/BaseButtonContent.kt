/*
 * Renders a TV button body as a callable object whose invoke() composes one Row. A remembered
 * focus flag, written by onFocusChanged, drives the background colour, the spinner colour and the
 * Boolean handed to content, so one focus change recomposes all three. The single
 * interactionSource passed in feeds both clickable and focusable, so press and focus interactions
 * reach the same source the caller holds.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.theme.PremierTheme

/**
 * Body of a TV button: a focus-aware, clickable row that shows a 14 dp spinner while
 * [loading], or the caller's [content] otherwise.
 */
class BaseButtonContent(
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val borderEnabled: Boolean,
    val borderStroke: BorderStroke?,
    val loading: Boolean,
    val interactionSource: MutableInteractionSource,
    val onClick: () -> Unit,
    val contentPadding: PaddingValues,
    val focusable: Boolean,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalAlignment: Alignment.Vertical,
    val contentDescription: String,
    val content: @Composable RowScope.(Boolean) -> Unit,
) {

    /**
     * Must run in composition. Each call rebuilds the modifier chain from the current field
     * values, while the focus flag survives recompositions through remember.
     */
    @Composable
    operator fun invoke() {
        val isFocused = remember { mutableStateOf(false) }
        // While loading, clickable gets no indication, so presses show no ripple or highlight;
        // otherwise the theme's LocalIndication is used.
        val indication = if (loading) null else LocalIndication.current

        // Order matters here. Padding comes after clickable and background, so the tinted and
        // clickable area includes contentPadding, and onFocusChanged sits ahead of focusable so it
        // observes that node's focus. The onClick wrapper is rebuilt only when loading or onClick
        // changes. Example: enabled = false gives alpha 0.5 and also disables clickable.
        val finalModifier = modifier
            .onFocusChanged { isFocused.value = it.isFocused || it.hasFocus }
            .alpha(if (enabled) 1f else 0.5f)
            .background(
                color = if (isFocused.value) PremierTheme.colors.colorControlPrimary else PremierTheme.colors.colorStateActive,
                shape = shape
            )
            .clip(shape)
            .let { base ->
                if (borderEnabled && borderStroke != null) base.border(borderStroke, shape) else base
            }
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = remember(loading, onClick) { ClickAction(loading, 1, onClick) },
            )
            .padding(contentPadding)
            .focusable(
                enabled = focusable,
                interactionSource = interactionSource,
            )
            .semantics(mergeDescendants = false) {
                // Qualified with this@BaseButtonContent because inside the semantics block
                // contentDescription names the receiver's semantics property.
                this.contentDescription = this@BaseButtonContent.contentDescription
            }

        Row(
            modifier = finalModifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = if (isFocused.value) PremierTheme.colors.colorTextContrast else PremierTheme.colors.colorText,
                    strokeWidth = 1.2.dp,
                )
            } else {
                // Content gets the current focus flag, for example to switch text colour, and is
                // not composed at all while loading.
                content(isFocused.value)
            }
        }
    }
}
