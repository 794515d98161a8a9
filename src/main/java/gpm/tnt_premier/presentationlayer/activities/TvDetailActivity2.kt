/*
 * Subclasses the TV detail screen so that it hosts TvDetailFragment2. The fragment is built from
 * four string extras of the launching intent, packed into InitData.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Intent
import gpm.tnt_premier.featureTvDetail.models.InitData
import gpm.tnt_premier.featureTvDetail.ui.TvDetailActivity
import gpm.tnt_premier.presentationlayer.fragments.TvDetailFragment2

class TvDetailActivity2 : TvDetailActivity() {

    override fun createFragment(intent: Intent): TvDetailFragment2 {
        // Only channelId falls back to an empty string when absent. The other three extras are
        // passed on as they are and may be null.
        val initData = InitData(
            intent.getStringExtra("channelId").orEmpty(),
            intent.getStringExtra("channelName"),
            intent.getStringExtra("channelUmaLiveVideoId"),
            intent.getStringExtra("type"),
        )
        return TvDetailFragment2.newInstance(initData)
    }

}
