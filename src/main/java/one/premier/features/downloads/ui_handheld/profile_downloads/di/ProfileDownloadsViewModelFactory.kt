package one.premier.features.downloads.ui_handheld.profile_downloads.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel

/**
 * Builds the list view model of the main downloads screen: all downloads, under the screen's title.
 */
class ProfileDownloadsViewModelFactory(
    private val context: Context,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        DownloadsListViewModel.Factory(
            title = context.getString(R.string.downloads_screen_title),
            listType = DownloadListType.AllDownloads,
        ).create(modelClass, extras)
}
