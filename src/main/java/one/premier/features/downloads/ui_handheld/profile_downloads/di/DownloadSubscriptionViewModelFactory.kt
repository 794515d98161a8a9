package one.premier.features.downloads.ui_handheld.profile_downloads.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.DownloadSubscriptionViewModel

/**
 * Builds the downloads screen's subscription view model. modelClass is not checked.
 */
class DownloadSubscriptionViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        DownloadSubscriptionViewModel() as T
}
