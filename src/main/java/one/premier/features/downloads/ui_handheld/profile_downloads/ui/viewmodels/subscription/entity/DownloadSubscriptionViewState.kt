/*
 * A closed set of three singleton states, so an exhaustive when over them needs no else branch.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity

sealed interface DownloadSubscriptionViewState {
    data object Pending : DownloadSubscriptionViewState
    data object Hidden : DownloadSubscriptionViewState
    data object Visible : DownloadSubscriptionViewState
}
