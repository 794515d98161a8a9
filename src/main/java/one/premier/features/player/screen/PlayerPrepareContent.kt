/*
 * Fills the screen and centers one line of text, which is the prepare state rendered through its
 * toString().
 */
package one.premier.features.player.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.features.player.state.prepare.PrepareVideoState
import one.premier.ui.mobile.widgets.text.Text

@Composable
fun PrepareVideoContent(prepareVideoState: PrepareVideoState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // What the user sees depends entirely on PrepareVideoState.toString(), so changing that
        // string form changes this text.
        Text(prepareVideoState.toString())
    }
}
