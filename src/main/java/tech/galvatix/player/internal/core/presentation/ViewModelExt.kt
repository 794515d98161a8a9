package tech.galvatix.player.internal.core.presentation

import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Analogue of `findViewTreeLifecycleOwner` from the AndroidX lifecycle KTX library.
 *
 * Use following extension methods instead of analogue methods from CoreKTX library.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal val View.lifecycleOwner: LifecycleOwner
    get() = findViewTreeLifecycleOwner()!!

/**
 * Analogue of `findViewTreeViewModelStoreOwner` from the AndroidX lifecycle KTX library,
 * returning the store of the found owner.
 *
 * Use following extension methods instead of analogue methods from CoreKTX library.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal val View.viewModelStore: ViewModelStore
    get() = findViewTreeViewModelStoreOwner()!!.viewModelStore

/**
 * The !! throws NullPointerException when neither this view nor an ancestor has a
 * ViewModelStoreOwner set.
 */
private val View.viewModelStoreOwner: ViewModelStoreOwner
    get() = findViewTreeViewModelStoreOwner()!!

/**
 * Lazily get a [ViewModel] from the [ViewModelStoreOwner] of the [View] tree
 * or from a [ViewModelStoreOwner] manually passed into [ownerProducer].
 */
@MainThread
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
@Suppress("UNCHECKED_CAST")
internal inline fun <reified VM : ViewModel> View.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { viewModelStoreOwner }
): Lazy<VM> =
    lazy {
        // ownerProducer runs only on first access, so the view must be attached to a tree with an
        // owner by then. For a given owner, every call with the same VM class returns the same
        // instance.
        ViewModelProvider(ownerProducer()).get(VM::class.java)
    }
