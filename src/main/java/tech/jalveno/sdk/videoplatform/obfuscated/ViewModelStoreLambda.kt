package tech.jalveno.sdk.videoplatform.obfuscated

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
class ViewModelStoreLambda(
    val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Reading owner.value resolves the Lazy on the first call, not when this object is built.
        return owner.value.viewModelStore
    }
}
