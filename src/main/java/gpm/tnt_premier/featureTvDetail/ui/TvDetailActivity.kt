/*
 * Hosts the channel detail screen as a single TvDetailFragment built from intent extras. A new
 * intent sent to a running instance replaces the fragment with one made from the new extras. The
 * navigator drops the transition animation when it replaces an activity. The screen sets secure on
 * and does not force orientation.
 */
package gpm.tnt_premier.featureTvDetail.ui

import android.content.Intent

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureTvDetail.models.InitData
import gpm.tnt_premier.navigation.FlowNavigator

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Replace

internal open class TvDetailActivity : SingleFragmentActivity() {
    override val shouldEnableSecure: Boolean = true

    override val shouldForceOrientation: Boolean = false

    companion object {
        /**
         * Intent extra keys read by createFragment.
         */
        const val EXTRA_CHANNEL_ID = "channelId"
        const val EXTRA_CHANNEL_NAME = "channelName"
        const val EXTRA_CHANNEL_VIDEO_ID = "channelUmaLiveVideoId"
    }

    override fun getNavigator(): Navigator = object : FlowNavigator(this@TvDetailActivity, R.id.fragmentContainer) {
        override fun activityReplace(command: Replace?) {
            super.activityReplace(command)
            // Passing 0, 0 removes the enter and exit animations for the replacement.
            overridePendingTransition(0, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, createFragment(intent))
                .commit()
        }
    }

    /**
     * A missing channel id becomes an empty string, while the other extras may stay null; the
     * "type" extra is read by a literal key rather than a constant.
     */
    override fun createFragment(intent: Intent): TvDetailFragment {
        return TvDetailFragment.newInstance(
            InitData(
                intent.getStringExtra(EXTRA_CHANNEL_ID).orEmpty(),
                intent.getStringExtra(EXTRA_CHANNEL_NAME),
                intent.getStringExtra(EXTRA_CHANNEL_VIDEO_ID),
                intent.getStringExtra("type"),
            ),
        )
    }
}
