/*
 * Lays out the body of a navigation rail from an override scope. It uses a full-height column
 * inset by the scope's window insets, at least the collapsed narrow width, with vertical padding
 * and equal spacing between children. Children are centered horizontally and marked as one
 * selectable group for accessibility. An optional header comes first, followed by a spacer, and
 * then the scope's content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.NavigationRailOverrideScope
import androidx.compose.material3.NavigationRailVerticalPadding
import androidx.compose.material3.b
import androidx.compose.material3.tokens.NavigationRailCollapsedTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class NavigationRailContent(@JvmField val scope: NavigationRailOverrideScope) {

    @Composable
    operator fun invoke() {
        // Modifier order matters here. The insets are applied before widthIn, so the minimum width
        // constrains the area inside the insets, and the vertical padding sits inside that area.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .windowInsetsPadding(scope.windowInsets)
                .widthIn(min = NavigationRailCollapsedTokens.NarrowContainerWidth)
                .padding(vertical = NavigationRailVerticalPadding)
                .selectableGroup()
                .semantics { },
            verticalArrangement = Arrangement.spacedBy(NavigationRailVerticalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header is read once into a local, so the null check and the call see the same
            // value.
            val header = scope.header
            if (header != null) {
                // The header and content are extension lambdas on the column scope, called with
                // this column. spacedBy also puts a gap on each side of the spacer, so header and
                // first item are separated by two spacings plus the spacer height.
                header(this)
                // Gap between the header and the rail items.
                Spacer(Modifier.height(b))
            }
            // The content is emitted whether or not a header exists.
            scope.content(this)
        }
    }
}
