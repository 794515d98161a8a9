/*
 * Shows one live TV channel, with a player area above a day-tabbed schedule list. The channel and
 * optional program in the arguments are rebuilt by data() and passed, with the account's day-start
 * minutes, into ChannelViewModel. Its channel state fills the toolbar and titles and creates a
 * fresh player handler, and its program state fills TvScheduleAdapter. Holder owns the view wiring
 * and the current IChannelHandler, which is a Valvoro or Uma handler depending on the channel. The
 * fragment forwards lifecycle, back, dialog, orientation and picture-in-picture events to that
 * handler, and keeps lastOrientation so orientation events always carry the orientation being
 * left.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentTvChannelBinding
import gpm.tnt_premier.featureBase.ui.extensions.collectState
import gpm.tnt_premier.featureBase.ui.extensions.setSystemUiVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.behaviours.AppBarLayoutChildScrollBehavior
import gpm.tnt_premier.features.video.presentationlayer.models.PlayerViewModel
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.adapters.TvScheduleAdapter
import gpm.tnt_premier.handheld.presentationlayer.handlers.AbstractVideoHandler
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelUmaHandler
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelValvoroHandler
import gpm.tnt_premier.handheld.presentationlayer.handlers.IChannelHandler
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.misc.DayStartHelper
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelProgram
import gpm.tnt_premier.objects.tvlive.ItemChannel
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.presentationlayer.fragments.SubscriptionDialogFragment
import gpm.tnt_premier.presentationlayer.handlers.orientation.DeviceOrientation
import gpm.tnt_premier.presentationlayer.handlers.orientation.Landscape
import gpm.tnt_premier.presentationlayer.handlers.orientation.LandscapeReverse
import gpm.tnt_premier.presentationlayer.handlers.orientation.OrientationHandler
import gpm.tnt_premier.presentationlayer.handlers.orientation.Portrait
import gpm.tnt_premier.presentationlayer.handlers.orientation.PortraitReverse
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel
import one.premier.handheld.util.addSystemBottomPadding
import one.premier.logger.Logger
import one.premier.video.presentationlayer.models.ChannelViewModel

/**
 * Acts as the listener for the player handler and for the SMS-auth, transformer and subscription
 * dialogs. Dialog results are passed on only when the current handler implements the matching
 * listener.
 */
class ChannelFragment : AbstractFragment<ChannelFragment.Holder>() ,
    IChannelHandler.IListener,
    SmsAuthDialogFragment.IListener,
    AbstractTransformerDialog.IListener ,
    SubscriptionDialogFragment.IListener {

    companion object {
        const val TAG = "TvDetailFragment"
        /**
         * Argument keys read back by data(). Both values are stored as Serializable.
         */
        const val EXTRA_INIT_CHANNEL = "EXTRAS.channel"
        const val EXTRA_INIT_PROGRAM = "EXTRAS.program"

        val logger = Logger.createLogger(TAG)

        /**
         * A null initData stores two null values, so data() returns null and setData(ItemChannel?,
         * Int?) loads nothing.
         */
        fun newInstance(initData: ItemChannel?): ChannelFragment {
            return ChannelFragment().apply {
                arguments = bundleOf(
                    EXTRA_INIT_CHANNEL to initData?.info,
                    EXTRA_INIT_PROGRAM to initData?.program
                )
            }
        }

    }

    /**
     * Orientation the screen was in before the latest change. It is set in onViewCreated and is
     * not updated while in picture-in-picture, so it keeps the orientation from before entering
     * that mode.
     */
    private var lastOrientation: Int? = null
    /**
     * Last seen profile id, compared with each profileIdState emission to detect a real profile
     * switch.
     */
    var cachedProfileId: String? = null

    var binder: ContentTvChannelBinding? = null
    /**
     * Throws if called before onCreateView has set binder.
     */
    fun requireBinder(): ContentTvChannelBinding = binder!!

    val viewModel: ChannelViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()
    val promoViewModel: PromoCodeViewModel by viewModels()
    val upsellViewModel: UpsellPromocodeViewModel by viewModels()
    val playerViewModel: PlayerViewModel by viewModels()

    /**
     * Lazy because requireContext() needs the fragment to be attached.
     */
    val errorHandler: ErrorHandlerImpl by lazy { ErrorHandlerImpl(AppResourceManager(requireContext())) }

    /**
     * Its enabled flag is switched off in onPause and while a dialog is shown, and back on in
     * onResume and on dialog dismissal.
     */
    val orientationHandler: OrientationHandler by lazy { OrientationHandler(requireContext()) }

    /**
     * Locks the activity to the given orientation. The lock lasts until onResume sets
     * SCREEN_ORIENTATION_SENSOR again.
     */
    override fun changeDeviceOrientation(value: DeviceOrientation) {
        logger.message("changeDeviceOrientation($value)")
        activity?.requestedOrientation = when (value) {
            Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            PortraitReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            LandscapeReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
    }

    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * created. Only RESULT_OK resumes the player. Any other result leaves it as it was.
     */
    val settingsResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK)
            requireHolder().resume()
    }

    val tvScheduleAdapter: TvScheduleAdapter by lazy { TvScheduleAdapter() }

    /**
     * Rebuilds the channel item from the arguments. The as? casts turn a missing or mistyped value
     * into null. A null channel gives null, while a null program still yields an item with no
     * program.
     */
    fun data(): ItemChannel? {
        val channel = arguments?.getSerializable(EXTRA_INIT_CHANNEL) as? Channel
        val program = arguments?.getSerializable(EXTRA_INIT_PROGRAM) as? ChannelProgram
        return channel?.let { ItemChannel(it, program) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binder = ContentTvChannelBinding.inflate(inflater, container, false)
        return requireBinder().root
    }

    /**
     * Holder's init block reads binder, so the holder must be created after onCreateView.
     */
    override fun createHolder(view: View): Holder = Holder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lastOrientation = resources.configuration.orientation
        cachedProfileId = accountViewModel.profileId()

        // Holds the player before finishing the activity, so playback stops before the screen goes
        // away.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getHolder()?.hold()
            requireActivity().finish()
        }

        // Every new day-start value sends the channel to the view model again, so schedule day
        // boundaries follow the account setting.
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModel.dayStartMinutes().collect { dayStartMinutes ->
                requireHolder().setData(data(), dayStartMinutes)
            }
        }

        // On Success the toolbar text is updated and a new player handler replaces the old one.
        // The video container is shown only in Success and hidden in Pending and Fail.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Pending -> {
                    requireBinder().processingView.pending()
                }
                is Fail -> {
                    requireBinder().processingView.message(state.error)
                }
                is Success -> {
                    requireBinder().processingView.hide()
                    requireHolder().setData(state.result)
                    requireHolder().initPLayerHandler(state.result)
                }
            }

            requireBinder().videoContainer.isVisible = state is Success
        }

        // Drives only the schedule area. A failure here does not hide the player.
        viewModel.stateProgram().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Pending -> {
                    requireBinder().guideProcessingView.pending()
                }
                is Fail -> {
                    requireBinder().guideProcessingView.message(state.error)
                }
                is Success -> {
                    requireBinder().guideProcessingView.hide()
                    requireHolder().updateGuide(state.result)
                }
            }
        }

        // The holder is read once here. The orientation observer keeps using this instance.
        val holder = requireHolder()
        orientationHandler.state().observe(viewLifecycleOwner) { holder.handleNewDeviceOrientation(it) }

        // An emission equal to the cached id is ignored. On a real change in picture-in-picture
        // mode the activity is finished. isInPictureInPictureMode is only called on Android N and
        // above.
        collectState(accountViewModel.profileIdState()) {
            if(cachedProfileId == it) return@collectState
            cachedProfileId = it
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requireActivity().isInPictureInPictureMode) {
                requireActivity().finish()
            }
        }

        // Posted so that videoContainer has been measured before its height is read.
        view.post { requireHolder().updateListHeightAndOffset() }

        // Pads the list by the system bottom inset, when binder is set.
        binder?.recyclerView?.let { view.addSystemBottomPadding(it) }
    }

    /**
     * Clears the picture-in-picture flag in PlayerViewModel when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerViewModel.setPipNotActive()
    }

    /**
     * Full screen asks for Landscape, and leaving it asks for Portrait.
     */
    override fun onFullscreenClicked(isFullscreen: Boolean) {
        val orientation = if (isFullscreen) Landscape else Portrait
        changeDeviceOrientation(orientation)
    }

    override fun onDialogCreated() {
        orientationHandler.enabled = false
    }

    /**
     * Re-enables orientation tracking, which onDialogCreated turned off, then passes the result to
     * the handler.
     */
    override fun onDismissDialog(dialog: SubscriptionDialogFragment, dismissReason: Int) {
        orientationHandler.enabled = true
        val playerHandler = requireHolder().playerHandler
        if (playerHandler is SubscriptionDialogFragment.IListener)
            playerHandler.onDismissDialog(dialog, dismissReason)
    }

    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        val playerHandler = requireHolder().playerHandler
        if (playerHandler is SmsAuthDialogFragment.IListener)
            playerHandler.onAuthorizationCompleted(dialog, result)
    }

    /**
     * Example: lastOrientation is portrait and the device turns to landscape. The handler gets an
     * event with oldValue = portrait, then handleNewConfiguration hides the system controls. With
     * no holder the method returns before lastOrientation is updated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val holder = getHolder() ?: return

        val oldValue = lastOrientation
        val newValue = newConfig.orientation
        if (oldValue != null) {
            holder.playerHandler?.sendEventByOrientation(
                oldValue = oldValue,
                isInPipMode = AbstractVideoHandler.isInPipMode(this),
                isFullScreen = holder.isFullScreen()
            )
            holder.handleNewConfiguration(newConfig)
        }

        // Inside picture-in-picture the stored orientation is kept, so leaving that mode can
        // report the orientation from before it.
        if (!AbstractVideoHandler.isInPipMode(this))
            lastOrientation = newValue
    }

    /**
     * Reloads the schedule for the selected tab, with 0 when none has been selected, using the
     * given timezone list.
     */
    override fun onOrbitChanged(timezone: List<String>) {
        viewModel.loadSchedule(requireHolder().currentTab ?: 0, timezone)
    }

    override fun openSettings() {
        settingsResultLauncher.launch(SettingsActivityCompose.newIntent(requireContext(), OpenMode.FromProfile))
    }

    /**
     * The snackbar action opens the general system settings screen.
     */
    override fun needPipPermission() {
        requireBinder().coordinatorLayout.showSnackBar(
            message = R.string.pip_disabled_snackbar_message,
            actionName = R.string.pip_enable_snackbar_action,
            onActionClick = { startActivity(Intent(Settings.ACTION_SETTINGS)) }
        )
    }

    override fun onPause() {
        super.onPause()
        orientationHandler.enabled = false
    }

    override fun onResume() {
        super.onResume()
        orientationHandler.enabled = true

        // Releases any lock set by changeDeviceOrientation, so the sensor decides orientation
        // again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * The handler gets the mode change together with the pre-PiP orientation. The holder and
     * PlayerViewModel are then updated to the new mode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        val holder = requireHolder()
        val lastOrientation = this.lastOrientation
        if (lastOrientation != null) {
            holder.playerHandler?.onPictureInPictureModeChanged(
                isInPictureInPictureMode = isInPictureInPictureMode,
                lastOrientation = lastOrientation,
                isFullScreen = holder.isFullScreen()
            )
        }
        holder.setPipState(isInPictureInPictureMode)

        if (isInPictureInPictureMode) {
            playerViewModel.setPipActive()
        } else if (!isInPictureInPictureMode) {
            playerViewModel.setPipNotActive()
        }
    }

    /**
     * Only when the activity is finishing does the handler get a forced orientation event, and
     * this happens before super.onStop().
     */
    override fun onStop() {
        val holder = requireHolder()
        if (requireActivity().isFinishing) {
            val lastOrientation = this.lastOrientation
            if (lastOrientation != null) {
                holder.playerHandler?.sendEventByOrientation(
                    oldValue = lastOrientation,
                    isInPipMode = AbstractVideoHandler.isInPipMode(this),
                    isFullScreen = holder.isFullScreen(),
                    forceAction = true
                )
            }
        }
        super.onStop()
    }

    /**
     * View-side helper bound to the fragment's binder. It owns the current player handler and the
     * selected schedule tab.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        /**
         * Starts at -1, a value a measured height is never expected to take, so the first
         * heightListener run always requests a layout.
         */
        private var behaviorOffset: Int = -1
        /**
         * Saved at construction so that setSystemControlsVisible(true) can put it back after full
         * screen has removed it.
         */
        val behavior: CoordinatorLayout.Behavior<*>? =
            (requireBinder().videoContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior

        // Re-lays out the schedule list once the player height has changed
        private val heightListener = Runnable {
            // Layout is only requested when the height differs from the last recorded value, so
            // repeated posts without a change do nothing.
            val height = requireBinder().videoContainer.height
            if (behaviorOffset != height) {
                behaviorOffset = height
                requireBinder().recyclerView.requestLayout()
            }
        }
        /**
         * Replaced on each successful channel load and destroyed together with the holder.
         */
        var playerHandler: IChannelHandler? = null
        /**
         * Null until a tab is selected. Every reader treats null as tab 0.
         */
        var currentTab: Int? = null

        override fun destroy() {
            super.destroy()
            playerHandler?.destroy()
        }

        fun hold() {
            playerHandler?.hold()
        }

        fun resume() {
            playerHandler?.resume()
        }

        fun scrollToCurrentProgram() {
            // Only the first tab scrolls to the view model's current program index. Other tabs
            // stay where the tab listener put them.
            if ((currentTab ?: 0) == 0) {
                val index = viewModel.getCurrentProgramIndex()
                requireBinder().recyclerView.scrollToPosition(index)
            }
        }

        fun handleNewDeviceOrientation(value: DeviceOrientation) {
            playerHandler?.handleNewDeviceOrientation(value)
        }

        fun setPipState(inPictureInPictureMode: Boolean) {
            playerHandler?.setPipState(inPictureInPictureMode)
        }

        fun isFullScreen(): Boolean {
            // False when there is no handler.
            return playerHandler?.isFullscreen() == true
        }

        /**
         * The handler class follows channelInfo.valvoro. Only the Uma handler gets the promo and
         * upsell view models.
         */
        fun initPLayerHandler(channelInfo: ItemChannelInfo) {
            val holder = requireHolder()
            val newHandler = if (channelInfo.valvoro) {
                ChannelValvoroHandler(
                    fragment = this@ChannelFragment,
                    viewModel = playerViewModel,
                    vPlayerContainerId = requireBinder().vPlayerContainer.id,
                    vPlayerProcessing = requireBinder().vPlayerProcessing,
                )
            } else {
                ChannelUmaHandler(
                    fragment = this@ChannelFragment,
                    viewModel = playerViewModel,
                    promoViewModel = promoViewModel,
                    upsellPromoViewModel = upsellViewModel,
                    vPlayerContainerId = requireBinder().vPlayerContainer.id,
                    vPlayerProcessing = requireBinder().vPlayerProcessing
                )
            }
            // The previous handler is destroyed before it is replaced, so two players never stay
            // bound to the same container.
            holder.playerHandler?.destroy()
            holder.playerHandler = newHandler
            // The handler type depends on channelInfo.valvoro. The content id comes from videoId
            // before initialize is called.
            playerHandler?.apply {
                setContentType("")
                setContentId(channelInfo.videoId)
                initialize(channelInfo)
            }
        }

        /**
         * A null dayStartMinutes counts as 0. The valvoro_type string is passed both to
         * ItemChannelInfo.create and to the view model.
         */
        fun setData(itemChannel: ItemChannel?, dayStartMinutes: Int?) {
            itemChannel?.let {
                val type = getString(R.string.valvoro_type)
                viewModel.setData(ItemChannelInfo.create(it.info, type), dayStartMinutes ?: 0, type)
            }
        }

        /**
         * Program title and subtitle change only when currentProgram exists. Otherwise the
         * previous text stays, while the toolbar title is always updated.
         */
        fun setData(itemChannel: ItemChannelInfo?) {
            itemChannel?.let { it ->
                requireBinder().apply {
                    it.currentProgram?.let {
                        programTitle.text = it.title
                        programSubtitle.text = it.description
                    }
                    toolbar.title = it.name
                }
            }
        }

        fun setGuideVisible(guideIsVisible: Boolean) {
            requireBinder().apply {
                // Exactly one of the empty label and the list is visible.
                emptyScheduleLabel.isVisible = !guideIsVisible
                recyclerView.isVisible = guideIsVisible
            }
        }

        fun updateGuide(result: List<ChannelProgram>) {
            setGuideVisible(guideIsVisible = result.isNotEmpty())
            // The scroll runs in the submitList callback, after the new list is committed, so the
            // index refers to the new items.
            tvScheduleAdapter.submitList(result) { scrollToCurrentProgram() }
        }

        /**
         * Selecting a tab stores its position, jumps to the top and loads that day with an empty
         * time list. Reselecting only jumps to the top.
         */
        private val onTabClickListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentTab = tab?.position
                requireBinder().recyclerView.scrollToPosition(0)
                viewModel.loadSchedule(tab?.position ?: 0, arrayListOf())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateListHeightAndOffset()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                requireBinder().recyclerView.scrollToPosition(0)
            }
        }

        /**
         * Example: visible = false restores the full-screen layout. The scroll behaviour is
         * removed, the aspect ratio is cleared and the player bottom is pinned to the parent so it
         * fills the container. visible = true puts back the saved behaviour and the ratio
         * resource, and unsets the bottom link. The ConstraintSet is cloned from the current
         * container, so only these constraints change.
         */
        fun setSystemControlsVisible(visible: Boolean) {
            activity?.setSystemUiVisible(visible)
            requireBinder().appBar.show(visible)
            ConstraintSet().apply {
                clone(requireBinder().videoContainer)
                when {
                    visible -> {
                        (requireBinder().videoContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
                        setDimensionRatio(R.id.vPlayerContainer, getString(R.string.video_details_player_ratio))
                        connect(R.id.vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
                    }
                    !visible -> {
                        (requireBinder().videoContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
                        setDimensionRatio(R.id.vPlayerContainer, null)
                        connect(R.id.vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }
            }.applyTo(requireBinder().videoContainer)
            requireBinder().recyclerView.show(visible)
        }

        fun updateListHeightAndOffset() {
            with(requireBinder()) {
                // Removing the pending runnable first means several calls in a row collapse into
                // one posted height check.
                videoContainer.removeCallbacks(heightListener)
                videoContainer.post(heightListener)
            }
        }

        fun handleNewConfiguration(newConfig: Configuration) {
            // Landscape means full screen, so the system controls, app bar and list are hidden.
            // The handler's full-screen state is only set while the fragment is attached.
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (activity != null)
                playerHandler?.setFullScreenState(isLandscape)
            this.setSystemControlsVisible(!isLandscape)
        }


        /**
         * Runs when the holder is created, so binder must already be inflated.
         */
        init {
            with(requireBinder()) {
                recyclerView.apply {
                    adapter = tvScheduleAdapter
                    layoutManager = LinearLayoutManager(context)
                }

                tabLayout.apply {
                    addOnTabSelectedListener(onTabClickListener)
                }

                (videoContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
                    if (it is AppBarLayoutChildScrollBehavior) {
                        it.setViewForScroll(listOf(recyclerView, previewContainer))
                    }
                }

                toolbar.setNavigationOnClickListener {
                    getHolder()?.hold()
                    requireActivity().onBackPressed()
                }
                // Retrying after a schedule error reloads the current tab with an empty time list.
                guideProcessingView.setErrorHandler(errorHandler) {
                    viewModel.loadSchedule(currentTab = requireHolder().currentTab ?: 0, time = arrayListOf())
                }
                // Retrying after a channel error takes one current day-start value and loads the
                // channel again.
                processingView.setErrorHandler(errorHandler) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        requireHolder().setData(data(), accountViewModel.dayStartMinutes().first())
                    }
                }
            }
        }
    }

    /**
     * Builds three labels: the fixed strings for the first two entries, then a weekday name from
     * week_days for the third.
     */
    fun daysList(dayStartMinutes: Int?): List<String> {
        val currDayStart = DayStartHelper(dayStartMinutes ?: 0).getCurrDayStart()
        val c = Calendar.getInstance().also {
            it.time = currDayStart
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Monday gives 0, and Sunday gives -1,
        // because Kotlin's % keeps the sign of the dividend.
        val day = (c.get(Calendar.DAY_OF_WEEK) - 2) % 7
        val daysList = resources.getStringArray(R.array.week_days)

        return (0..2).map {
            when (it) {
                0 -> getString(R.string.tv_detail_day_this)
                1 -> getString(R.string.tv_detail_day_next1)
                else -> {
                    // it + day stays within 1..7, so the index is in 0..6. Example: Monday gives
                    // (2 + 0) % 7 = 2, Sunday gives (2 - 1) % 7 = 1, and Saturday gives (2 + 5) %
                    // 7 = 0.
                    val position = (it + day) % 7
                    daysList[position]
                }
            }
        }
    }
}
