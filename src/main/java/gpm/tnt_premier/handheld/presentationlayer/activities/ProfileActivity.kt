/*
 * Hosts the profile screens for creating, editing and selecting a profile in one fragment
 * container, choosing the first screen from the open mode and arguments stored in the launching
 * intent. Fragments call back into the activity through the listener interfaces it implements, and
 * each callback either swaps the visible fragment through showFragment or hands the work to
 * AccountViewModel. Selecting a profile goes through the view model, which may ask for a child PIN
 * first. The PIN answer comes back as a fragment result and is passed to the view model again. The
 * activity finishes when a selection succeeds or the profile list arrives as a Success with a null
 * result.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ActivityProfileManagerBinding
import gpm.tnt_premier.domain.entity.error.ErrorNetworkConnection
import gpm.tnt_premier.feature.analytics.events.profile.mobile.add.ProfileAddContinueClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.add.ProfileAddSuccessEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemAddClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemClickEvent
import gpm.tnt_premier.featureBase.ui.activities.BaseViewBindingActivity
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileSelectFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.ChangeProfileWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.CreateProfileNotificationFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.RecoveryPinWarningFragment
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenArgs
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.showSingleDialog
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import java.net.UnknownHostException

/**
 * Acts as the listener for every profile fragment it shows, so those fragments report user actions
 * here instead of navigating by themselves.
 */
class ProfileActivity :
    BaseViewBindingActivity<ActivityProfileManagerBinding>(),
    ProfileCreateFragmentCompose.ProfileCreateListener,
    ProfileSelectFragment.ProfileSelectListener,
    CreateProfileNotificationFragment.CreateProfileNotificationListener,
    RecoveryPinWarningFragment.RecoveryPinWarningListener,
    ChangeProfileWarningFragment.IListener
{
    companion object {
        /**
         * Stores the mode and optional args under the keys that onCreate reads and then removes.
         * Only the Edit mode reads args, so other modes can leave them null.
         */
        fun newIntent(context: Context, mode: ProfileOpenMode, args: ProfileOpenArgs? = null) = Intent(context, ProfileActivity::class.java)
            .putExtra("profile_open_mode", mode)
            .putExtra("profile_open_args", args)

        fun newSelectProfileIntent(context: Context) = newIntent(context, ProfileOpenMode.Select)
    }

    //region Properties

    protected val errorHandler: ErrorHandlerImpl by lazy {
        // Lazy, so the handler and its resource manager are only built when an error message is
        // first needed.
        ErrorHandlerImpl(AppResourceManager(this))
    }

    // Used in this file only to answer isChildProfile for the create fragment.
    protected val profileComposeViewModel: ProfileComposeViewModel by viewModels()

    private val accountViewModel: AccountViewModel by viewModels()

    //endregion

    //region Activity

    override fun createViewBinder(inflater: LayoutInflater): ActivityProfileManagerBinding = ActivityProfileManagerBinding.inflate(inflater)

    //endregion

    //region ProfileCreateListener

    override fun onAddProfilePressed() {
        ProfileSelectListItemAddClickEvent().send()
        // Opens the create form with false, while the Create open mode in onCreate passes true.
        showFragment(ProfileCreateFragmentCompose.newInstance(false))
    }

    override fun isChildProfile(): Boolean {
        return profileComposeViewModel.isChild()
    }

    //endregion

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The visible fragment gets the first chance to consume back. Default handling runs only
        // when the fragment doesn't implement BackButtonListener or returns false.
        if ((fragment as? BackButtonListener)?.onBackPressed() == true) return
        super.onBackPressed()
    }

    //region Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_profile_back)
            setDisplayShowTitleEnabled(false)
        }
        // Only a Success whose result is null closes the screen. Loading states, errors and
        // non-null lists are ignored here.
        accountViewModel.profiles().observe(this) { profiles ->
            if (profiles is Success && profiles.result == null) finish()
        }
        // Both extras are read with safe casts, so a missing or mismatched extra becomes null and
        // no first screen is shown.
        val openMode = intent?.getSerializableExtra("profile_open_mode") as? ProfileOpenMode
        val openArgs = intent?.getSerializableExtra("profile_open_args") as? ProfileOpenArgs
        val fragment =
            when(openMode) {
                ProfileOpenMode.Create -> ProfileCreateFragmentCompose.newInstance(true)
                // Edit without EditProfileArgs yields null, so no fragment is shown. A child
                // profile gets the kids editor only when the current profile is also a child. An
                // adult editing a child gets the regular editor, the same rule as
                // onProfilePressed.
                ProfileOpenMode.Edit -> (openArgs as? EditProfileArgs)
                    ?.let { openData ->
                        if (!openData.profile.isChild) ProfileEditFragmentCompose.newInstance(openData) else {
                            if (accountViewModel.isCurrentProfileChild()) {
                                ProfileEditKidsFragmentCompose.newInstance(openData)
                            } else {
                                ProfileEditFragmentCompose.newInstance(openData)
                            }
                        }
                    }
                ProfileOpenMode.Select -> ProfileSelectFragment.newInstance(false, true)
                ProfileOpenMode.SelectOrEdit -> ProfileSelectFragment.newInstance(true)
                ProfileOpenMode.SelectWithWarning -> ChangeProfileWarningFragment()
                null -> null
            }
        // The first screen has nothing behind it, so showFragment adds it without a back stack
        // entry.
        if (fragment != null) showFragment(fragment)
        // Clearing the extras after use means later reads of this intent in the same instance find
        // no mode or args.
        intent?.removeExtra("profile_open_mode")
        intent?.removeExtra("profile_open_args")
        // The dialog's Profile is read from the bundle under the request key itself, so the dialog
        // must store it under that same string. A missing or non-Profile value is ignored.
        supportFragmentManager.setFragmentResultListener("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT", this) { requestKey, bundle ->
            val profile = bundle[requestKey] as? Profile
            if (profile != null) {
                accountViewModel.onChildPinConfirmed(
                    profile = profile,
                    callback = ChildPinConfirmedCallback(this, profile),
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through the same back logic, so fragments can intercept it
        // too.
        onBackPressed()
        return true
    }

    //endregion

    //region CreateProfileNotificationListener

    override fun onProfileCreateNotificationNextPressed() {
        ProfileAddContinueClickEvent().send()
        // Shows the up arrow again, which onProfileCreated hid for the confirmation screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After confirming creation, the flow moves on to the profile list with a back stack
        // entry. The confirmation screen stays behind it.
        showFragment(ProfileSelectFragment.newInstance(false))
    }

    //endregion

    //region ProfileSelectListener

    override fun openProfileSelectMainFragment() {
        showFragment(ProfileSelectFragment.newInstance(false, null, true))
    }

    // ChangeProfile and GoToSettings reuse the same select-fragment variants that the Select and
    // SelectOrEdit open modes use. Logout is left to the view model, and the screen doesn't change
    // here.
    override fun onRecoverPinButtonPressed(type: RecoveryType) {
        when (type) {
            // change profile
            RecoveryType.ChangeProfile -> showFragment(ProfileSelectFragment.newInstance(false, true))
            // go to settings
            RecoveryType.GoToSettings -> showFragment(ProfileSelectFragment.newInstance(true))
            // logout
            RecoveryType.Logout -> accountViewModel.logout()
        }
    }

    override fun onProfileCreated(name: String, restriction: String?) {
        // The success event is sent only when a restriction is given. A null restriction still
        // shows the confirmation.
        restriction?.let {
            ProfileAddSuccessEvent(it).send()
        }
        // Hides the up arrow on the confirmation screen until the next button brings it back.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        showFragment(CreateProfileNotificationFragment.newInstance(name))
    }

    // With isForSettings, a tap opens an editor using the same child/adult rule as the Edit mode.
    // Otherwise the tap selects the profile.
    override fun onProfilePressed(profile: Profile, isForSettings: Boolean) {
        if (isForSettings) {
            showFragment(if (!profile.isChild) {
                ProfileEditFragmentCompose.newInstance(EditProfileArgs(profile))
            } else {
                if (accountViewModel.isCurrentProfileChild()) {
                    ProfileEditKidsFragmentCompose.newInstance(EditProfileArgs(profile))
                } else {
                    ProfileEditFragmentCompose.newInstance(EditProfileArgs(profile))
                }
            })
        } else {
            // The callback's first value is not used. The PIN check runs before the error check,
            // so a PIN request shows the dialog and stops the handling even if an error is also
            // present.
            accountViewModel.onSelectProfile(profile) { _, requirePinConfirmation, error ->
                if (requirePinConfirmation) {
                    showSingleDialog(
                        fragment = ChildPinProfileExitDialogFragment.newInstance(profile = profile),
                        fragmentManager = supportFragmentManager,
                        tag = "ChildPinProfileExitDialogFragment",
                    )
                    return@onSelectProfile
                }
                if (error != null) {
                    toast(errorHandler.handleWithMessage(
                        error = if (error is UnknownHostException) ErrorNetworkConnection() else error,
                    )!!)
                } else {
                    ProfileSelectListItemClickEvent(profile.restriction).send()
                    // The caller gets RESULT_OK only on a successful selection. On an error the
                    // activity stays open with a toast.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    //endregion

    //region Etc

    @Suppress("DEPRECATION")
    private fun showFragment(fragment: Fragment) {
        // Every screen after the first is pushed onto the back stack, so back returns to the
        // previous one and closes the activity from the first. The tag
        // is the fragment's simple class name. commitAllowingStateLoss lets callbacks that arrive
        // after state is saved still switch screens, at the cost of possibly losing that
        // transaction on restore.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            .apply { if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) addToBackStack(null) }
            .replace(R.id.fragment_container, fragment, fragment::class.java.simpleName)
            .setReorderingAllowed(true)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitAllowingStateLoss()
    }

    //endregion
}
