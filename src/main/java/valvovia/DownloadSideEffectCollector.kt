/*
 * Handles one-off download events from the content card for the details fragment. An
 * open-downloads event replaces the current screen with the profile downloads fragment, and a
 * rejected-download event shows a toast with the "not available" text.
 */
package valvovia

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.downloads.ui_handheld.content_card.R
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadSideEffect

internal class DownloadSideEffectCollector(
    val fragment: ContentDetailsFragment,
) : FlowCollector<CcDownloadSideEffect> {
    override suspend fun emit(value: CcDownloadSideEffect) {
        when (value) {
            is CcDownloadSideEffect.OpenDownloads -> {
                // The fragment may have no navigator, and then the event is dropped without
                // navigating.
                val navigator: AbstractNavigator? = fragment.getNavigator()
                navigator?.replace(ProfileDownloadsFragment.newInstance())
            }

            is CcDownloadSideEffect.RejectedToDownloadVideo -> {
                fragment.toaster.show(R.string.text_content_download_not_available, 1)
            }
        }
    }
}
