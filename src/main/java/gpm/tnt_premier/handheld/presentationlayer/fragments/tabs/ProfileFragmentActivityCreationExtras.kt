/*
 * Yields the view-model creation extras for the host activity, and prefers an optional producer's
 * result when that result is not null.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ProfileFragmentActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer
            ?.invoke()
            ?.let { return it }

        // Reached when the producer is absent or returns null; requireActivity throws if the
        // fragment is not attached.
        return fragment
            .requireActivity()
            .defaultViewModelCreationExtras
    }
}
