/*
 * Shows the profile tab: a horizontal switcher of account profiles, a list of settings options,
 * and the dialogs for grace period, promo codes, upsell and missing subscriptions.
 * AccountViewModel is shared with the activity, and its profiles and options LiveData drive the
 * Holder's bind, loader and error methods from observers set up in onViewCreated. The Holder is
 * rebuilt with each view, while the adapters and the profile-name state live on the fragment and
 * outlive it. The profile name shown comes from the latest profile result together with a display
 * text collected once per fragment. Start-up arguments can request an SMS auth prompt; they are
 * read once and then removed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.R
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.databinding.ContentTabProfileBinding
import gpm.tnt_premier.featureBase.ui.extensions.put
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.handheld.businesslayer.analytics.events.MineOpen
import gpm.tnt_premier.handheld.presentationlayer.adapters.ProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.ProfileItemAdapter
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.PromoCodeViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.profile.DisplayText
import gpm.tnt_premier.handheld.presentationlayer.navigation.BottomNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.tab.ProfileData
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.systemdata.resources.ResourceManager

import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel
import one.premier.handheld.presentationlayer.activities.SplashActivity
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog
import one.premier.handheld.presentationlayer.models.UpsellPromocodeViewModel
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Acts as the callback target for the SMS auth dialog and both adapters, and delegates image
 * loading to SimpleImageLoaderProvider.
 */
class ProfileFragment :
    AbstractTabFragment<ProfileFragment.Holder, ContentTabProfileBinding>(),
    SmsAuthDialogFragment.IListener,
    ProfileItemAdapter.IListener,
    ProfileAdapter.IListener,
    IImageLoaderProvider by SimpleImageLoaderProvider {
    val resourceManager: ResourceManager by inject()

    val profileRouter: ProfileRouter by inject()

    /**
     * Scoped to the activity, so its profile and options state persists when this fragment's view
     * is recreated; the popup, subscription and grace models below are scoped to this fragment.
     */
    val viewModel: AccountViewModel by activityViewModels()
    val promoPopupViewModel: PromoCodeViewModel by viewModels()
    val upsellPopupViewModel: UpsellPromocodeViewModel by viewModels()
    val noSubscriptionsViewModel: NoSubscriptionsViewModel by viewModels()
    val graceViewModel: GraceViewModel by viewModels()

    /**
     * Both adapters are created once per fragment and attached to each new Holder, so their item
     * counts carry over view recreation and serve as "already shown" flags in showProfileLoader
     * and showError.
     */
    val profilesAdapter: ProfileAdapter by lazy { ProfileAdapter(this) }
    val profileItemAdapter: ProfileItemAdapter by lazy { ProfileItemAdapter(this) }

    /**
     * Built on first access with requireContext, so first use must come while the fragment is
     * attached; the Holder init is the first caller.
     */
    val errorHandler: ErrorHandlerImpl by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    override fun createHolder(view: View): Holder = Holder(view)

    override fun createViewBinder(inflater: LayoutInflater): ContentTabProfileBinding {
        return ContentTabProfileBinding.inflate(inflater)
    }

    /**
     * Whatever the auth result, this reloads profile info, scrolls the tab to the top and re-runs
     * the grace-period check, which may emit a subscription for the dialog collected in
     * onViewCreated.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
        viewModel.updateProfileInfo()
        scrollUp()
        graceViewModel.trigger()
    }

    override fun onDismissDialog(authFinished: Boolean, dialog: SmsAuthDialogFragment) {
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    /**
     * Clears the grace-period value on every pause; the collector in onViewCreated shows a dialog
     * only for a non-null value.
     */
    override fun onPause() {
        super.onPause()

        graceViewModel.clearCurrentSubInGraceState()
    }

    /**
     * Resets the profile state on stop; the profile error view's click listener uses the same
     * call.
     */
    override fun onStop() {
        super.onStop()

        viewModel.resetProfileState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, so returning from the back stack counts again.
        MineOpen.send()

        // A missing tab bar passes null and the collapsing title is set to null.
        requireHolder().bindData(tab()?.bar)

        // Pending shows the profile loader only while the switcher is empty (see
        // showProfileLoader); InvalidData is ignored for profiles.
        viewModel.profiles().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Pending -> requireHolder().showProfileLoader(true)
                is Fail -> requireHolder().showProfileError(result.error)
                is Success -> requireHolder().bindProfile(result.result)
                is InvalidData -> {}
            }
        }
        // Each options emission first resets the pin state to false, then updates the options
        // area; InvalidData restarts the app at the splash screen.
        viewModel.options().observe(viewLifecycleOwner) { result ->
            noSubscriptionsViewModel.updatePinState(false)

            when (result) {
                is Pending -> requireHolder().showLoader(true)
                is Fail -> requireHolder().showError(result.error)
                is Success -> requireHolder().bindOptions(result.result)
                is InvalidData -> {
                    // CLEAR_TASK takes effect only together with NEW_TASK, so both flags make the
                    // splash the only activity in a fresh task.
                    val intent: Intent = SplashActivity.newInstance(requireContext())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }

        // A non-null subscription opens the grace-period dialog under a fixed tag; null values are
        // skipped.
        collectState(graceViewModel.currentSubInGraceState()) { sub ->
            sub?.let {
                GracePeriodDialog.newInstance(it).showSingleDialog(
                    this@ProfileFragment.childFragmentManager,
                    "GracePeriodDialog"
                )
            }
        }

        // LiveData re-delivers its last value to a new observer, so after view recreation Loaded
        // can arrive again; the tag check keeps a second promo dialog from opening on top of the
        // first.
        promoPopupViewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is PromoCodeStates.Loaded -> {
                    if (childFragmentManager.findFragmentByTag("PromocodeDialog") == null) {
                        PromoCodeDialog().show(childFragmentManager, "PromocodeDialog")
                    }
                }

                else -> Unit
            }
        }

        // Same pattern as the promo popup, keyed by the "UPSELL_DIALOG" tag.
        upsellPopupViewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is PromoCodeStates.Loaded -> {
                    if (childFragmentManager.findFragmentByTag("UPSELL_DIALOG") == null) {
                        UpsellDialog().show(childFragmentManager, "UPSELL_DIALOG")
                    }
                }

                else -> Unit
            }
        }

        // When the state is true, the dialog opens and is given openDownloads as its callback.
        collectState(noSubscriptionsViewModel.state()) {
            if (it) {
                NoSubscriptionsDialog(::openDownloads).showSingleDialog(
                    this@ProfileFragment.childFragmentManager,
                    "NoSubscriptionsDialog"
                )
            }
        }

        viewModel.updateRestrictions()

        // Runs only when nothing was saved; the arguments are removed afterwards, so a later view
        // creation cannot prompt again. Example: showAuth true, user not authorized and no dialog
        // with that tag present shows the SMS dialog; an authorized user skips it.
        if (savedInstanceState == null) {
            // The safe cast yields null when the key is missing or holds another type, and
            // showAuth then becomes false.
            val data: ProfileData? = arguments?.getSerializable(ARGS_KEY) as? ProfileData
            val showAuth: Boolean = data?.args?.showAuth == true

            if (showAuth && !viewModel.isAuthorized() && childFragmentManager.findFragmentByTag("SmsAuthDialogFragment") == null) {
                SmsAuthDialogFragment
                    .newInstance("menu_premier")
                    .show(childFragmentManager, "SmsAuthDialogFragment")
            }

            arguments?.remove(ARGS_KEY)
        }

        // Bound to viewLifecycleOwner, so the listener is dropped with the view. Any result under
        // this key opens downloads, but only while the user is still unauthorized.
        childFragmentManager.setFragmentResultListener(
            "authRequestKey",
            viewLifecycleOwner
        ) { _, _ ->
            if (!viewModel.isAuthorized()) {
                openDownloads()
            }
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SuccessRegistrationDialog",
            viewLifecycleOwner
        ) { _, _ ->
            openDownloads()
        }
    }

    override fun onItemToggle(item: SettingsToggleItem, isChecked: Boolean) {

    }

    /**
     * The item's tag is passed as the profile screen key.
     */
    override fun onTargetClicked(item: SettingsTargetItem) {
        appNavigator?.openProfileScreen(item.tag)
    }

    /**
     * Tapping the current profile does nothing. An item whose id is "ADD_PROFILE" launches the
     * profile creation intent, and any other item is handed to the view model to select.
     */
    override fun onProfileClicked(item: Profile) {
        val id = item.id
        val profileId = viewModel.currentProfile()?.id

        if (id == profileId) {
            return
        }

        if (item.id == "ADD_PROFILE") {
            startActivity(profileRouter.getCreateIntent(requireContext()))
        } else {
            viewModel.selectProfile(item)
        }
    }

    fun openDownloads() {
        appNavigator?.openProfileScreen("downloads")
    }

    // On the fragment: the display-text collector (fragment scope) outlives each view's holder.
    private var profileResult: ProfileListEntity? = null
    private var profileDisplayText: DisplayText? = null
    private var displayTextCollected = false

    /**
     * Built for each new view; init wires click handlers and attaches the fragment-level adapters,
     * so it needs the binder to be ready.
     */
    inner class Holder(view: View) : AbstractTabFragment.AbstractTabHolder(view) {
        init {
            requireBinder().apply {
                authorization.setOnClickListener { openDownloads() }

                editProfile.setOnClickListener { }

                profileError.setOnClickListener { viewModel.resetProfileState() }

                optionRecycler.apply {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    adapter = profileItemAdapter
                }

                profileRecycler.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = profilesAdapter

                    // Subtracts the profile item offset from the recycler's current left padding;
                    // this runs once per new view, so the shift does not build up.
                    updatePadding(left = paddingLeft - resources.getDimensionPixelOffset(R.dimen.item_account_profile_offset))
                }

                // The processing view's retry reloads profile info.
                processingView.setErrorHandler(errorHandler) { viewModel.updateProfileInfo() }
            }

            // The header action icon is set only when debug is available; tapping it opens the
            // build info screen.
            val hasDebug = viewModel.hasDebug()
            collapsingHandler.setAction(
                when (hasDebug) {
                    true -> R.drawable.ic_menu_info
                    false -> null
                }
            ) {
                appNavigator?.openProfileScreen(ProfileScreen.BUILD_INFO)
            }
        }

        fun bindData(tab: ProfileConfigResponse.Result.TabBar?) {
            collapsingHandler.setTitle(tab?.title)
        }

        override fun coordinator(): CoordinatorLayout = requireBinder().coordinator

        fun bindOptions(result: List<SettingsTargetItem>) {
            showLoader(false)

            profileItemAdapter.submitList(result)
            requireBinder().scroller.isVisible = true
        }

        /**
         * A null result, or one with no current profile, scrolls to the top and later shows the
         * authorization entry instead of the profile name.
         */
        fun bindProfile(result: ProfileListEntity?) {
            val curProfile = result?.current
            val curProfileExists = curProfile != null
            if (!curProfileExists) scrollUp()

            requireBinder().apply {
                profileLoader.isVisible = false
                profileError.isVisible = false
                profileRecycler.isVisible = true
            }

            profileResult = result
            // The flag is on the fragment, so only one display-text collector is started even
            // though a new Holder is made per view; each new text reapplies the name with the
            // latest result.
            if (!displayTextCollected) {
                displayTextCollected = true
                collectState(viewModel.displayText()) { text ->
                    profileDisplayText = text
                    applyProfileName()
                }
            }
            applyProfileName()

            val profilesList: MutableList<Any> = mutableListOf()

            result?.list
                ?.map { ProfileViewObject(it, result.current.id == it.id) }
                ?.let { profilesList += it }

            // The add-profile stub is appended only when fewer than five profiles are listed and
            // the current one is main. Example: three profiles with a main current one give four
            // items; five profiles give no stub.
            if (profilesList.count() < 5 && result != null && curProfile != null && result.current.isMain) {
                profilesList += ProfileViewObject(
                    Profile.getAddProfileStub(getString(R.string.add_profile)),
                    false
                )
            }

            profilesAdapter.submitList(profilesList)
        }

        /**
         * Authorization and edit-profile are shown in turn, never together; the label uses the
         * current profile's name and falls back to the collected display text.
         */
        private fun applyProfileName() {
            val current = profileResult?.current
            requireBinder().authorization.isVisible = current == null
            requireBinder().editProfile.isVisible = current != null
            requireBinder().editProfile.text = current?.name ?: profileDisplayText
        }

        fun showProfileLoader(value: Boolean) {
            // While profiles are already listed the loader stays hidden, so a refresh keeps the
            // existing switcher on screen.
            val toShow = value && profilesAdapter.itemCount == 0
            requireBinder().apply {
                profilesWrapper.isVisible = true
                profileLoader.isVisible = toShow
                profileError.isVisible = false
                editProfile.isVisible = false
            }
        }

        /**
         * Hides the switcher and shows the error view, whose click resets the profile state.
         */
        fun showProfileError(error: Throwable?) {
            requireBinder().apply {
                profilesWrapper.isVisible = true
                profileLoader.isVisible = false
                profileError.isVisible = true
                editProfile.isVisible = false
                profileRecycler.isVisible = false
            }
        }

        /**
         * While loading, the bottom navigation is locked (only when the activity is a
         * BottomNavigationOwner) and the scroller is hidden behind the processing view.
         */
        fun showLoader(value: Boolean) {
            (activity as? BottomNavigationOwner)?.bottomNavigation?.lockUI(value)

            requireBinder().scroller.isVisible = !value
            when (value) {
                true -> requireBinder().processingView.pending()
                false -> requireBinder().processingView.hide()
            }
        }

        /**
         * A ProfileSelectError shows only a short toast and leaves the options area as it is.
         */
        fun showError(error: Throwable?) {
            showLoader(false)

            requireBinder().apply {
                when (error is AccountViewModel.ProfileSelectError) {
                    true -> {
                        Toast.makeText(requireContext(), R.string.text_profile_select_error, Toast.LENGTH_SHORT).show()
                    }

                    false -> {
                        // The options adapter's item count serves as the "options already shown"
                        // flag. Shown options get a toast, and otherwise the full-screen error with
                        // retry replaces them.
                        val optionsLoaded = profileItemAdapter.itemCount > 0
                        when {
                            optionsLoaded -> {
                                Toast.makeText(requireContext(), errorHandler.handleWithMessage(error), Toast.LENGTH_LONG).show()
                            }

                            else -> {
                                scroller.isVisible = false
                                processingView.message(error)
                            }
                        }
                    }

                }
            }
        }

        /**
         * Scrolls this tab's own scroller to the top before running the base class behaviour.
         */
        override fun scrollUp() {
            requireBinder().scroller.smoothScrollTo(0, 0)
            super.scrollUp()
        }
    }

    companion object {
        const val ARGS_KEY = "argsKey"
        const val TAG = "ProfileFragment"
        const val CONFIRM_LOG_OUT_TAG = "CONFIRM_LOG_OUT_TAG"

        /**
         * Adds the optional ProfileData under ARGS_KEY to the base tab extras; onViewCreated reads
         * it back with getSerializable and removes it after the first creation.
         */
        fun newInstance(tab: ProfileConfigResponse.Result.TabBar, args: ProfileData? = null): Fragment {
            return ProfileFragment().apply {
                arguments = AbstractTabFragment.newExtras(tab).apply {
                    put(ARGS_KEY, args)
                }
            }
        }
    }
}
