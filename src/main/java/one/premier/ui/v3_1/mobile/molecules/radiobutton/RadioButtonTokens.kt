/*
 * Fixed sizes named for the radio button skeleton state: 66 dp wide, 24 dp high.
 */
package one.premier.ui.v3_1.mobile.molecules.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
internal object RadioButtonTokens {
    val SKELETON_WIDTH = 66.dp

    val SKELETON_HEIGHT = 24.dp
}
