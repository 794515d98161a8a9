/*
 * Renders a collapsing toolbar inside a CollapsingToolbarScope: a pinned spacer that sets the
 * toolbar's expanded size, an optional one-line title, and a pinned row with a back icon at the
 * start and caller-supplied actions at the end. On every successful composition it writes the
 * collapse distance, as negative pixels, into the shared scroll behavior state. Callers call the
 * instance with the scope the toolbar provides.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.composeatomic.mobile.R
import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollBehavior
import one.premier.composeatomic.theme.PremierTheme

class CollapsingToolbarContent(
    private val scrollBehavior: CustomToolbarScrollBehavior,
    private val padding: Dp,
    private val height: Dp,
    private val text: String?,
    private val collapseOffset: Dp,
    private val textPaddingStart: Dp,
    private val textPaddingTop: Dp,
    private val fontSize: TextUnit,
    private val fontFamily: FontFamily,
    private val onBackClick: () -> Unit,
    private val actions: @Composable BoxScope.(Modifier) -> Unit,
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) = scope.run {
        // The limit is a negative offset in pixels. For example, a collapseOffset of 56.dp at
        // density 2 gives -112f.
        val heightOffsetLimit = -with(LocalDensity.current) { collapseOffset.toPx() }
        // SideEffect runs the write only after a composition succeeds. This keeps state changes
        // out of the composition body and refreshes the limit when density or collapseOffset
        // changes.
        SideEffect {
            scrollBehavior.state.heightOffsetLimit = heightOffsetLimit
        }

        // This empty box draws nothing and sets the height. Padding comes before height, so both
        // add up: a height of 56dp with padding of 8dp takes 72dp.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(padding)
                .height(height)
                .pin()
        )

        // With a null text no title is drawn. The title carries no pin() modifier, unlike the two
        // boxes, and a long title is cut to one line with an ellipsis.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(
                        start = textPaddingStart,
                        top = textPaddingTop,
                        end = padding,
                        bottom = padding
                    ),
                color = PremierTheme.colors.colorText,
                fontSize = fontSize,
                fontFamily = fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .pin(),
            contentAlignment = Alignment.TopStart
        ) {
            // The back icon has no content description. Tapping it only calls onBackClick.
            Image(
                painter = painterResource(id = R.drawable.ic_menu_back),
                modifier = Modifier
                    .padding(padding)
                    .align(Alignment.CenterStart)
                    .clickable { onBackClick() },
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    PremierTheme.colors.colorIconSecondary
                )
            )

            // Actions get a modifier that is already padded, aligned to the end and pinned. The
            // caller must apply it for the actions to sit in place.
            actions(
                Modifier
                    .padding(padding)
                    .align(Alignment.CenterEnd)
                    .pin()
            )
        }
    }
}
