/*
 * Shows AdInfoView with the given modifier and the AdInfoViewModel that viewModel() gets from the
 * current ViewModelStoreOwner.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoView
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

@Suppress("UNCHECKED_CAST")
@Composable
internal fun AdInfoViewComposable2(modifier: Modifier) {
    AdInfoView(
        modifier,
        viewModel<AdInfoViewModel>(),
    )
}
