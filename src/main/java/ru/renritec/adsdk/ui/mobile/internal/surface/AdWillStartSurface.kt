/*
 * Shows the ad-will-start view in the bottom-end corner of a box padded by 12 dp, passing it a
 * view model from the nearest view-model store owner.
 */
package ru.renritec.adsdk.ui.mobile.internal.surface

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.composable.AdWillStartView
import ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.viewmodel.AdWillStartViewModel

@Composable
fun AdWillStartSurface(
    modifier: Modifier = Modifier,
) {
    // The child's own BottomEnd alignment overrides the box's TopStart default.
    Box(
        modifier = modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AdWillStartView(
            modifier = Modifier.align(Alignment.BottomEnd),
            viewModel = viewModel<AdWillStartViewModel>(),
        )
    }
}
