/*
 * Shows the downloaded episodes of one series. It reads the series id and title from its
 * arguments, embeds a DownloadListFragment for that id as a child, and puts the title in the
 * toolbar. Create it with newInstance, because onCreate calls requireArguments and throws when no
 * bundle is set. The toolbar's navigation button finishes the whole activity.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentDownloadSeriesListBinding
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem

/**
 * Список всех видео загруженных с конкретной серии
 *
 */
@StabilityInferred(parameters = 0)
class DownloadSeriesListFragment : AbstractViewBindingFragment<FragmentDownloadSeriesListBinding>() {

    companion object {

        const val TAG = "DownloadSeriesListFragment"

        const val ARG_SERIES_ID = "ARG_SERIES_ID"
        const val ARG_SERIES_TITLE = "ARG_SERIES_TITLE"

        /**
         * Only the id and title are kept, as strings in the argument bundle, so the system can
         * recreate the fragment from them alone.
         */
        fun newInstance(series: DownloadTvSeriesItem): DownloadSeriesListFragment {
            return DownloadSeriesListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SERIES_ID, series.id)
                    putString(ARG_SERIES_TITLE, series.title)
                }
            }
        }
    }

    private var seriesId: String? = null
    private var seriesTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either key is missing, getString yields null, and onViewCreated then skips the
        // matching step.
        val args = requireArguments()
        this.seriesId = args.getString(ARG_SERIES_ID)
        this.seriesTitle = args.getString(ARG_SERIES_TITLE)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadSeriesListBinding {
        return FragmentDownloadSeriesListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.onViewCreated(view, savedInstanceState)

        // The title is put into the page path as it is; for example, a title of Series sends
        // me/downloads/Series.
        PageViewEvent("me/downloads/$seriesTitle").send()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // replace with a fixed tag puts a fresh list for this id in the container, in place of
        // anything already there.
        seriesId?.let { id ->
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_download_list, DownloadListFragment.newInstance(id), "DownloadListFragment")
                .commit()
        }
        seriesTitle?.let { title ->
            binding.titleText.text = title
        }
    }
}
