/*
 * Hosts the profile screens in one fragment container, picking the first screen from the intent
 * extras that the companion factories set and then swapping screens as the hosted fragments and
 * dialogs call back through the listener interfaces. Every screen change goes through open, which
 * replaces the container and pushes a back stack entry, so back navigation walks back through
 * those screens. Profile work such as selecting, changing a pin or reading the current profile is
 * passed to presenter. Some presenter callbacks end in close, which sets the result and finishes.
 * The fields isCreatedNotification, editMarker and type are state that onBackPressed reads to
 * decide whether back pops a screen, finishes the activity or is ignored.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.util.ProfileParcel
import gpm.tnt_premier.featureBase.ui.activities.BaseViewBindingActivity
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.ActivityProfileManagerBinding
import gpm.tnt_premier.featureProfile.settings.presentation.bar.CustomBarView
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileView
import gpm.tnt_premier.featureProfile.settings.presentation.create.ProfileCreateFragment
import gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.CreateProfileNotificationFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.SecureProfileNotificationFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.InaccessibleContentWarningFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin.RecoveryPinChangeProfileWarningFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin.RecoveryPinGoToSettingsWarningFragment
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin.RecoveryPinProfileExitWarningFragment
import gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog
import gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment
import gpm.tnt_premier.featureProfile.settings.presentation.select.ProfileSelectFragment
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.objects.account.Profile

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator

class ProfileActivity : BaseViewBindingActivity<ActivityProfileManagerBinding>(), CloseListener,
        BaseProfileView,
        PinFragment.PipFragmentListener,
        NewPinDialog.NewPipDialogListener,
        ProfileSelectFragment.ProfileSelectListener,
        ProfileCreateFragment.ProfileCreateListener,
        ProfileEditFragment.ProfileEditFragmentListener,
        ProfileDeleteBottomDialogFragment.DeleteProfileWarningListener,
        CreateProfileNotificationFragment.CreateProfileNotificationListener,
        InaccessibleContentWarningFragment.InaccessibleContentWarningListener,
        RecoveryPinGoToSettingsWarningFragment.RecoveryPinGoToSettingsWarningListener,
        RecoveryPinChangeProfileWarningFragment.RecoveryPinChangeProfileWarningListener   {

    /**
     * The MVP binder writes this field through bind and returns it from providePresenter, so the
     * instance used is the one already injected here.
     */
    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: ProfilePresenter
    /**
     * True only while the create-profile notice is shown. It is set in onProfileCreated and
     * cleared in onProfileCreateNotificationNextPressed, and onBackPressed does nothing while it
     * is true.
     */
    private var isCreatedNotification = false
    /**
     * Set when the edit screen opens from the settings list, so the next back press finishes the
     * activity; onBackPressed resets it.
     */
    var editMarker = false
    /**
     * Copied from the TYPE_S extra in onCreate. A value of 3 hides the action bar, 2 makes back
     * finish, and the value is forwarded to presenter.openProfileSelect and to the select screen's
     * arguments.
     */
    var type: Int = 0
    /**
     * The custom bar's back area, hidden while the create-profile notice is up.
     */
    var btnBack: View? = null
    /**
     * Read in onCreate from the bundle extra PROFILES, looking up the list under the same key
     * inside that bundle; it is empty when either is missing.
     */
    lateinit var listOfProfiles :ArrayList<ProfileParcel>


    override fun createViewBinder(inflater: LayoutInflater): ActivityProfileManagerBinding {
        return ActivityProfileManagerBinding.inflate(inflater)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * setResult runs before finish so the caller receives RESULT_OK for true or RESULT_CANCELED
     * for false.
     */
    override fun close(isSuccess: Boolean) {
        setResult(
            when (isSuccess) {
                true -> RESULT_OK
                false -> RESULT_CANCELED
            }
        )
        finish()
    }

    override fun onProfileRemoved() {
        close(true)
    }

    /**
     * In settings mode this opens the edit screen and sets editMarker. Otherwise a profile without
     * a pin is selected through the presenter and the activity closes with success in its
     * callback, while a protected profile gets PinFragment with REQUEST_ACTION 1, the same
     * arguments onCreate builds for screen 5.
     */
    override fun onProfilePressed(profile: Profile,isForSettings: Boolean) {
        if(isForSettings){
            val editFragment = ProfileEditFragment()
            val args = Bundle().apply {
                putSerializable("profile", profile)
            }
            editMarker = true
            open(editFragment,args)
        }
        else{
            if(profile.hasPin.not()){
                presenter.selectProfile(profile) {
                    close(true)
                }
            } else if (profile.hasPin){
                val args = Bundle().apply {
                    putInt("REQUEST_ACTION", 1)
                    putSerializable("profile", profile)
                }
                open(PinFragment(), args)
            }
        }
    }

    override fun onProfileSelectPressed() {
        open(ProfileSelectFragment(), null)
    }

    override fun onAddProfilePressed() {
        open(ProfileCreateFragment(), null)
    }

    /**
     * finish runs without setResult, so the caller gets the default RESULT_CANCELED.
     */
    override fun onProfileChangePressed() {
        presenter.startSelectProfileFragment()

        finish()
    }

    override fun onMainIntentPressed() {
        close(false)
    }

    override fun onSettingsIntentPressed() {
        presenter.startSelectSettingsFragment()
    }

    /**
     * The id and title travel under ProfileArgs keys. The dialog is shown over the current screen
     * rather than through open, so the back stack count is unchanged.
     */
    override fun deleteProfileIntent(profile: Profile) {
        val fragment = ProfileDeleteBottomDialogFragment()
        val args = Bundle()
        args.putString(ProfileArgs.PROFILE_ID, profile.id)
        args.putString(ProfileArgs.PROFILE_NAME_ARG, profile.title)
        fragment.arguments = args
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Turning protection on asks for the new pin in NewPinDialog. Turning it off goes straight to
     * the presenter, with an empty id when profile is null.
     */
    override fun setPinCode(profile: Profile?, shouldProtect: Boolean) {
        if (shouldProtect) {
            NewPinDialog.newInstance(profile).show(supportFragmentManager, null)
        } else {
            presenter.changePin(profile?.id ?: "", shouldProtect)
        }
    }

    override fun onPinCodeChanged(isProtectedNow: Boolean, profileName: String) {
        // Leaves the current screen before the notice opens. Without a notice, this activity's own
        // back handling runs, which may finish the activity.
        if (isProtectedNow) {
            supportFragmentManager.popBackStack()
            val args = Bundle()
            args.putString(ProfileArgs.PROFILE_NAME_ARG, profileName)
            open(SecureProfileNotificationFragment(), args)
        } else {
            onBackPressed()
        }
    }

    /**
     * If neither the type nor the marker check applies, the back stack size decides what happens:
     * 1 finishes, more pops one screen, 0 falls to default handling. For example, screen 1
     * followed by a pin screen gives 2 entries, so back returns to the create screen. finish only
     * marks the activity, so the later steps still run.
     */
    override fun onBackPressed() {
        if (!isCreatedNotification) {
            if (type == 2 || editMarker) {
                editMarker = false
                finish()
            }
            if (supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
            // popBackStack is asynchronous, so this sees the fragments attached before the pop,
            // and any attached select screen finishes the activity.
            val selectProfiles =
                supportFragmentManager.fragments.mapNotNull { it }.filterIsInstance<ProfileSelectFragment>()
            selectProfiles.forEach {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The custom bar's back area routes to onBackPressed, so the bar button and the system
        // back key share the same rules.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        val customTitleView = CustomBarView(this)
        customTitleView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        supportActionBar?.title = ""
        supportActionBar?.setCustomView(customTitleView)
        customTitleView.getBackLayout().setOnClickListener{
            onBackPressed()
        }
        btnBack = customTitleView.getBackLayout()
        // Extract type value from the intent
        type = intent?.extras?.getInt(ProfileArgs.TYPE_S, 0) ?: 0
        // This is 0 when the extra is missing and null when there are no extras; neither value
        // matches a branch below, so no screen opens.
        val screen = intent?.extras?.getInt(SCREEN)
        listOfProfiles = intent?.getBundleExtra(ProfileArgs.PROFILES)?.getParcelableArrayList<ProfileParcel>(ProfileArgs.PROFILES) ?: arrayListOf()



        if (type == 3) {
            supportActionBar?.hide()
        }

        when (screen) {
            1 -> {
                open(ProfileCreateFragment(), null)
            }

            // All extras, including "profile" from newEnterByPinIntent, are copied before
            // REQUEST_ACTION is added, so the pin screen receives the target profile.
            5 -> {
                val args = Bundle()
                intent?.extras?.let(args::putAll)
                args.putInt("REQUEST_ACTION", 1)
                open(PinFragment(), args)
            }

            // Marks the select screen as being for settings and forwards type so that screen sees
            // the same value.
            4 -> {
                val args = Bundle().apply {
                    putBoolean(ProfileArgs.IS_FOR_SETTINGS_ARG, true)
                    putInt(ProfileArgs.TYPE_S, type)
                }
                open(ProfileSelectFragment(), args)
            }

            3 -> {
                presenter.openProfileSelect(type, supportFragmentManager)
            }

            // The extras go to the edit screen unchanged, so it reads "profile" and any other keys
            // directly.
            2 -> {
                open(ProfileEditFragment(), intent?.extras)
            }
        }
    }

    /**
     * The current profile is checked first. If it is main, the settings warning opens whatever
     * selectProfileIsMain says. Otherwise a main selected profile gets the exit warning and any
     * other gets the change warning.
     */
    override fun onForgotPin(selectProfileIsMain :Boolean) {
        presenter.getCurrentProfile { profile ->
            when{
                profile.isMain -> { open(RecoveryPinGoToSettingsWarningFragment(), null)}
                selectProfileIsMain -> { open(RecoveryPinProfileExitWarningFragment(), null)}
                !selectProfileIsMain -> { open(RecoveryPinChangeProfileWarningFragment(), null)}
            }
        }
    }

    /**
     * The presenter opens selection with the stored type; back handling and the back button then
     * return.
     */
    override fun onProfileCreateNotificationNextPressed() {
        presenter.openProfileSelect(type, supportFragmentManager)
        isCreatedNotification = false
        btnBack?.visibility = View.VISIBLE
    }

    /**
     * Hides the back button and blocks onBackPressed until Next is pressed on the notice.
     */
    override fun onProfileCreated(profileName: String) {
        btnBack?.visibility = View.INVISIBLE
        isCreatedNotification = true
        val args = Bundle()
        args.putString(ProfileArgs.PROFILE_NAME_ARG, profileName)
        open(CreateProfileNotificationFragment(), args)
    }

    override fun onPinCreated(profileName: String) {
        val args = Bundle()
        args.putString(ProfileArgs.PROFILE_NAME_ARG, profileName)
        open(SecureProfileNotificationFragment(), args)
    }

    /**
     * Passes the dismissal to every attached fragment that implements NewPinDialogDismissListener,
     * so no single screen has to be located.
     */
    override fun onPinDialogDismiss() {
        val fragments = supportFragmentManager.fragments.mapNotNull { it }.filterIsInstance<NewPinDialog.NewPinDialogDismissListener>()
        fragments.forEach {
            it.onPinDialogDismiss()
        }
    }

    /**
     * Setting arguments to null clears any earlier ones. The four animations are enter, exit,
     * popEnter and popExit, and each call adds one back stack entry that onBackPressed counts.
     * commit is asynchronous and throws IllegalStateException after the activity state is saved.
     */
    fun open(fragment: Fragment, args: Bundle?){
        fragment.arguments = args
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_left,
            R.anim.slide_in_right,
            R.anim.slide_out_right,).replace(
            R.id.fragment_container,
            fragment, null
        ).addToBackStack(null).commit()
    }

    companion object {

        const val SCREEN = "screen"
        /**
         * The factories below give: create type 0 screen 1, select type 1 screen 3, settings
         * select type 0 screen 4, and pin entry type 0 screen 5 with the target profile stored
         * under "profile".
         */
        fun newIntent(context: Context, type: Int, profiles: Bundle?, screen :Int, targetProfile:Profile? = null): Intent {
            return Intent(context, ProfileActivity::class.java)
                .putExtra(ProfileArgs.TYPE_S, type)
                .putExtra(ProfileArgs.PROFILES, profiles)
                .putExtra(SCREEN, screen)
                .putExtra("profile", targetProfile)
        }

        fun newCreateProfileIntent(context: Context): Intent {
           return newIntent(context, 0, null, 1)
        }

        fun newSelectProfileIntent(context: Context): Intent {
            return newIntent(context, 1, null, 3)
        }

        fun newSelectEditProfileIntent(context: Context): Intent {
            return newIntent(context, 0, null, 4)
        }

        fun newEnterByPinIntent(context: Context, targetProfile: Profile): Intent {
            return newIntent(context, 0, null, 5, targetProfile)
        }

    }

    /**
     * A new FlowNavigator is built on every call.
     */
    override fun getNavigator(): Navigator = FlowNavigator(this)

}
