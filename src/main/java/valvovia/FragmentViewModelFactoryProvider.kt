/*
 * Wraps a fragment as a no-argument function that returns the fragment's default ViewModel
 * factory.
 */
package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default `ViewModelProvider.Factory` of a [Fragment].
 */
class FragmentViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    /**
     * The property is read on every call rather than cached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
