/*
 * Hosts the videos details screen. The params carried in the launching intent are handed to a
 * fragment built by VideosDetailsFragment.newInstance.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui

import android.content.Intent
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosDetailsParams

class FilmVideosDetailActivity : SingleFragmentActivity() {

    companion object {
        const val EXTRA_VIDEOS_DETAILS_PARAMS = "videosDetailsParams"
    }

    override fun createFragment(intent: Intent): VideosDetailsFragment {
        // If the extra is missing or of another type, the safe cast yields null and an Exception
        // is thrown.
        return (intent.getSerializableExtra(EXTRA_VIDEOS_DETAILS_PARAMS) as? VideosDetailsParams)?.let { initParam ->
            VideosDetailsFragment.newInstance(initParam)
        } ?: throw Exception("Init param has not been set")
    }
}
