/*
 * Runs a downloads list screen in Compose, with subclasses supplying the list type, title,
 * analytics screen name and screen callbacks. A DownloadsListViewModel is built from the title and
 * list type. Once the view exists, the fragment collects the view model's side effects and turns
 * each one into playback, navigation, a snackbar or a child dialog. Choices made in the
 * delete-confirmation and download-error dialogs come back through the listener methods, and each
 * is dispatched to the view model as a matching action. Together these close the loop between the
 * view model and its dialogs.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.downloads

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.dialogs.OnlyWiFiNotificationFragment
import kotlinx.coroutines.launch
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadConfirmDeleteDialogType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadErrorDialogType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DeleteConfirmationBottomDialog
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DownloadErrorDialog
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListAction
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListActionSideEffect
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaInfo
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.ui_core.snackbar.SnackbarHostState

/**
 * The two listener interfaces are how the delete and error dialogs report the user's choice. Every
 * override at the end of the class only forwards that choice to the view model.
 */
abstract class BaseProfileDownloadsFragment : AbstractComposeFragmentMobile(), DeleteConfirmationBottomDialog.DeleteConfirmationListener, DownloadErrorDialog.DownloadErrorDialogListener {

    /**
     * The fragment owns this state, so it lives and dies with the fragment rather than the view
     * model. The snackbar side effect pushes its message here.
     */
    val snackbarHostState = SnackbarHostState()
    /**
     * The view model is scoped to this fragment, so each downloads screen instance keeps its own
     * list state; it is built for this screen's title and list type.
     */
    internal val downloadsListViewModel by viewModels<DownloadsListViewModel>(factoryProducer = { DownloadsListViewModel.Factory(title, listType) })
    /**
     * The view model factory reads this value and title when downloadsListViewModel is first
     * accessed. Overrides must already return their final values by then.
     */
    abstract val listType: DownloadListType
    abstract val title: String
    /**
     * Sent as the screen of the PageViewEvent in onStart.
     */
    abstract val pageViewEventScreen: String
    /**
     * Supplied by subclasses for the screen's UI. Nothing in this class reads it.
     */
    internal abstract val screenCallbacks: DownloadsListViewCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Route the list's one-off side effects while the view exists
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled with the view's lifecycle scope when the view is
            // destroyed. It starts again on the next onViewCreated.
            downloadsListViewModel.sideEffects.collect { handleListSideEffects(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is sent on every start, including a return from the player. It uses the path
        // supplied by pageViewEventScreen.
        PageViewEvent(pageViewEventScreen).send()
    }

    fun onBackPressed() {
        // When the fragment is not attached, activity is null and the call does nothing.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun handleListSideEffects(sideEffect: DownloadListActionSideEffect) {
        when (sideEffect) {
            is DownloadListActionSideEffect.PlayDownloadedVideo -> {
                // Only the video id is given to the player, wrapped as a download-type Premier
                // media source.
                startActivity(
                    PlayerActivity.newIntent(
                        requireContext(),
                        MediaContentSource.Premier(
                            mediaInfo = MediaInfo.buildDownload(
                                filmVideoId = sideEffect.videoId
                            )
                        )
                    )
                )
            }

            is DownloadListActionSideEffect.ShowAllItemsDeletedMessage -> {
                // Runs in its own coroutine so the side-effect collector is not held while the
                // snackbar call is running.
                viewLifecycleOwner.lifecycleScope.launch {
                    snackbarHostState.showSnackbar(getString(R.string.downloads_all_items_deleted))
                }
            }

            is DownloadListActionSideEffect.OpenSeriesListScreen -> {
                // A null title becomes an empty string. If there is no navigator, the series
                // screen is not opened.
                navigator?.replace(
                    ProfileDownloadedSeriesFragment.newInstance(
                        sideEffect.item.title.orEmpty(),
                        sideEffect.item.videoId
                    )
                )
            }

            is DownloadListActionSideEffect.ShowDeleteConfirmationDialog -> {
                // Only the single-item variant carries a video id. All three delete variants share
                // one dialog tag.
                DeleteConfirmationBottomDialog.newInstance(
                    DownloadConfirmDeleteDialogType.DeleteSingleItem(),
                    sideEffect.videoId
                ).showSingleDialog(childFragmentManager, "DeleteConfirmationBottomDialogFragment")
            }

            is DownloadListActionSideEffect.ShowDeleteSelectedItemsDialog -> {
                // Passes null because this variant carries no single video id.
                DeleteConfirmationBottomDialog.newInstance(
                    DownloadConfirmDeleteDialogType.DeleteSelectedItems(),
                    null
                ).showSingleDialog(childFragmentManager, "DeleteConfirmationBottomDialogFragment")
            }

            is DownloadListActionSideEffect.ShowDeleteAllItemsDialog -> {
                DeleteConfirmationBottomDialog.newInstance(
                    DownloadConfirmDeleteDialogType.DeleteAllItems(),
                    null
                ).showSingleDialog(childFragmentManager, "DeleteConfirmationBottomDialogFragment")
            }

            is DownloadListActionSideEffect.ShowErrorDialog -> {
                // Maps each error subtype to the dialog type of the same name. As an expression,
                // this when must cover every ShowErrorDialog subtype, so adding one requires a
                // branch here.
                val dialogType = when (sideEffect) {
                    is DownloadListActionSideEffect.ShowErrorDialog.VideoExpired -> {
                        DownloadErrorDialogType.VideoExpired()
                    }
                    is DownloadListActionSideEffect.ShowErrorDialog.NoInternet -> {
                        DownloadErrorDialogType.NoInternet()
                    }
                    is DownloadListActionSideEffect.ShowErrorDialog.ReloadFailed -> {
                        DownloadErrorDialogType.ReloadFailed()
                    }
                }

                // The video id goes into the dialog so its delete, download-again and retry
                // callbacks can pass it back.
                DownloadErrorDialog.newInstance(dialogType, sideEffect.videoId).showSingleDialog(childFragmentManager, "DownloadsErrorDialog")
            }

            is DownloadListActionSideEffect.ShowCannotDownloadOnMobileNetworkDialog -> {
                // The mobile-network restriction is shown as a replaced screen, not as a dialog.
                navigator?.replace(OnlyWiFiNotificationFragment.newInstance())
            }
        }
    }

    /**
     * Called from the single-item delete dialog with the id it was created with.
     */
    override fun confirmDelete(videoId: String) {
        downloadsListViewModel.dispatch(
            DownloadListAction.ConfirmDeleteDialog.OnConfirmClicked(videoId)
        )
    }

    /**
     * Carries no id. The view model works out what "all" means.
     */
    override fun confirmDeleteAllVideos() {
        downloadsListViewModel.dispatch(
            DownloadListAction.ConfirmDeleteDialog.OnConfirmDeleteAllItemsClicked
        )
    }

    override fun confirmDeleteSelectedVideos() {
        downloadsListViewModel.dispatch(
            DownloadListAction.ConfirmDeleteDialog.OnConfirmDeleteSelectedItemsClicked
        )
    }

    /**
     * Called from the error dialog. It dispatches the error-dialog delete action, not the
     * confirm-dialog one.
     */
    override fun deleteExpiredVideo(videoId: String) {
        downloadsListViewModel.dispatch(
            DownloadListAction.DownloadErrorDialog.OnDeleteClicked(videoId)
        )
    }

    /**
     * Forwarded as a separate action from retry, so the view model can treat the two choices
     * differently.
     */
    override fun downloadAgainExpiredVideo(videoId: String) {
        downloadsListViewModel.dispatch(
            DownloadListAction.DownloadErrorDialog.OnDownloadAgainClicked(videoId)
        )
    }

    override fun retryDownloadExpiredVideo(videoId: String) {
        downloadsListViewModel.dispatch(
            DownloadListAction.DownloadErrorDialog.OnRetryClicked(videoId)
        )
    }
}
