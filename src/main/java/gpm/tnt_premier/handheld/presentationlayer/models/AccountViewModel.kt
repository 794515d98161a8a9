package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessLogoutEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.handheld.presentationlayer.models.profile.DisplayText
import gpm.tnt_premier.objects.account.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.handheld.presentationlayer.objects.ProfileMapper
import org.koin.java.KoinJavaComponent

/**
 * The account screens' view model: the profile list, switching profiles and signing out.
 */
class AccountViewModel : ViewModel() {

    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    val contentAccessManagerLazy: Lazy<ContentAccessManager> = KoinJavaComponent.getKoin().inject()

    val downloadFeatureLazy: Lazy<DownloadFeature> = KoinJavaComponent.getKoin().inject()

    private val profileMapper: ProfileMapper by KoinJavaComponent.getKoin().inject()

    val profileListState = MutableLiveData<States<ProfileListEntity?>>()

    val logoutResult = MutableLiveData<States<Unit>>()

    fun profiles(): LiveData<States<ProfileListEntity?>> = profileListState

    fun updateProfiles() {
        profileListState.postValue(Pending())
        accountManager.getProfileList { data, error ->
            val throwable = error?.cause
            // An ApiException with code 1411 becomes InvalidData, and every other error Fail.
            val state: States<ProfileListEntity?> = when {
                data != null -> Success(data)
                throwable is ApiException && throwable.code == 1411 -> InvalidData()
                else -> Fail(throwable)
            }
            profileListState.postValue(state)
        }
    }

    /**
     * The login prompt and logout texts of each loaded app config; config values win over the
     * string resources.
     */
    fun displayText(): Flow<DisplayText> = accountManager.appConfig()
        .filterIsInstance<AppConfigLoaded>()
        .map { profileMapper.mapDisplayText(it.result) }

    fun isCurrentProfileChild(): Boolean = accountManager.isChildProfile()

    /**
     * A removed profile is followed by a fresh profile list and [onSuccess]; a refused removal goes
     * to [onError].
     */
    fun deleteProfile(profile: Profile, onSuccess: () -> Unit, onError: (Throwable?) -> Unit) {
        accountManager.removeProfile(profile.id) { response, error ->
            if (response != null) {
                updateProfiles()
                onSuccess()
            } else {
                onError(error)
            }
        }
    }

    /**
     * Leaving a child profile for a grown-up one while the children's PIN is on asks for the PIN
     * first: the callback then gets requirePinConfirmation = true and no switch is made.
     */
    fun onSelectProfile(profile: Profile, callback: (Profile?, Boolean, Throwable?) -> Unit) {
        if (isCurrentProfileChild() && !profile.isChild && accountManager.isChildRestrictionActivated()) {
            callback(null, true, null)
            return
        }
        onChildPinConfirmed(profile, callback)
    }

    /**
     * Switches to [profile] (the child PIN, where one was asked for, has been entered): the
     * callback gets the selected profile or the error, with requirePinConfirmation = false.
     */
    fun onChildPinConfirmed(profile: Profile, callback: (Profile?, Boolean, Throwable?) -> Unit) {
        accountManager.selectProfile(profile.id) { selected, error ->
            callback(selected, false, error)
        }
    }

    fun logout() {
        accountManager.deviceLogout { success, throwable ->
            // A non-null answer counts as a successful logout whatever its value.
            if (success != null) {
                val contentAccessManager by contentAccessManagerLazy
                AuthSuccessLogoutEvent().send()
                contentAccessManager.setRequiredOtpVerify(false)
                contentAccessManager.resetSkipAgeRestrictedTimeOut()
                onLogoutCompleted()
                downloadFeatureLazy.value.cancelAllDownloads()
            } else {
                logoutResult.postValue(Fail(throwable))
            }
        }
    }

    fun onLogoutCompleted() {
        logoutResult.postValue(Success(Unit))
    }
}
