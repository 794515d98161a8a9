/*
 * Hosts the video detail screen as a single-fragment activity and picks the full-screen or regular
 * fragment from the VideoDetailParams extra on its intent. params() reads that extra again on
 * every call, so each decision follows the current intent. onNewIntent replaces the intent and
 * then rebuilds the fragment. In full-screen mode, onStart forces landscape and onStop returns to
 * portrait.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.navigation.FlowNavigator
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Replace

class VideoDetailActivity : SingleFragmentActivity() {

    override val shouldForceOrientation = false

    override val shouldEnableSecure = true

    override fun onStart() {
        super.onStart()
        if (params().fullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onStop() {
        super.onStop()
        // Portrait comes back only when the activity is finishing, so stopping without finishing
        // keeps landscape.
        if (params().fullscreen && isFinishing) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun createFragment(intent: Intent): Fragment =
        if (params().fullscreen) VideoDetailFragmentFull.newInstance(params())
        else VideoDetailFragment.newInstance(params())

    override fun getNavigator(): Navigator =
        object : FlowNavigator(this@VideoDetailActivity, R.id.fragmentContainer) {
            override fun activityReplace(command: Replace?) {
                super.activityReplace(command)
                // Zero for both animations makes activity replacements happen with no transition.
                overridePendingTransition(0, 0)
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This must come before createFragment, which reads params() from the activity's intent;
        // otherwise the old params would build the new fragment.
        setIntent(intent)
        intent?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    createFragment(it)
                )
                .commit()
        }
    }

    /**
     * A missing extra or one of another type makes this cast throw.
     */
    fun params() = intent.getSerializableExtra(EXTRA_PARAMS) as VideoDetailParams

    companion object {

        const val EXTRA_PARAMS = "params"

        /**
         * The params stored here are the ones params() reads back.
         */
        fun createNewIntent(
            context: Context,
            params: VideoDetailParams
        ) = Intent(context, VideoDetailActivity::class.java)
            .putExtra(EXTRA_PARAMS, params)
    }
}
