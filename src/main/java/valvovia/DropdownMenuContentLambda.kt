/*
 * Lays out a dropdown menu's items in a column. The caller's modifier comes first, then vertical
 * padding, then a width equal to the widest item's intrinsic maximum, then vertical scrolling
 * driven by the given scroll state. Items stack from the top and align to the start edge.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuVerticalPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DropdownMenuContentLambda(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val content: @Composable ColumnScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier
                .padding(vertical = DropdownMenuVerticalPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content runs inside ColumnScope, so items can use column modifiers such as
            // weight.
            content()
        }
    }
}
