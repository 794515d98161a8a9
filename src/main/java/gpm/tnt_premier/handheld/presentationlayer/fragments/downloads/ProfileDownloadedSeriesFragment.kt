/*
 * Shows the downloaded episodes of a single series, built on BaseProfileDownloadsFragment.
 * newInstance stores the series title and id in the fragment arguments, and listType and title
 * read them back each time they are accessed. Content collects the downloads list view model's
 * state and passes it, the callbacks and the snackbar host state to the root composable.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.downloads

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.ProfileDownloadedSeriesScreenRootView
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel

class ProfileDownloadedSeriesFragment: BaseProfileDownloadsFragment() {

    override val listType: DownloadListType
        get() {
            // A missing arguments bundle or key gives an empty id instead of null, so a TvSeries
            // is always built.
            val seriesId = arguments?.getString("ARG_SERIES_ID").orEmpty()
            return DownloadListType.TvSeries(seriesId)
        }

    override val title: String
        get() = arguments?.getString("ARG_SERIES_TITLE").orEmpty()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Collection pauses while the lifecycle is below STARTED.
        val state = downloadsListViewModel.stateFlow.collectAsStateWithLifecycle()

        ProfileDownloadedSeriesScreenRootView(
            downloadsListViewState = state,
            screenCallbacks = screenCallbacks,
            snackbarHostState = snackbarHostState
        )
    }

    // Read on access: the arguments holding the title are set after construction
    override val pageViewEventScreen: String
        get() = "me/downloads/${title}"

    override val screenCallbacks: ProfileDownloadedSeriesScreenCallbacks =
        object : ProfileDownloadedSeriesScreenCallbacks {

            override fun onBackPressed() {
                this@ProfileDownloadedSeriesFragment.onBackPressed()
            }

            override val downloadsListViewModel: DownloadsListViewModel
                get() = this@ProfileDownloadedSeriesFragment.downloadsListViewModel

        }

    companion object {

        fun newInstance(
            title: String,
            seriesId: String
        ): ProfileDownloadedSeriesFragment {

            val fragment = ProfileDownloadedSeriesFragment()

            // These keys must match the ones read in listType and title. For example, title "X"
            // with id "42" gives TvSeries("42") and the page event "me/downloads/X".
            fragment.arguments = Bundle().apply {
                putString("ARG_SERIES_TITLE", title)
                putString("ARG_SERIES_ID", seriesId)
            }

            return fragment
        }

    }
}
