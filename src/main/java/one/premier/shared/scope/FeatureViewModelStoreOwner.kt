package one.premier.shared.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Retains a [ViewModelStoreOwner] for a Compose content and clears it from a disposable effect.
 * The owner is keyed by [key] so recreating the content with different keyed inputs clears the
 * previously retained scope instead of letting scoped ViewModels survive after Compose disposal.
 */
@Composable
fun rememberFeatureViewModelStoreOwner(
    key: Any,
): ViewModelStoreOwner {
    // A new key creates a new owner. The effect below then disposes and clears the old one.
    val owner = remember(key) { DisposableFeatureViewModelStoreOwner() }

    // Keyed on the owner, so the old owner is cleared when the key changes and the current one is
    // cleared when leaving composition.
    DisposableEffect(owner) {
        onDispose {
            owner.clear()
        }
    }

    return owner
}
