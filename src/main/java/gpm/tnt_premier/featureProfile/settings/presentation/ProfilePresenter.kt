/*
 * Presenter for the profile settings screens: it passes pin changes, current-profile lookups and
 * profile selection to the account manager, and it handles navigation. Each account call recovers
 * from errors the same way. On an ApiException with code 1402 it asks the auth interactor to
 * refresh the token, then repeats the call with the same arguments. On code 1401 it runs the inner
 * logout, then repeats the call. openProfileSelect stores the fragment it shows, and selectProfile
 * later reads that field to decide whether to restart the app.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import gpm.tnt_premier.common.util.ProfileParcel
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileView
import gpm.tnt_premier.featureProfile.settings.presentation.select.ProfileSelectFragment
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.Profile
import javax.inject.Inject

@InjectViewState
class ProfilePresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    val authInteractor: AuthInteractor,
    val router: RouterWrapper
): MvpPresenter<BaseProfileView>() {

    companion object {
        /**
         * One logger, shared by every presenter instance.
         */
        val logger: AbstractLog = Logger.createLogger("ProfilePresenter")
    }

    /**
     * Set by field injection after construction, so each account method depends on injection
     * having finished before it is called.
     */
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Read from the config interactor on first access, then kept for later reads.
     */
    val config: AppConfig by lazy { configInteractor.config }
    /**
     * Written by openProfileSelect and read by selectProfile; it stays null until a select
     * fragment has been opened.
     */
    var profileSelectFragment: ProfileSelectFragment? = null
    /**
     * Sent to the profile select screen under the "profiles" key; it stays empty unless a caller
     * fills it first.
     */
    var profileList: ArrayList<ProfileParcel> = arrayListOf()

    /**
     * The callback ignores its first argument, so the caller is never told the result; only errors
     * trigger any action.
     */
    fun changePin(
        profileId: String,
        shouldProtect: Boolean,
        value: String? = null
    ) = accountManager.changePincode(
        profileId,
        shouldProtect,
        value
    ) { _, error ->

        when (error) {
            is ApiException -> when (error.code) {
                // Only codes 1402 and 1401 are acted on; any other code, or an error that is not
                // an ApiException, passes with no action.
                1402 -> authInteractor.updateTokenThenFunc {
                    changePin(
                        profileId,
                        shouldProtect,
                        value
                    )
                }
                1401 -> {
                    authInteractor.innerLogoutThenFunc {
                        changePin(
                            profileId,
                            shouldProtect,
                            value
                        )
                    }
                }
            }
        }
    }

    fun getCurrentProfile(onSuccess: (profile: Profile) -> Unit) =
        accountManager.getCurrentProfile { profile, error ->

            profile?.let {
                // onSuccess runs whenever a profile arrives, even if an error is also passed,
                // because the error branch below is checked separately.
                onSuccess(profile)
            }

            when (error) {
                is ApiException -> when (error.code) {
                    1402 -> authInteractor.updateTokenThenFunc {
                        getCurrentProfile(
                            onSuccess
                        )
                    }
                    1401 -> {
                        authInteractor.innerLogoutThenFunc {
                            getCurrentProfile(
                                onSuccess
                            )
                        }
                    }
                }
            }
        }

    /**
     * The type is stored in the fragment's arguments under "type". Adding the replacement to the
     * back stack lets Back return to the fragment that was there before.
     */
    fun openProfileSelect(type: Int, supportFragmentManager: FragmentManager) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        profileSelectFragment = ProfileSelectFragment().apply {
            arguments = bundle
        }
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
        profileSelectFragment?.let { profileSelectFragment ->
            transaction.replace(R.id.fragment_container, profileSelectFragment, null)
                .addToBackStack(null)
                .commit()
        }
    }

    fun selectProfile(
        profile: Profile,
        pinCode: String? = null,
        onSuccess: () -> Unit
    ) = accountManager.selectProfile(profile, pinCode) { selectedProfile, error ->

        selectedProfile?.let {
            // onSuccess runs before the restart check, so the caller's side effects happen even
            // when the app restarts right after.
            onSuccess()
            // The app restarts only when the last opened select fragment had type ENTER_BY_PIN; if
            // no fragment was opened, the comparison is false.
            if (profileSelectFragment?.type == ProfileScreen.ENTER_BY_PIN) {
                router.restartApp(FeatureScreen.RootFeatureScreen(1))
            }
        }

        when (error) {
            is ApiException -> when (error.code) {
                1402 -> authInteractor.updateTokenThenFunc {
                    selectProfile(
                        profile,
                        pinCode,
                        onSuccess
                    )
                }
                // Code 4000 restarts the app at the root screen with its default argument, and the
                // call is not retried.
                4000 -> router.restartApp(FeatureScreen.RootFeatureScreen())
                1401 -> {
                    authInteractor.innerLogoutThenFunc {
                        selectProfile(
                            profile,
                            pinCode,
                            onSuccess
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the current screen with the profile select activity in CREATE_PROFILE_SCREEN mode
     * and hands over profileList.
     */
    fun startSelectProfileFragment() {
        val bundle = Bundle()
        bundle.putParcelableArrayList("profiles", profileList)
        router.replaceScreen(
            FeatureScreen.ProfileSelectFeatureActivityScreen(
                ProfileScreen.CREATE_PROFILE_SCREEN,
                bundle
            )
        )
    }

    /**
     * Does the same as startSelectProfileFragment, but opens the activity in
     * SHOW_SELECT_EDIT_PROFILE mode.
     */
    fun startSelectSettingsFragment() {
        val bundle = Bundle()
        bundle.putParcelableArrayList("profiles", profileList)
        router.replaceScreen(
            FeatureScreen.ProfileSelectFeatureActivityScreen(
                ProfileScreen.SHOW_SELECT_EDIT_PROFILE,
                bundle
            )
        )
    }
}
