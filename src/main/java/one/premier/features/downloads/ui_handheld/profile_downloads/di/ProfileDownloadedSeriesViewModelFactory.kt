package one.premier.features.downloads.ui_handheld.profile_downloads.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel

/**
 * Builds the list view model of one series' downloads. The series title and id are read from
 * savedStateHandle under the keys the series screen's arguments use; a missing value becomes an
 * empty string.
 */
class ProfileDownloadedSeriesViewModelFactory(
    private val downloadsIntentHandler: DownloadsIntentHandler,
    private val savedStateHandle: SavedStateHandle,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        DownloadsListViewModel.Factory(
            title = savedStateHandle.get<String>("ARG_SERIES_TITLE").orEmpty(),
            listType = DownloadListType.TvSeries(savedStateHandle.get<String>("ARG_SERIES_ID").orEmpty()),
        ).create(modelClass, extras)
}
