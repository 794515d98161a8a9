/*
 * Hosts the profile-management flow in one fragment container, driven by an open mode, optional
 * arguments and a flag taken from the launching intent. On creation it checks authorization: an
 * unauthorized user first gets an SMS authorization dialog, whose callback either reruns the same
 * routing or closes the activity. The listener interfaces it implements receive callbacks from the
 * hosted fragments and dialogs. Each callback answers by swapping in the next screen through
 * replaceFragment, sending an analytics event or handing the work to AccountViewModel. Two
 * fragment-result keys let dialogs route back, and in the CreateByDeepLink mode both lead to the
 * selection screen restricted to the main profile.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presentationlayer.misc.addSystemBarsPadding
import gpm.tnt_premier.databinding.ActivityProfileManagerBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.add.ProfileAddContinueClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.add.ProfileAddSuccessEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemAddClickEvent
import gpm.tnt_premier.features.deeplink.impl.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileSelectFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.ChangeProfileWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.CreateProfileNotificationFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.RecoveryPinWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenArgs
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import valvovia.ManageProfilesResultListener
import valvovia.ProfileSelectionHandler

/**
 * Meant to be started through the companion's newIntent or newSelectProfileIntent, which write the
 * extras read by the lazy properties below.
 */
class ManageProfilesActivity : AbstractActivity(),
    ProfileCreateFragmentCompose.ProfileCreateListener,
    ProfileSelectFragment.ProfileSelectListener,
    CreateProfileNotificationFragment.CreateProfileNotificationListener,
    RecoveryPinWarningFragment.RecoveryPinWarningListener,
    SmsAuthDialogFragment.IListener,
    ChangeProfileWarningFragment.IListener {

    /**
     * Both are resolved lazily from the global Koin container on first use, which happens in
     * onCreate.
     */
    private val downloadsAppScreenRouter by KoinJavaComponent.getKoin().inject<DownloadsAppScreenRouter>()
    private val snackbarManager by KoinJavaComponent.getKoin().inject<SnackbarManager>()

    /**
     * Inflated on first access, which is setContentView in onCreate, so the container exists
     * before any fragment transaction.
     */
    private val binding by lazy { ActivityProfileManagerBinding.inflate(layoutInflater) }

    /**
     * Looked up by its named qualifier, so another IErrorHandler binding under a different name is
     * not picked up here.
     */
    val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>(
        qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"),
    )
    /**
     * Activity-scoped view models, kept across configuration changes.
     */
    private val profileComposeViewModel: ProfileComposeViewModel by viewModels<ProfileComposeViewModel>()
    /**
     * Defaults to false when the extra is absent; in Select mode it is passed to
     * ProfileSelectFragment both as is and negated.
     */
    private val profileSelectFlag: Boolean by lazy {
        intent.getBooleanExtra(SELECT_PROFILE_IS_CHANGE_TO_MAIL_PROFILE_ONLY_EXTRA, false)
    }
    /**
     * Because this is lazy, the first read caches the value; showModeFragment reads it before
     * removing the extra, so the later checks in the result listeners still see the original mode.
     * The safe cast gives null for a missing or foreign value.
     */
    val mode: ProfileOpenMode? by lazy {
        intent.getSerializableExtra(PROFILE_OPEN_MODE_EXTRA) as? ProfileOpenMode
    }

    /**
     * Null when the extra is absent, including when newIntent was called without args.
     */
    val args: ProfileOpenArgs? by lazy {
        intent.getParcelableExtra<ProfileOpenArgs>(PROFILE_OPEN_ARGS_EXTRA)
    }

    val accountViewModel by viewModels<AccountViewModel>()

    /**
     * Maps the mode to its first screen. For example, Edit with a child profile while the current
     * profile is also a child opens the kids editor; any other Edit case opens the regular editor.
     * Edit without EditProfileArgs, or a null mode, shows nothing, but the extras are still
     * cleared.
     */
    private fun showModeFragment() {
        val mode = mode
        val fragment = when (mode) {
            ProfileOpenMode.Select -> {
                ProfileSelectFragment.newInstance(
                    false,
                    !profileSelectFlag,
                    profileSelectFlag,
                )
            }

            ProfileOpenMode.Create, ProfileOpenMode.CreateByDeepLink -> {
                ProfileCreateFragmentCompose.newInstance(isAfterOnboarding = true)
            }

            ProfileOpenMode.SelectOrEdit -> {
                ProfileSelectFragment.newInstance(true)
            }

            ProfileOpenMode.Edit -> {
                (args as? EditProfileArgs)?.let {
                    if (it.profile.isChild && accountViewModel.isCurrentProfileChild()) {
                        ProfileEditKidsFragmentCompose.newInstance(it)
                    } else {
                        ProfileEditFragmentCompose.newInstance(it)
                    }
                }
            }

            ProfileOpenMode.SelectWithWarning -> {
                ChangeProfileWarningFragment()
            }

            null -> {
                null
            }
        }

        // Removing the extras afterwards means any later read of the intent finds no mode or args.
        fragment?.let { replaceFragment(it) }
        intent?.run {
            removeExtra(PROFILE_OPEN_MODE_EXTRA)
            removeExtra(PROFILE_OPEN_ARGS_EXTRA)
        }
    }
    /**
     * Decides what to show once the user's authorization state is known. A deep-link create from a
     * non-main profile first asks the user to switch profiles. A deep-link create from the main
     * profile reloads the profile list before the create screen. Any other authorized case shows
     * the mode screen directly. Otherwise the SMS dialog is shown, and onAuthorizationCompleted
     * calls this method again.
     */
    private fun routeAfterAuthorization() {
        val authorized = profileComposeViewModel.isAuthorized()
        if (authorized && mode == ProfileOpenMode.CreateByDeepLink) {
            //Текущий профиль не основной
            if (!profileComposeViewModel.isMain()) {
                // Registered before the dialog is shown and bound to this activity's lifecycle, so
                // the dialog's "change_profile_result" leads to the main-profile-only selection
                // list.
                supportFragmentManager.setFragmentResultListener(
                    "change_profile_result",
                    this
                ) { _, bundle ->
                    if (mode == ProfileOpenMode.CreateByDeepLink) {
                        openProfileSelectMainFragment()
                    }
                }
                val contentUnavailableDialog = ContentUnavailableDialog.newInstance(
                    getString(R.string.create_profile_need_to_change_dialog_title),
                    true
                )
                contentUnavailableDialog.show(
                    supportFragmentManager,
                    "ContentUnavailableDialog"
                )

            } else {
                // The create screen is shown only from the callback, after the list has loaded.
                profileComposeViewModel.getProfileList {
                    showModeFragment()
                }
            }
        } else if (authorized) {
            showModeFragment()
        } else {
            SmsAuthDialogFragment.newInstance().showSingleDialog(
                supportFragmentManager,
                "SmsAuthDialogFragment"
            )
        }
    }

    /**
     * Every screen change goes through here. Each screen after the first is added to the back
     * stack, so back returns to the previous screen and closes the activity from the first. The
     * fragment's simple class name is its tag.
     */
    private fun replaceFragment(fragment: Fragment) {
        // The state-loss-tolerant commit lets this run from asynchronous callbacks such as
        // getProfileList even after the activity has saved its state, at the cost of that
        // transaction not being restored.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                ru.evtatia.sdk.auth.R.anim.slide_in_left,
                ru.evtatia.sdk.auth.R.anim.slide_out_left,
                ru.evtatia.sdk.auth.R.anim.slide_in_right,
                ru.evtatia.sdk.auth.R.anim.slide_out_right
            )
            .apply { if (supportFragmentManager.findFragmentById(gpm.tnt_premier.R.id.fragment_container) != null) addToBackStack(null) }
            .replace(gpm.tnt_premier.R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .setReorderingAllowed(true)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitAllowingStateLoss()
    }

    /**
     * The create screen opened from the list passes isAfterOnboarding false, unlike the Create
     * modes handled in showModeFragment.
     */
    override fun onAddProfilePressed() {
        ProfileSelectListItemAddClickEvent().send()
        replaceFragment(ProfileCreateFragmentCompose.newInstance(isAfterOnboarding = false))
    }

    /**
     * Callback of the SMS dialog opened by routeAfterAuthorization.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean) {
        if (isAuthSuccess) {
            //Авторизация прошла - продолжаем, иначе закрываем экран
            routeAfterAuthorization()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(gpm.tnt_premier.R.id.fragment_container)
        // A fragment that implements BackButtonListener and returns true has consumed the press;
        // otherwise the default handling pops the back stack or finishes the activity.
        if (fragment is BackButtonListener) {
            val backToCaller = fragment.onBackPressed()

            if (backToCaller) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The content view is set before routing so that replaceFragment finds fragment_container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.addSystemBarsPadding()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(gpm.tnt_premier.R.drawable.ic_profile_back)
            setDisplayShowTitleEnabled(false)
        }
        accountViewModel.profiles().observe(this, Observer { profiles ->
            errorHandler
        })
        routeAfterAuthorization()

        // Result of the child-PIN exit dialog. A deep-link create always ends on the
        // main-profile-only list instead of switching to the confirmed profile.
        supportFragmentManager.setFragmentResultListener(
            "CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT",
            this
        ) { requestKey, bundle ->
            if (mode == ProfileOpenMode.CreateByDeepLink) {
                openProfileSelectMainFragment()
            } else {
                // Any other mode switches to the profile that the dialog confirmed.
                ManageProfilesResultListener(this, 1).onFragmentResult(requestKey, bundle)
            }
        }
        // Attached to the same container id that replaceFragment uses, so its screens share the
        // back stack.
        downloadsAppScreenRouter
            .attachToActivity(this, gpm.tnt_premier.R.id.fragment_container)
        snackbarManager.observe(binding.root, this)
    }

    /**
     * Restores the up button hidden in onProfileCreated, then returns to the regular selection
     * list.
     */
    override fun onProfileCreateNotificationNextPressed() {
        ProfileAddContinueClickEvent().send()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        replaceFragment(ProfileSelectFragment.newInstance(false))
    }

    /**
     * The success event is sent only when a restriction is reported; a null restriction skips
     * analytics but still shows the notification.
     */
    override fun onProfileCreated(name: String, restriction: String?) {
        restriction?.let {
            ProfileAddSuccessEvent(it).send()
        }

        // The up button is hidden on the notification screen, so leaving it goes through its next
        // action.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        replaceFragment(CreateProfileNotificationFragment.newInstance(name))
    }

    override fun onProfilePressed(profile: Profile, isForSettings: Boolean) {
        if (isForSettings) {
            // Same kids-editor rule as the Edit mode in showModeFragment.
            val fragment: Fragment =
                if (profile.isChild && accountViewModel.isCurrentProfileChild()) {
                    ProfileEditKidsFragmentCompose.newInstance(EditProfileArgs(profile))
                } else {
                    ProfileEditFragmentCompose.newInstance(EditProfileArgs(profile))
                }
            replaceFragment(fragment)
        } else {
            // Selecting a profile, as opposed to opening its settings: the handler closes the
            // activity once switched, or asks for the child PIN first.
            accountViewModel.onSelectProfile(profile, ProfileSelectionHandler(profile, this))
        }
    }

    /**
     * Each recovery choice leads somewhere different: the settings list, a logout, or the list for
     * changing profiles.
     */
    override fun onRecoverPinButtonPressed(type: RecoveryType) {
        when (type) {
            RecoveryType.GoToSettings -> {
                replaceFragment(ProfileSelectFragment.newInstance(openForSettings = true))
            }

            RecoveryType.Logout -> {
                // No screen change happens here; what follows the logout is left to
                // AccountViewModel.
                accountViewModel.logout()
            }

            RecoveryType.ChangeProfile -> {
                replaceFragment(
                    ProfileSelectFragment.newInstance(
                        false,
                        true
                    )
                )
            }
        }
    }


    /**
     * Sends the toolbar up arrow through the same back logic, including the BackButtonListener
     * check, and always reports it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Shared target of both result listeners in the CreateByDeepLink mode.
     */
    override fun openProfileSelectMainFragment() {
        replaceFragment(
            ProfileSelectFragment.newInstance(
                openForSettings = false,
                isChangeToMainProfileOnly = true
            )
        )
    }

    /**
     * Keys of the intent extras. Only the flag key is public; the mode and args keys are read and
     * cleared only inside this class.
     */
    companion object {
        private const val PROFILE_OPEN_MODE_EXTRA = "profile_open_mode"
        private const val PROFILE_OPEN_ARGS_EXTRA = "profile_open_args"
        const val SELECT_PROFILE_IS_CHANGE_TO_MAIL_PROFILE_ONLY_EXTRA =
            "select_profile_is_change_to_main_profile_only_extra"


        /**
         * The mode is put as a Serializable extra and read back with a safe cast. A null args is
         * put as a null Parcelable, so the args property reads null.
         */
        fun newIntent(
            context: Context,
            mode: ProfileOpenMode,
            isChangeToMainProfileOnly: Boolean = false,
            args: ProfileOpenArgs? = null
        ): Intent =
            Intent(context, ManageProfilesActivity::class.java).apply {
                putExtra(PROFILE_OPEN_MODE_EXTRA, mode)
                putExtra(SELECT_PROFILE_IS_CHANGE_TO_MAIL_PROFILE_ONLY_EXTRA, isChangeToMainProfileOnly)
                putExtra(PROFILE_OPEN_ARGS_EXTRA, args)
            }

        /**
         * Shortcut for Select mode without args; isChangeToMainProfileOnly feeds the
         * profileSelectFlag property.
         */
        fun newSelectProfileIntent(
            context: Context,
            isChangeToMainProfileOnly: Boolean = false
        ): Intent =
            newIntent(
                context,
                ProfileOpenMode.Select,
                isChangeToMainProfileOnly = isChangeToMainProfileOnly
            )
    }
}
