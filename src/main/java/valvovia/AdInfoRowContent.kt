/*
 * Shows an ad's position text and its progress text side by side in a row, starting at the left
 * and centred vertically. The position view model uses the default factory. The progress view
 * model is built by a factory that is given the player.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.composable.AdPositionTextView
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.viewmodel.AdPositionViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.composable.AdProgressTextView
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.viewmodel.AdProgressTextViewModel

@Composable
private fun AdInfoRowContent(player: Player) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        val adPositionViewModel = viewModel<AdPositionViewModel>()
        AdPositionTextView(
            viewModel = adPositionViewModel,
        )
        // viewModel() keys the instance by class in the current ViewModelStoreOwner, so this
        // factory runs only when no instance exists yet.
        val adProgressTextViewModel = viewModel<AdProgressTextViewModel>(
            factory = AdProgressTextViewModel.Factory(player),
        )
        AdProgressTextView(
            viewModel = adProgressTextViewModel,
        )
    }
}
