/*
 * Renders the ad call-to-action button with an AdCtaButtonViewModel resolved from the nearest
 * ViewModelStoreOwner in composition.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.composable.AdCtaButton
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.viewmodel.AdCtaButtonViewModel

@Composable
fun AdCtaButtonComposable(
    modifier: Modifier,
) {
    // Fails with IllegalStateException when no owner is provided, because the view model needs a
    // store to live in.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // With key and factory both null, viewModel uses the owner's default key and factory, so
    // recompositions under the same owner reuse one instance.
    AdCtaButton(
        modifier,
        viewModel(
                modelClass = AdCtaButtonViewModel::class,
                viewModelStoreOwner = owner,
                key = null,
                factory = null,
                extras = if (owner is HasDefaultViewModelProviderFactory) {
                    // Only owners that offer a default factory supply creation extras; any other
                    // owner gets CreationExtras.Empty.
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
        )
    )
}
