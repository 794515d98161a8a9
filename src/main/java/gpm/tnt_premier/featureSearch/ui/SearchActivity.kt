/*
 * Hosts the search fragment in an activity that opens and closes with a circular reveal animation.
 * The companion builds the launch intent, turning off the system transition and adding reveal
 * coordinates only when both are given. onCreate builds the animation from the binder root and
 * that intent, then starts it. Back navigation plays the reverse animation once it exists, and
 * otherwise falls back to the default back behaviour.
 */
package gpm.tnt_premier.featureSearch.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureBase.ui.animation.RevealAnimation
import gpm.tnt_premier.navigation.FlowNavigator
import ru.terrakok.cicerone.Navigator

class SearchActivity : SingleFragmentActivity() {

    /**
     * Builds a new navigator on every call.
     */
    override fun getNavigator(): Navigator =
        object : FlowNavigator(this@SearchActivity, R.id.fragmentContainer) {

            // Closes the screen with the reverse reveal animation once it has been set up
            override fun activityBack() {
                if (this@SearchActivity::revealAnim.isInitialized) {
                    revealAnim.startUnRevealActivity()
                } else {
                    super.activityBack()
                }
            }
        }

    /**
     * Assigned in onCreate, so the navigator checks isInitialized rather than reading this field
     * directly.
     */
    lateinit var revealAnim: RevealAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        revealAnim = RevealAnimation(requireBinder().root, intent, this)
        revealAnim.startRevealActivity()
    }

    override fun createFragment(intent: Intent): SearchFragment = SearchFragment.newInstance()

    companion object {

        const val TAG = "SearchActivity"

        fun newInstance(context: Context, revealX: Float?, revealY: Float?): Intent =
            Intent(context, SearchActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // If either coordinate is null, neither extra is written.
                if (revealX != null && revealY != null) {
                    putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX)
                    putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY)
                }
            }
    }
}
