/*
 * Supplies a ViewModelStoreOwner whose single ViewModelStore is created with the object and
 * returned on every viewModelStore read.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Stable
class ViewModelStoreOwnerImpl : ViewModelStoreOwner {
    @JvmField
    val store = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = store
}
