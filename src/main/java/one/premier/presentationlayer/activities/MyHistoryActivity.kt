/*
 * Screen whose content comes from the activity_my_history layout, wrapped in a MyHistoryBinding.
 * Its authorization check goes to the AccountManager obtained from Injector.
 */
package one.premier.presentationlayer.activities

import account.AccountManager
import android.view.LayoutInflater
import bindings.LayoutBinding
import databinding.MyHistoryBinding
import di.Injector
import one.premier.R
import one.premier.presentationlayer.widgets.NonOverlappingFrameLayout
import screens.BindingActivity

class MyHistoryActivity : BindingActivity() {

    /**
     * Resolved on first access only, not at construction.
     */
    private val lazyViewModel by lazy {
        Injector.getInstance(null, AccountManager::class.java)
    }

    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        val binding = inflater.inflate(R.layout.activity_my_history, null, false)
            ?: throw NullPointerException("rootView")

        // The layout's root view must be a NonOverlappingFrameLayout, or this cast throws.
        val frameLayout = binding as NonOverlappingFrameLayout

        return MyHistoryBinding(
            frameLayout,
            frameLayout,
            0
        )
    }

    override fun isAuthorized(): Boolean {
        return lazyViewModel.isAuthorized()
    }
}
