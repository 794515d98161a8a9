/*
 * Supplies a fragment's default ViewModel creation extras as a function value that is evaluated on
 * each call.
 */
package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class DefaultCreationExtrasLambda(
    private val fragment: Fragment,
    private val variant: Int,
) : () -> CreationExtras {
    /**
     * Both branches read the fragment's defaults only when invoked, not at construction.
     */
    public override fun invoke(): CreationExtras =
        when (variant) {
            0 -> fragment.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }
}
