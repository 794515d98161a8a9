/*
 * Drives the profile PIN screen. changePin and selectProfile each show the loader and call
 * AccountManager with a callback, and that callback sends the result to the view, to
 * authInteractor or to the router. On ApiException code 1401 or 1402, the method passes a call to
 * itself to authInteractor, so the same arguments are retried after that step runs. A successful
 * selection copies the matching age restriction settings into CredentialHolder, and the
 * afterDelete flag makes that success restart the app.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.Profile
import javax.inject.Inject

@InjectViewState
class ProfilePinPresenter @Inject constructor(
    val credentialHolder: CredentialHolder,
    val configInteractor: ConfigInteractor,
    val router: RouterWrapper,
    val authInteractor: AuthInteractor
) : BasePresenter<ProfilePinView>() {

    /**
     * Injected as a field, so it is set only after construction; calling either method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Set by the caller before selectProfile, and read and cleared only after a successful
     * selection.
     */
    var afterDelete: Boolean = false

    /**
     * Read from configInteractor on first use and cached, so later changes to
     * configInteractor.config are not seen here.
     */
    private val config: AppConfig by lazy { configInteractor.config }

    fun changePin(profileId: String, shouldProtect: Boolean, value: String?) {
        viewState.showLoader()

        accountManager.changePincode(
            profileId,
            shouldProtect,
            value
        ) { profiles: List<Profile>?, exception: Throwable? ->
            profiles?.let {
                // A profile missing from the returned list counts as unprotected.
                viewState.onPinChanged(it.find { p -> p.id == profileId }?.hasPin ?: false)
                viewState.hideLoader()
            }
            // Covers any failure that is not an ApiException, and also a null list with a null
            // exception; the error is shown with no message.
            if (profiles == null && exception !is ApiException) {
                viewState.hideLoader()
                viewState.onSelectProfileError(null)
            }
            (exception as? ApiException)?.let { apiException ->
                when (apiException.code) {
                    1401 -> {
                        authInteractor.innerLogoutThenFunc {
                            changePin(profileId, shouldProtect, value)
                        }
                    }
                    1402 -> {
                        authInteractor.updateTokenThenFunc {
                            changePin(profileId, shouldProtect, value)
                        }
                    }
                    else -> viewState.hideLoader()
                }
            }
        }
    }

    fun selectProfile(profile: Profile, pinCode: String? = null) {
        viewState.showLoader()

        accountManager.selectProfile(profile, pinCode) { p, e ->
            if (p != null) {
                // ages is null only when usersProfile or ageRestriction is null. No match gives a
                // non-null empty list, so the first branch still runs, with systemArg taken from
                // apiParams.vodType or the literal fallback and age_lteArg set to null.
                val ages = config.usersProfile?.ageRestriction?.filter { r -> r.valueId == p.restrictionItem.id }
                Log.d("-->", "selectProfile ages = {$ages}")
                credentialHolder.apply {
                    if (ages != null) {
                        systemArg = ages.firstOrNull()?.getParamsForApi?.system ?: config.apiParams?.vodType ?: "hwi_vod_id"
                        age_lteArg = ages.firstOrNull()?.getParamsForApi?.age_lte
                        profileID = p.id
                    } else {
                        // no matching age restriction config: reset to defaults
                        systemArg = ""
                        age_lteArg = -1
                        profileID = null
                    }
                }
                viewState.onProfileSelected()
                // Cleared after use so that later selections on this presenter do not restart the
                // app again.
                if (afterDelete) {
                    router.restartApp(FeatureScreen.RootFeatureScreen(1))
                    afterDelete = false
                }
            } else {
                when {
                    e is ApiException && e.code == 1402 -> {
                        authInteractor.updateTokenThenFunc {
                            selectProfile(profile, pinCode)
                        }
                    }
                    e is ApiException && e.code == 4000 -> {
                        router.restartApp(FeatureScreen.RootFeatureScreen())
                    }
                    else -> {
                        viewState.hideLoader()
                        viewState.onSelectProfileError((e as? ApiException)?.message)
                    }
                }
            }
        }
    }
}
