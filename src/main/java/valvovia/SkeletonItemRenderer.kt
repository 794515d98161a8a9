/*
 * Composable list item renderer that draws a full-width, rounded CellContent in its Skeleton
 * state, with its height taken from skeletonHeight in dp.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.molecules.cellcontent.CellContent
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties

class SkeletonItemRenderer(private val skeletonHeight: Float) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        CellContent(
            modifier = Rounding.applyTo(
                Modifier
                    .fillMaxWidth()
                    .height(skeletonHeight.dp),
            ),
            state = CellContentProperties.State.Skeleton,
        )
    }
}
