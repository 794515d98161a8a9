/*
 * Runs a TimeoutBlock in the SMS auth dialog's view lifecycle each time it reaches STARTED and
 * cancels it below STARTED; collect suspends until that lifecycle is destroyed.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class FragmentViewLifecycleCollector(
    private val fragment: SmsAuthDialogFragment,
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = TimeoutBlock(3, fragment, null)
        )
    }
}
