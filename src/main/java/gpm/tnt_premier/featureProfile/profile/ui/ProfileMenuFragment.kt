/*
 * Shows the profile menu screen: a horizontal strip of account profiles above a list of settings
 * items, both filled by ProfileMenuPresenter through the ProfileView callbacks. The presenter is
 * injected, then handed to Moxy through providePresenter. Taps on profiles go to ProfileActivity
 * for creating a profile or entering a PIN, or otherwise to the presenter. The currentProfile
 * field is shared state: onCurrentProfileFetched sets it, onProfileSelected reads it, and the
 * logout paths clear it. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, asks the presenter to log out when a PIN screen reports an exit.
 */
package gpm.tnt_premier.featureProfile.profile.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.BottomBarHolder
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.adapters.settings.SettingsAdapter
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.FragmentProfileBinding
import gpm.tnt_premier.featureProfile.profile.models.DisplayText
import gpm.tnt_premier.featureProfile.profile.presenters.ProfileMenuPresenter
import gpm.tnt_premier.featureProfile.profile.presenters.ProfileView
import gpm.tnt_premier.featureProfile.settings.presentation.ProfileActivity
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileAdapter
import gpm.tnt_premier.featureProfile.settings.presentation.profile.ProfileAdapter2
import gpm.tnt_premier.navigation.models.BottomBarFragment
import gpm.tnt_premier.objects.account.Profile

import javax.inject.Inject

import toothpick.config.Module

class ProfileMenuFragment : BaseViewBindingFragment<FragmentProfileBinding>(),
    ProfileView, BottomBarFragment, BaseProfileAdapter.OnProfileSelectListener, InfoBottomDialogFragment.InteractListener {

    /**
     * This field is filled by injection and also marked for Moxy, and providePresenter returns it.
     * Injection must therefore finish before Moxy asks for the presenter, or reading the lateinit
     * field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var menuPresenter: ProfileMenuPresenter

    /**
     * The click lambda reads menuPresenter only when an item is clicked, so building the adapter
     * at construction does not touch the lateinit field.
     */
    private val itemsAdapter = SettingsAdapter({ menuPresenter.onItemClick(it) })

    /**
     * Holds the active profile, so a tap on that same profile does nothing. It is set only from a
     * fetched profile whose id is not empty.
     */
    private var currentProfile: Profile? = null

    /**
     * Read from the fragment arguments, and bound by moduleProvider into the injection scope under
     * the Title name.
     */
    var title: String by argumentDelegate()

    // Binds the fragment title into the injection scope
    private val moduleProvider: (Module) -> Unit = {
        it.bind(String::class.java).withName(Title::class.java).toInstance(title)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentProfileBinding = FragmentProfileBinding.inflate(inflater)

    @ProvidePresenter
    fun providePresenter(): ProfileMenuPresenter = menuPresenter

    //region ProfileView
    @SuppressLint("NotifyDataSetChanged")
    override fun showProfiles(profiles: List<Profile>, currentProfile: Profile?) {
        // Profiles below five get an add-profile stub appended at the end. For example, three
        // profiles give four items with the stub last, while five or more are shown unchanged with
        // no add slot.
        val profileList = if (profiles.size < 5) {
            val addProfileStub = Profile.getAddProfileStub(getString(R.string.add_profile))
            profiles.toMutableList().apply { this.add(addProfileStub) }
        } else {
            profiles
        }
        // A new adapter is built on every call, and the current profile is passed in so the
        // adapter can mark it.
        requireBinder().profileRecycler.adapter = ProfileAdapter2(
            profileList,
            this,
            currentProfile
        )
        requireBinder().profileRecycler.adapter?.notifyDataSetChanged()
    }

    override fun setNeedUpdateProfile(needUpdate: Boolean) {
    }

    /**
     * The profile group and the auth prompt and button are always shown in opposite states.
     */
    override fun setProfileShown(isProfileShown: Boolean) {
        requireBinder().groupProfile.show(isProfileShown)
        requireBinder().tvAuthPrompt.show(!isProfileShown)
        requireBinder().btnAuth.show(!isProfileShown)
    }

    override fun setLogOutVisible(isVisible: Boolean) {
        if (isVisible) {
            requireBinder().profilesTopLayout.visibility = View.VISIBLE
        } else {
            // The removal range is counted from the profile list before that list is replaced with
            // an empty one.
            requireBinder().profilesTopLayout.visibility = View.GONE
            (requireBinder().profileRecycler.adapter as? ProfileAdapter2)?.let {
                it.notifyItemRangeRemoved(0, it.profiles.size)
                it.profiles = emptyList()
            }
            itemsAdapter.clear()
            currentProfile = null
            requireBinder().tvEmail.text = null
        }
    }

    /**
     * UI blocking applies only when the host context implements BottomBarHolder. hideLoader undoes
     * both the blocking and the loader.
     */
    override fun showLoader() {
        (context as? BottomBarHolder)?.blockUi(true)
        requireBinder().loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        // INVISIBLE rather than GONE keeps the loader's layout space.
        requireBinder().loader.visibility = View.INVISIBLE
        (context as? BottomBarHolder)?.blockUi(false)
    }

    override fun showDebugMenuBtn(isShow: Boolean) {
        requireBinder().vDebugMenu.show(isShow)
    }

    override fun showTitle(title: String) {
        requireBinder().toolbar.title = title
    }

    /**
     * A null name leaves the text from earlier in tvEmail.
     */
    override fun showProfile(profileName: String?) {
        setProfileShown(true)
        profileName?.let {
            requireBinder().tvEmail.text = it
        }
    }

    /**
     * The app bar is expanded so the prompt and the login button scroll into view.
     */
    override fun showAuthPrompt(text: DisplayText.Auth) {
        setProfileShown(false)
        requireBinder().tvAuthPrompt.setTextOrHide(text.prompt)
        requireBinder().btnAuth.text = text.login
        requireBinder().appBar.setExpanded(true, true)
    }

    override fun hideAuthButton() {
        requireBinder().btnAuth.visibility = View.GONE
    }

    override fun showError(message: String) = toast(message)

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the whole settings list without item animations.
     */
    override fun setItems(items: List<SettingsTargetItem>) {
        itemsAdapter.replaceNoAnim(items)
    }

    //endregion

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().recyclerView.run {
            layoutManager = LinearLayoutManager(this.context)
            isNestedScrollingEnabled = false
            adapter = itemsAdapter
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().btnAuth.setOnClickListener { onAuthorizationClicked() }
        requireBinder().vDebugMenu.setOnClickListener {
            menuPresenter.onDebugClick()
        }
        requireBinder().editProfileImage.setOnClickListener {
            menuPresenter.onChangeProfileClicked()
        }
    }

    /**
     * pinCodeReceiver is declared further down but is initialised at construction, so it already
     * exists here. It stays registered for the fragment's whole lifetime, not only while the view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { fragmentActivity ->
            LocalBroadcastManager.getInstance(fragmentActivity)
                ?.registerReceiver(pinCodeReceiver, IntentFilter(PIN_ACTION))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let { fragmentActivity ->
            LocalBroadcastManager.getInstance(fragmentActivity)
                ?.unregisterReceiver(pinCodeReceiver)
        }
    }

    fun onAuthorizationClicked() {
        menuPresenter.onLogIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile strip scrolls horizontally and keeps up to five item views cached off
        // screen.
        requireBinder().profileRecycler.run {
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            layoutManager = LinearLayoutManager(this@ProfileMenuFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    override fun onResume() {
        super.onResume()
        menuPresenter.onResume()
    }

    override fun onBottomScreenSelected() {
        menuPresenter.onScreenSelected()
    }

    /**
     * Scrolls the screen back to the top and expands the app bar, then always returns true.
     */
    override fun onBottomScreenRecreate(): Boolean {
        requireBinder().nestedScrollView.smoothScrollTo(0, 0)
        requireBinder().appBar.setExpanded(true, true)
        return true
    }

    /**
     * The moduleProvider argument is ignored and the fragment's own one is used, so every
     * injection through this fragment binds the title.
     */
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    /**
     * Both dialog callbacks forward the dialog tag and its transit data to the presenter
     * unchanged.
     */
    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        menuPresenter.onClickPositiveBtnDialog(tag, transitData)
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        menuPresenter.onClickNegativeBtnDialog(tag, transitData)
    }

    /**
     * Cases in order: the stub id opens profile creation. An id equal to currentProfile's does
     * nothing. A PIN-protected profile shows the loader and opens PIN entry. Any other profile is
     * selected by the presenter. When currentProfile is null, every real profile passes the id
     * check.
     */
    override fun onProfileSelected(profile: Profile) {
        if (profile.id == "ADD_PROFILE") {
            startActivity(ProfileActivity.newCreateProfileIntent(requireContext()))
        } else if (profile.id != currentProfile?.id) {
            if (profile.hasPin) {
                showLoader()
                startActivity(ProfileActivity.newEnterByPinIntent(requireContext(), profile))
            } else {
                menuPresenter.selectProfile(profile)
            }
        }
    }

    private val pinCodeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing SHOULD_EXIT extra counts as false, so only an explicit true triggers
            // logout.
            if (intent?.action == PIN_ACTION &&
                intent.getBooleanExtra(SHOULD_EXIT, false)
            ) {
                menuPresenter.logout()
            }
        }
    }

    override fun clearProfileNameAndIcon() {
        currentProfile = null
    }

    override fun onCurrentProfileFetched(profile: Profile) {
        // An empty id leaves currentProfile unchanged, but the title is still written to tvEmail.
        if (profile.id.isNotEmpty()) {
            this.currentProfile = profile
        }
        requireBinder().tvEmail.text = profile.title
        // Only item views that are currently laid out are found, since findViewByPosition gives
        // null for the others, which mapNotNull drops.
        val indices = 0 until (requireBinder().profileRecycler.layoutManager?.itemCount ?: 0)
        indices.asSequence().mapNotNull {
            requireBinder().profileRecycler.layoutManager?.findViewByPosition(it)
        }.filterIsInstance<gpm.tnt_premier.featureProfile.settings.presentation.profile.ProfileView>().forEach {
            // Each view's tag is matched against the profile id. Only a matching view that was
            // inactive is switched on and becomes the adapter's last focused view.
            if (it.tag != profile.id) {
                it.isActive = false
            } else if (!it.isActive) {
                it.isActive = true
                (requireBinder().profileRecycler.adapter as? ProfileAdapter2)?.setLastFocusView(it)
            }
            // The add-profile stub stays visible only while the fetched profile is the main one.
            if (it.tag == "ADD_PROFILE") {
                it.visibility = if (profile.isMain) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Unlike onProfileSelected, this path opens PIN entry without showing the loader.
     */
    override fun enterByPin(profile: Profile) {
        startActivity(ProfileActivity.newEnterByPinIntent(requireContext(), profile))
    }

    /**
     * PIN_ACTION is the only action pinCodeReceiver accepts, and SHOULD_EXIT names its boolean
     * extra.
     */
    companion object {
        const val PIN_ACTION = "gpm.tnt_premier.featureProfile.profile.ui.PIN_ACTION"
        const val SHOULD_EXIT = "SHOULD_EXIT"
    }
}
