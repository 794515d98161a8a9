/*
 * Draws a progress string as white text whose modifier is extended with wrapContentSize.
 */
package valvovia

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ProgressTextLambda {
    companion object {
        /**
         * One shared instance is enough because the class keeps no state.
         */
        val INSTANCE = ProgressTextLambda()
    }

    @Composable
    fun invoke(modifierContent: Modifier, progress: String) {
        Text(
            text = progress,
            color = Color.White,
            modifier = modifierContent.wrapContentSize(),
        )
    }

}
