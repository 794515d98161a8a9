/*
 * Composable entry point that gets an AdInfoViewModel from the current ViewModel store owner and
 * renders AdInfoView with it and the caller's modifier.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoView
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

object AdInfoViewComposable {

    @Composable
    operator fun invoke(
        modifier: Modifier,
    ) {
        // viewModel() returns the same instance for the same owner, so the state survives
        // recomposition.
        val viewModel = viewModel<AdInfoViewModel>()
        AdInfoView(
            modifier,
            viewModel
        )
    }
}
