/*
 * Hosts UserSelectProfileFragment for choosing a profile. createIntent packs a type, a
 * main-profile-only flag and a center-alignment flag into extras, and setupContent reads them on
 * first creation to configure the fragment. As a ProfilesRefreshListener, refreshProfiles runs a
 * ProfilesRefreshRunnable on the UI thread, and hasActiveProfile asks a Profile obtained lazily
 * through ProfileDependencyLoader. Back either closes profile selection through the navigation
 * handler or sets a result code, then proceeds normally.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityUserSelectProfileBinding
import valvovia.navactions.NavigationAction
import valvovia.navhandler.ActivityNavigationHandler
import valvovia.navigation.NavigationHandler
import valvovia.navigation.NavigationHandlerOwner
import valvovia.profilerefresh.ProfilesRefreshRunnable
import valvovia.screens.ProfilesRefreshListener
import valvovia.screens.UserSelectProfileFragment

class UserSelectProfileActivity : BaseBindingActivity<ActivityUserSelectProfileBinding>(), ProfilesRefreshListener,
    NavigationHandlerOwner {
    private object HOLDER_CONST { const val KEY_TYPE: kotlin.String = "TYPE"
        const val KEY_SHOW_ONLY_MAIN_PROFILE: kotlin.String = "SHOW_ONLY_MAIN_PROFILE"
        const val KEY_CENTER_ALIGNMENT: kotlin.String = "IS_CENTER_ALIGNMENT"
    }

    /**
     * The Profile is fetched from the Injector on first use rather than at construction.
     */
    private val profileProvider by lazy(ProfileDependencyLoader(null))
    private val navigationHandler = ActivityNavigationHandler(this)
    override fun refreshProfiles() {
        // runOnUiThread runs the runnable immediately when already on the UI thread, and otherwise
        // posts it to that thread.
        runOnUiThread(
            ProfilesRefreshRunnable(
                this
            ))
    }

    override fun getNavigationHandler(): NavigationHandler = navigationHandler

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(
                R.id.container
            )
        // Only a selection fragment of type 2 triggers CloseProfileSelection; any other case sets
        // result -999. Both paths then fall through to the normal back.
        if (fragment is
                UserSelectProfileFragment
            && fragment.getType() == 2
        ) {
            navigationHandler.navigate(NavigationAction.CloseProfileSelection)
        } else {
            setResult(-999)
        }
        super.onBackPressed()
    }

    companion object {
        fun createIntent(
            context: Context,
            type: Int,
            showOnlyMainProfile: Boolean = false
        ): Intent {
            val params = Bundle()
            params.putInt(HOLDER_CONST.KEY_TYPE, type)
            params.putBoolean(
                HOLDER_CONST.KEY_SHOW_ONLY_MAIN_PROFILE,
                showOnlyMainProfile
            )
            // Center alignment is always written as true. setupContent's default of true matters
            // only for intents not made here.
            params.putBoolean(
                HOLDER_CONST.KEY_CENTER_ALIGNMENT,
                true
            )
            return Intent(context, UserSelectProfileActivity::class.java).putExtras(params)
        }
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityUserSelectProfileBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {

            // Type defaults to 0 and the main-profile-only flag to false when their extras are
            // absent.
            val type = intent.getIntExtra(HOLDER_CONST.KEY_TYPE, 0)
            val showOnlyMainProfile = intent.getBooleanExtra(HOLDER_CONST.KEY_SHOW_ONLY_MAIN_PROFILE, false)
            val isCenterAlignment = intent.getBooleanExtra(HOLDER_CONST.KEY_CENTER_ALIGNMENT, true)

            val fragment = UserSelectProfileFragment().apply {
                setType(type)
                setShowOnlyMainProfile(showOnlyMainProfile)
                setCenterAlignment(isCenterAlignment)
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun hasActiveProfile(): Boolean = profileProvider.hasActiveProfile()
}
