/*
 * Draws content in a top-start Box offset horizontally by the negation of h in dp and not at all
 * vertically, as an object usable wherever a composable lambda is expected.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchBarInputFieldContent3(val content: @Composable () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(modifier = Modifier.offset(x = -h.dp, y = 0.dp), contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
