/*
 * Hosts the single-subscription screen, building its fragment from intent extras and passing the
 * back press to the first fragment when it implements OnBackPressedListener.
 */
package gpm.tnt_premier.featureSingleSubscription.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener

class SingleSubscriptionActivity : SingleFragmentActivity() {

    companion object {
        const val EXTRAS_FROM_SCREEN = "EXTRAS.FROM_SCREEN"
        const val EXTRA_SIMPLIFIED_FLOW = "auth"
        const val EXTRAS_TYPE = "EXTRAS.TYPE"
    }

    var singleSubscriptionFragment: SingleSubscriptionFragment? = null

    override fun createFragment(intent: Intent): Fragment {
        val type = intent.getStringExtra(EXTRAS_TYPE)
        val fromScreen = intent.getStringExtra(EXTRAS_FROM_SCREEN)
        val simplifiedFlow = intent.getBooleanExtra(EXTRA_SIMPLIFIED_FLOW, false)

        singleSubscriptionFragment = SingleSubscriptionFragment.newInstance(type, fromScreen, simplifiedFlow)

        // The field is nullable, so a null value falls back to a plain Fragment and the return
        // stays non-null.
        return singleSubscriptionFragment ?: Fragment()
    }

    /**
     * super is not called, so the activity never finishes on back by itself; if the first fragment
     * is not a listener, back does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.firstOrNull()?.let {
            (it as? OnBackPressedListener)?.onBackPressed()
        }
    }
}
