/*
 * Shows the user's downloaded videos as a paged list, along with a device-storage bar and a
 * subscription check. The activity-scoped DownloadViewModel supplies the PagingData that goes to
 * DownloadAdapter. It also receives every user action: item clicks, swipe-to-delete and status
 * taps. It answers through selection, deletion, storage-duration and download-change LiveData,
 * which this fragment turns into navigation, dialogs or list refreshes. onViewCreated must wire
 * the recycler, the touch helper and all observers, and updateUi then feeds paging data into that
 * adapter. Card impressions are gathered by SimpleSectionImpressionHelper when scrolling stops and
 * reported through CardImpressionDelegate.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentDownloadsBinding
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.content.ContentSeriesShowClickEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers.DownloadChange
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadViewModel
import gpm.tnt_premier.features.downloads.uma.presentation.models.StorageState
import gpm.tnt_premier.features.downloads.uma.presentation.models.StorageViewModel
import gpm.tnt_premier.features.downloads.uma.presentation.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.VideoExpiredDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractViewBindingProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.IProfileScreenFragmentMobile
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.handheld.util.observePostAuthScreen
import one.premier.imageloader.IImageLoaderProvider
import org.koin.java.KoinJavaComponent
import one.premier.imageloader.SimpleImageLoaderProvider
import gpm.tnt_premier.featureBase.ui.extensions.collectState
import gpm.tnt_premier.featureBase.ui.extensions.registerForResult
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.DownloadSubscriptionViewModel
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper
import tech.galvatix.player.downloader.pub.model.DownloadInfo

class DownloadsFragment :
    AbstractViewBindingProfileScreenFragment<FragmentDownloadsBinding>(),
    DownloadAdapter.IListener,
    IImageLoaderProvider by SimpleImageLoaderProvider,
    IImpressionHelper by ImpressionHelper() {
    /**
     * Kept as a field so the Cancelled deletion state can detach and re-attach it; stays null
     * until onViewCreated builds it.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Lazy on the fragment, so one adapter instance is shared by every view this fragment instance
     * creates.
     */
    private val adapter by lazy { DownloadAdapter(this) }
    /**
     * Resolved from Koin only on first use, which is the first return from the player.
     */
    private val inAppReviewFeature: InAppReviewFeature by lazy { KoinJavaComponent.get(InAppReviewFeature::class.java) }
    /**
     * Storage and subscription view models are scoped to this fragment, while DownloadViewModel is
     * scoped to the activity and shared with anything else there that asks for it.
     */
    private val storageViewModel by viewModels<StorageViewModel>()
    private val subscriptionViewModel by viewModels<DownloadSubscriptionViewModel>()
    private val viewModel by activityViewModels<DownloadViewModel>()
    /**
     * Assigned in onViewCreated; until then playDownloadItem silently launches nothing because of
     * the safe call.
     */
    private var playerLauncher: ActivityResultLauncher<Intent>? = null

    private val cardImpressionDelegate = CardImpressionDelegate(
            object : ICardImpressionDelegate.IListener {
                // Hands the delegate the image-loaded set owned by the ImpressionHelper this class
                // delegates IImpressionHelper to.
                override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> {
                    return this@DownloadsFragment.itemsWithImageLoadedFlow
                }
            },
        )
    /**
     * Built in onViewCreated; submitPagingData only asks it to track items once it exists.
     */
    private var sectionImpressionHelper: SimpleSectionImpressionHelper? = null

    /**
     * Also used as the section info for impression tracking.
     */
    override val screen: String = "downloads"

    /**
     * Each PagingData emission from the view model is submitted, observed against the view
     * lifecycle so it stops when the view is destroyed.
     */
    override fun updateUi() {
        viewModel.downloads(null).observe(viewLifecycleOwner, ::submitPagingData)
    }

    /**
     * Only the refresh state decides which flipper child is shown. Error shows the stub, Loading
     * keeps whatever is displayed, and NotLoading shows the stub when the adapter holds zero items
     * and the recycler otherwise. For example, a refresh that finishes with 0 downloads ends on
     * the stub.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        when (states.refresh) {
            is LoadState.Error -> requireBinder().viewFlipper.displayedChild = requireBinder().viewFlipper.indexOfChild(requireBinder().downloadsStubTextAndIcon)
            is LoadState.Loading -> { }
            is LoadState.NotLoading -> {
                if (adapter.itemCount == 0) {
                    requireBinder().viewFlipper.displayedChild = requireBinder().viewFlipper.indexOfChild(requireBinder().downloadsStubTextAndIcon)
                } else {
                    requireBinder().viewFlipper.displayedChild = requireBinder().viewFlipper.indexOfChild(requireBinder().downloadsRecycler)
                }
            }
        }
    }

    private fun handleDeletionState(state: DownloadViewModel.DeletionState) {
        when (state) {
            is DownloadViewModel.DeletionState.Cancelled -> {
                // Detaching and re-attaching resets the helper's swipe state, so a row swiped out
                // for deletion is drawn back in place after the user cancels.
                itemTouchHelper?.attachToRecyclerView(null)
                itemTouchHelper?.attachToRecyclerView(requireBinder().downloadsRecycler)
            }
            is DownloadViewModel.DeletionState.Requested -> {
                // The confirmation sheet is shown in the child fragment manager under a fixed tag.
                DeleteConfirmationBottomDialogFragment.newInstance().show(childFragmentManager, "DeleteConfirmationBottomDialogFragment")
            }
            else -> {
            }
        }
    }

    private fun handleStorageDurationState(state: DownloadViewModel.StorageDurationState) {
        when (state) {
            is DownloadViewModel.StorageDurationState.Remove -> {
                // Remove reloads the whole paged list, while Update only rebinds the row at the
                // position stored with the item.
                adapter.refresh()
            }
            is DownloadViewModel.StorageDurationState.Update -> {
                adapter.notifyItemChanged(state.item.position)
            }
            else -> {
            }
        }
    }

    /**
     * Every item is first marked as image-ready, then the whole set is reported, so impressions
     * never wait for card images.
     */
    private fun handleCardImpressions(items: Set<CardImpressionData>) {
        items.forEach {
            cardImpressionDelegate.onCardImageReady(it.data)
        }
        cardImpressionDelegate.onCardsImpression(items)
    }

    private fun submitPagingData(data: PagingData<DownloadItem>) {
        // submitData suspends while this generation is active, so it runs in the view lifecycle
        // scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(data)
        }
        // Runs right after the launch and does not wait for submitData to finish.
        sectionImpressionHelper?.trackItems()
    }

    private fun handleStorageState(state: StorageState) {
        // Unknown and Unavailable leave the storage views as they are; only Available updates
        // text, color and progress.
        return when (state) {
            is StorageState.Unknown -> {
            }
            is StorageState.Available -> {
                val freeSpace = Formatter.formatFileSize(context, state.freeSpaceBytes)
                val totalSpace = Formatter.formatFileSize(context, state.totalSpaceBytes)
                // resourceId stays 0 when the theme attribute cannot be resolved to a resource,
                // and the fallback below covers that case.
                val attributeValue = TypedValue().also {
                    context?.theme?.resolveAttribute(R.attr.colorControlPrimary, it, true)
                }.resourceId
                requireBinder().storageInfoText.text = getString(R.string.download_storage_status, freeSpace, totalSpace)
                // A critical state always uses the warning color. Otherwise the theme color is
                // used if resolved, else R.color.accent.
                val colorRes = if (state.isCritical) {
                    R.color.warning_text
                } else {
                    attributeValue.takeIf { it != 0 } ?: R.color.accent
                }
                val storageProgressView = requireBinder().storageProgressView
                storageProgressView.setColor(ContextCompat.getColor(storageProgressView.context, colorRes))
                // The view model emits the resulting percentage through storageProgress, which the
                // observer in onViewCreated draws.
                storageViewModel.updateStorageProgress(state.occupiedSpacePercentage, state.animateProgress)
            }
            is StorageState.Unavailable -> {

            }
        }
    }

    /**
     * Reports the player's return to the in-app review feature, which decides whether the review
     * dialog is due.
     */
    private fun showAppReviewIfNeeded() {
        inAppReviewFeature.processTrigger(TriggerType.PLAYER_BACK_PRESSED)
    }

    /**
     * Films and episodes go through tryPlayDownloadItem, which calls back either to start playback
     * or to show the expiry dialog. A series opens its episode list instead, and other item types
     * are ignored.
     */
    private fun handleSelectionState(state: DownloadViewModel.SelectionState) {
        when (state) {
            DownloadViewModel.SelectionState.Nothing -> { }
            is DownloadViewModel.SelectionState.Item -> {
                when (val item = state.item) {
                    is DownloadEpisodeItem -> {
                        viewModel.tryPlayDownloadItem(item, ::playDownloadItem, ::showDownloadExpiredDialog)
                    }
                    is DownloadFilmItem -> {
                        viewModel.tryPlayDownloadItem(item, ::playDownloadItem, ::showDownloadExpiredDialog)
                    }
                    is DownloadTvSeriesItem -> {
                        navigator?.replace(DownloadSeriesListFragment.newInstance(item))
                    }

                    else -> {}
                }
            }
        }
    }

    private fun handleDownloadChangeState(state: DownloadChange.State) {
        when (state) {
            is DownloadChange.State.CannotDownloadOnMobileData -> {
                // A download that cannot run on mobile data sends the user to a notification
                // screen instead of retrying.
                navigator?.replace(OnlyWiFiNotificationFragment.newInstance())
            }
            is DownloadChange.State.NoNetwork -> {
                viewModel.refreshDownloads()
            }
            is DownloadChange.State.Done -> {
                // Done and Removing refresh the list and also reload subscriptions; NoNetwork only
                // refreshes.
                viewModel.refreshDownloads()
                viewLifecycleOwner.lifecycleScope.launch {
                    showSubscriptionStubIfNeeded()
                }
            }
            is DownloadChange.State.Removing -> {
                viewModel.refreshDownloads()
                viewLifecycleOwner.lifecycleScope.launch {
                    showSubscriptionStubIfNeeded()
                }
            }
            is DownloadChange.State.UnknownError -> {
                val item = state.change.item
                // The position comes from the adapter's current snapshot by id, so it is -1 when
                // the item is not in the loaded pages.
                val index = adapter.snapshot().indexOfFirst { downloadItem -> downloadItem?.id == item.id }
                viewModel.onStoragePeriodExpired(DownloadViewModel.AdapterDownloadItem(item, index))
                // showSingleDialog uses the same tag as the expired-video dialog, so both kinds
                // share one dialog slot.
                VideoExpiredDialog.newInstance(VideoExpiredDialog.DialogType.ErrorWhenDownload())
                    .showSingleDialog(childFragmentManager, "VideoExpiredDialog")
            }
            is DownloadChange.State.Other -> {
                adapter.refresh()
            }
        }
    }

    /**
     * Every item, episodes included, is played with the same fixed type and filmType strings.
     * Launching through playerLauncher makes the return from the player report the in-app review
     * trigger.
     */
    private fun playDownloadItem(data: DownloadItem) {
        val intent = PlayerActivity.newIntent(
            requireContext(),
            VideoData(
                filmVideoId = data.id,
                type = "DOWNLOAD",
                filmType = "movie",
                ageRestriction = data.ageRestriction,
            ),
        )
        playerLauncher?.launch(intent)
    }

    /**
     * Looks up the item's row the same way as the UnknownError branch, hands it to the view model
     * as expired, then shows the expired-video dialog.
     */
    private fun showDownloadExpiredDialog(downloadItem: DownloadItem) {
        val index =
            adapter.snapshot().indexOfFirst { adapterItem -> downloadItem.id == adapterItem?.id }

        viewModel.onStoragePeriodExpired(
            DownloadViewModel.AdapterDownloadItem(
                downloadItem,
                index
            )
        )

        VideoExpiredDialog.newInstance(VideoExpiredDialog.DialogType.VideoExpired())
            .showSingleDialog(childFragmentManager, "VideoExpiredDialog")
    }

    private fun showSubscriptionStub() {
        requireBinder().subscriptionLayout.isVisible = true
        requireBinder().viewFlipper.isVisible = false
    }

    private fun hideSubscriptionStub() {
        requireBinder().subscriptionLayout.isVisible = false
        requireBinder().viewFlipper.isVisible = true
    }

    private fun changeVisibilityDownloads(isVisible: Boolean) {
        requireBinder().downloadsRecycler.isVisible = isVisible
    }

    private fun showSubscriptionStubIfNeeded() {
        subscriptionViewModel.loadSubscriptions()
    }

    /**
     * Selection goes to the view model, whose selectionState answer drives playback or navigation.
     * The analytics index is sent 0-based, and a null content type becomes an empty string.
     */
    override fun onItemClick(item: DownloadFilmItem, index: Int) {
        viewModel.onItemSelected(item)
        ContentPositionEvent(
            index = index,
            action = EventAction.ELEMENT_CLICK,
            label = EventLabel.VIDEO,
            context = VideoEventContext.DOWNLOADS,
            channelId = item.channelId,
            contentId = item.id,
            contentType = item.type.orEmpty(),
        ).send()
    }

    override fun onItemClick(item: DownloadTvSeriesItem, index: Int) {
        viewModel.onItemSelected(item)
        // positionInList is 1-based, unlike the index sent for films: the first row, index 0, is
        // sent as 1.
        ContentSeriesShowClickEvent(
            channelId = item.channelId,
            positionInList = index + 1,
            contentType = item.type.orEmpty(),
            abVariant = item.responseModelTag
        ).send()
    }

    /**
     * Episode clicks only update selection and send no analytics event.
     */
    override fun onItemClick(item: DownloadEpisodeItem, index: Int) {
        viewModel.onItemSelected(item)
    }

    /**
     * Starting, pausing or resuming the download is decided by the view model.
     */
    override fun onDownloadStatusClick(item: DownloadItem) {
        viewModel.toggleDownloadState(item)
    }

    /**
     * These adapter queries all delegate to the shared view model, so rows read the same download
     * state the fragment observes.
     */
    override fun getDownloadInfoStateFlow(): StateFlow<List<DownloadInfo>> {
        return viewModel.getDownloadInfoStateFlow()
    }

    override fun getMappedState(downloadInfo: DownloadInfo): DownloadStateModel {
        return viewModel.getMappedState(downloadInfo)
    }

    override fun getSummarySize(item: DownloadItem): Long {
        return viewModel.getSummarySize(item)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadsBinding {
        return FragmentDownloadsBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are reloaded each time the fragment resumes.
        subscriptionViewModel.loadSubscriptions()
        viewLifecycleOwner.lifecycleScope.launch {
            showSubscriptionStubIfNeeded()
        }
    }

    override fun onStart() {
        super.onStart()
        // The page view is sent on every start, including returns from the player.
        PageViewEvent(
            screen = "me/downloads"
        ).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.onViewCreated(view, savedInstanceState)
        // The launcher's result callback reports the player return to the in-app review feature.
        playerLauncher = registerForResult {
            showAppReviewIfNeeded()
        }
        binder.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binder.ivDownloadsSettings.setOnClickListener { }
        binder.subscriptionButton.setOnClickListener { }
        storageViewModel.storageState().observe(viewLifecycleOwner, ::handleStorageState)
        storageViewModel.storageProgress().observe(viewLifecycleOwner) {
            requireBinder().storageProgressView.setPercentProgress(it)
        }
        // Requested after the observers above are attached, so the first storage state reaches
        // handleStorageState.
        storageViewModel.updateStorageState()
        // Starts on the list; handleLoadStates switches to the stub once a refresh errors or
        // finishes empty.
        binder.viewFlipper.displayedChild = binder.viewFlipper.indexOfChild(binder.downloadsRecycler)
        binder.downloadsRecycler.layoutManager = LinearLayoutManager(view.context)
        binder.downloadsRecycler.adapter = adapter
        (binder.downloadsRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        itemTouchHelper = ItemTouchHelper(
            object : SwipeToDeleteCallback(view.context) {

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapterPosition = viewHolder.absoluteAdapterPosition
                    // getOrNull returns null for a position outside the snapshot or for an
                    // unloaded placeholder, and the swipe then requests nothing.
                    val downloadItem = adapter.snapshot().getOrNull(adapterPosition) ?: return

                    viewModel.onItemDeleteRequested(
                        DownloadViewModel.AdapterDownloadItem(downloadItem, adapterPosition)
                    )
                }
            },
        ).also { touchHelper -> touchHelper.attachToRecyclerView(binder.downloadsRecycler) }
        // The load-state flow is turned into LiveData so it follows the view lifecycle like the
        // other observers.
        adapter.loadStateFlow.asLiveData()
            .observe(viewLifecycleOwner, ::handleLoadStates)
        // Download errors reported by the view model get the same expiry handling and error dialog
        // as the UnknownError change state.
        collectState(viewModel.errorDownloadItemState()) {
            viewModel.onStoragePeriodExpired(it)
            VideoExpiredDialog.newInstance(VideoExpiredDialog.DialogType.ErrorWhenDownload())
                .showSingleDialog(childFragmentManager, "VideoExpiredDialog")
        }
        viewModel.downloadStateChange().observe(viewLifecycleOwner, ::handleDownloadChangeState)
        viewModel.selectionState().observe(viewLifecycleOwner, ::handleSelectionState)
        viewModel.deletionState().observe(viewLifecycleOwner, ::handleDeletionState)
        viewModel.storageDurationState().observe(viewLifecycleOwner, ::handleStorageDurationState)
        // An empty screen name is used when no current screen is known.
        startImpressionTracking(
            screen = Analytics.screenSource?.currentScreenName ?: "",
            prevScreen = Analytics.screenSource?.prevScreenName,
        )
        // Captured once so the item provider and scroll listener below refer to this view's
        // recycler.
        val downloadsRecycler = binder?.downloadsRecycler
        // The item provider turns a child view into its adapter position. It drops negative
        // positions, then reads the item with peek, which does not trigger a page load.
        sectionImpressionHelper = SimpleSectionImpressionHelper(
            downloadsRecycler,
            cardImpressionDelegate,
            sectionInfoProvider = { screen },
            itemProvider = { child ->
                downloadsRecycler?.getChildAdapterPosition(child)?.takeIf { it >= 0 }?.let(adapter::peek)
            },
            ignoreImages = true,
        ).also {
            // Impressions are collected and reported only when scrolling goes idle.
            downloadsRecycler?.addOnScrollListener(
                SectionRecyclerIdleStateListener(impressionHelper = it) { items ->
                    handleCardImpressions(items)
                },
            )
        }
        // Asks the subscription view model to load subscriptions once the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            showSubscriptionStubIfNeeded()
        }
        // Reacts to post-authentication screen events emitted by the subscription view model.
        observePostAuthScreen(subscriptionViewModel.getPostAuthScreenEventFlow())
    }

    companion object {
        const val TAG = "DownloadsFragment"

        /**
         * Deep-link params are stored as fragment arguments; with null params the arguments stay
         * null.
         */
        fun newInstance(params: DeepLinkParams? = null): DownloadsFragment {
            return DownloadsFragment().apply {
                arguments = params?.let { IProfileScreenFragmentMobile.deeplinkArgs(it) }
            }
        }
    }

}
