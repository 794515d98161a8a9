/*
 * Subclasses the video detail screen and adds a factory for its launch intent. The activity picks
 * the fullscreen or the regular detail fragment, depending on the params that the parent activity
 * provides.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.featureVideoDetail.main.ui.VideoDetailActivity
import gpm.tnt_premier.presentationlayer.fragments.VideoDetailFragment2
import gpm.tnt_premier.presentationlayer.fragments.VideoDetailFragmentFull2

class VideoDetailActivity2 : VideoDetailActivity() {

    override fun createFragment(intent: Intent): Fragment {
        // Each call to params() is on the parent; its fullscreen flag selects
        // VideoDetailFragmentFull2, otherwise VideoDetailFragment2 is used.
        val fragment: BaseFragment = if (params().fullscreen) {
            VideoDetailFragmentFull2.newInstance(params())
        } else {
            VideoDetailFragment2.newInstance(params())
        }
        return fragment
    }

    companion object {

        const val EXTRA_PARAMS = "params"

        /**
         * Builds an explicit intent for this subclass and stores params as an extra under the
         * EXTRA_PARAMS key.
         */
        fun createNewIntent(context: Context, params: VideoDetailParams): Intent {
            return Intent(context, VideoDetailActivity2::class.java)
                .putExtra(EXTRA_PARAMS, params)
        }
    }
}
