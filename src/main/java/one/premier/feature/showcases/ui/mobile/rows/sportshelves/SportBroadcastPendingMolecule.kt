/*
 * Draws the loading skeleton for a sport broadcast tile as three shimmering blocks, one under
 * another. The blocks stand for the image card, the title and the description. It takes no
 * parameters and has no click handling, so it only shows the layout until real data arrives.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportshelves

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.modifiers.shimmerEffect

@Composable
fun SportBroadcastPendingMolecule() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card block takes its width and height from the uikit dimension resources
        // sport_popular_width and sport_popular_height.
        Box(
            Modifier
                .width(dimensionResource(R.dimen.sport_popular_width))
                .height(dimensionResource(R.dimen.sport_popular_height))
                .shimmerEffect()
        )

        // The modifiers apply in order. The 10dp top gap sits outside the 28dp height, and the
        // inner 4dp vertical padding then cuts the shimmer to a 200×20dp bar.
        Box(
            Modifier
                .padding(top = 10.dp)
                .height(28.dp)
                .width(200.dp)
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .shimmerEffect()

        )

        // The same pattern after a 4dp gap gives a shorter 150×20dp bar for the description line.
        Box(
            Modifier
                .padding(top = 4.dp)
                .height(28.dp)
                .width(150.dp)
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .shimmerEffect()
        )
    }
}
