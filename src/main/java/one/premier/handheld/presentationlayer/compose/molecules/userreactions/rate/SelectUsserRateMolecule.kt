/*
 * Lays out one selectable rating option for each UserRatingItem entry in a row. The entry equal to
 * item is marked selected, and a tap forwards that option's entry to onItemClick. The gap between
 * options animates between 16 dp and 0 dp as isPlayerMode changes. isPlayerMode and isDebugMode
 * are passed unchanged to every option.
 */
package one.premier.handheld.presentationlayer.compose.molecules.userreactions.rate

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.handheld.presentationlayer.compose.organisms.userreactions.rate.SelectUserRateOrganism
import one.premier.userreactions.datalayer.objects.UserRatingItem

@Composable
fun SelectUserRateMolecule(
    modifier: Modifier,
    item: UserRatingItem?,
    isDebugMode: Boolean,
    isPlayerMode: Boolean,
    onItemClick: (UserRatingItem) -> Unit
) {
    // The gap is animated rather than switched, so entering player mode shrinks it from 16 dp to 0
    // dp over the default animation, and leaving player mode grows it back.
    val spaseByValue by
        animateDpAsState(
            targetValue = if (isPlayerMode) 0.dp else 16.dp,
            label = "spaseByValue"
        )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(spaseByValue)
    ) {
        // Options follow the enum's declaration order, and when item is null no option is
        // selected.
        for (rate in UserRatingItem.entries) {
            val isSelected = rate == item
            SelectUserRateOrganism(
                item = rate,
                isPlayerMode = isPlayerMode,
                isSelected = isSelected,
                isDebugMode = isDebugMode,
                onSelect = { onItemClick(rate) }
            )
        }
    }
}
