/*
 * Shows a sports tab whose sections are drawn by SportSectionsComponent, fed by the sport view
 * model's sections controller. The inner Holder is built for each view through createHolder and
 * takes the component's clicks, sending them to the app navigator, to activities or to a feedback
 * email. onResume starts impression tracking and initializes the component with the view
 * lifecycle, onPause stops loading, and onStop clears tracked items. An OK result from the sport
 * event screen initializes the sections again. All holders of one fragment share a recycler pool
 * built lazily from the view model's positions.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presnetationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.databinding.ContentTabUniversalGalleryBinding
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.content.ContentElementClickChannel
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.SportEventActivity
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.presentationlayer.activities.DownloadListActivity
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment
import kotlinx.coroutines.launch
import one.premier.features.sport.presentationlayer.components.ISportSectionsComponent
import one.premier.features.sport.presentationlayer.models.SportViewModel
import one.premier.handheld.presentationlayer.components.SportSectionsComponent
import one.premier.handheld.util.observePostAuthScreen
import one.premier.handheld.util.sendEmail
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

/**
 * Impression tracking is delegated to a new ImpressionHelper made for each fragment instance, so
 * tracked items are never shared between fragments.
 */
class SportFragmentFlux : AbstractTabFragment<SportFragmentFlux.Holder, ContentTabUniversalGalleryBinding>(),
    SubscriptionDialogFragment.IListener,
    IImpressionHelper by ImpressionHelper() {

    /**
     * As an inner class, the holder reads the fragment's view models, navigator, launcher and pool
     * directly, so it must only be built while the fragment is attached.
     */
    inner class Holder(view: View) : AbstractTabHolder(view),
        ISportSectionsComponent.IListener,
        IImageLoaderProvider by SimpleImageLoaderProvider{

        /**
         * Although lazy, the component is created at once, because init calls setUp on it while
         * the holder is being built.
         */
        private val sectionsComponent: SportSectionsComponent by lazy {
            SportSectionsComponent(
                viewRoot = view,
                lifecycleOwner = this@SportFragmentFlux,
                controller = viewModel.sportSectionsController,
                sectionPool = sectionPool,
                listener = this,
                imageLoaderProvider = this
            )
        }

        init {
            // setUp runs once per holder, while initialize runs on every resume and after an OK
            // event result.
            sectionsComponent.setUp()
        }

        override fun handleNewConfiguration(newConfig: Configuration) {
            super.handleNewConfiguration(newConfig)
            // After the base handling, the controller is told the orientation changed, so it can
            // adjust its sections.
            viewModel.sportSectionsController.onOrientationChanged()
        }

        fun initialize(lifecycleOwner: LifecycleOwner) {
            sectionsComponent.initialize(lifecycleOwner)
        }

        override fun onErrorClick(actionTag: String) {
            // Only the "downloads" tag opens a screen; any other tag is ignored.
            when (actionTag) {
                "downloads" -> startActivity(
                    DownloadListActivity.newIntent(
                        requireContext()
                    )
                )
            }
        }

        override fun onGoToMainClick() {
            // The error page is hidden before navigating; when the activity has no navigator, it
            // is still hidden but nothing opens.
            viewModel.sportSectionsController.hideErrorPage(false)
            appNavigator?.openMainScreen()
        }

        override fun onSupportHelpClick() {
            context?.sendEmail(feedbackViewModel.emailParams)
        }

        override fun onWatchAllClicked(item: WatchAllData) {
            appNavigator?.openWatchAllPage(item)
        }

        override fun openChannel(item: SportChannelsSection.Item) {
            // The analytics click event is sent before the channel lookup, so it fires even when
            // that lookup finds nothing.
            ContentElementClickChannel(item.channel.id).send()
            openChannel(item.channel.id)
        }

        override fun openEventPage(item: SportSection.Item) {
            // With no context the method returns early; if eventLauncher has not been set yet, the
            // safe call launches nothing.
            val intent = context?.let { SportEventActivity.newIntent(it, item) } ?: return
            eventLauncher?.launch(intent)
        }

        override fun openFilmPage(item: ResultsItemCardgroup) {
            appNavigator?.openContentScreen(FilmInitData.create(item))
        }

        fun stopLoading() {
            sectionsComponent.stopLoading()
        }

        fun openChannel(channelId: String?) {
            // The lookup runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed; a null result from channelWithGroup starts no activity.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.channelWithGroup(channelId)?.run {
                    startActivity(
                        ChannelActivity.newIntent(
                            requireContext(),
                            channel,
                            channelGroupId,
                            null,
                            id
                        )
                    )
                }
            }
        }
    }

    private val viewModel: SportViewModel by viewModels()
    private val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * Set in onViewCreated and read by Holder.openEventPage.
     */
    private var eventLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Null when the hosting activity does not implement AppNavigationOwner, so every navigation
     * call through it is skipped.
     */
    override val appNavigator: INavigatorMobile?
        get() = (activity as? AppNavigationOwner)?.appNavigator as INavigatorMobile?

    private val sectionPool: SectionRecyclerPool by lazy {
        // Built once per fragment and handed to each holder's component, so recycled views and
        // saved positions survive holder rebuilds.
        SectionRecyclerPool(viewModel.positions)
    }

    override fun onDialogCanceled() {
        super.onDialogCanceled()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
    }

    override fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
        // Only dismiss reason 1 opens a channel, passing a null id to the lookup; other reasons do
        // nothing.
        if (dismissReason == 1) {
            holder?.openChannel(null as String?)
        }
    }

    override fun onPause() {
        // Loading is stopped before the base pause runs.
        requireHolder().stopLoading()
        super.onPause()
    }

    override fun onResume() {
        // Uses the tab title, or "UNKNOWN" when there is none, together with the current screen
        // name.
        startImpressionTracking(
            tab()?.bar?.title ?: "UNKNOWN",
            Analytics.screenSource?.currentScreenName
        )
        // Initializing on every resume ties the component to the current view lifecycle, including
        // after the view is recreated.
        requireHolder().initialize(viewLifecycleOwner)
        super.onResume()
    }

    override fun onSelectPaymentDialogOpened() {
        super.onSelectPaymentDialogOpened()
    }

    override fun onStop() {
        super.onStop()
        // Tracked items are cleared on each stop; tracking starts again in the next onResume.
        clearTrackedItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                holder?.openChannel(null as String?)
            }
        }
        // The launcher is stored so event pages can be opened for a result; RESULT_OK initializes
        // the sections again, and other codes are ignored.
        eventLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                holder?.initialize(viewLifecycleOwner)
            }
        }
        // Reacts to the post-auth screen stream from the view model.
        observePostAuthScreen(viewModel.observePostAuthScreen())
    }

    override fun createHolder(view: View) = Holder(view)

    override fun createViewBinder(inflater: LayoutInflater): ContentTabUniversalGalleryBinding {
        return ContentTabUniversalGalleryBinding.inflate(inflater)
    }

    companion object {
        const val TAG = "SportFragmentFlux"
        protected val logger: DummyLog = Logger.createLogger(TAG)

        /**
         * The tab is packed into the fragment arguments by newExtras, so the fragment can read it
         * after being recreated.
         */
        fun newInstance(tab: ProfileConfigResponse.Result.TabBar): Fragment {
            val args = AbstractTabFragment.newExtras(tab)
            return SportFragmentFlux().apply {
                arguments = args
            }
        }
    }
}
