/*
 * Forwards profile operations to ProfileApi and builds request bodies from the arguments where an
 * endpoint needs one. Each Single, and the notification Completable, subscribes on the IO
 * scheduler and delivers on the Android main thread. Subscribers can therefore touch the UI
 * directly. Responses are returned without caching or transformation.
 */
package gpm.tnt_premier.data.repository.profile

import gpm.tnt_premier.data.api.profile.ProfileApi
import gpm.tnt_premier.domain.entity.api.profile.AcceptNotificationsRequest
import gpm.tnt_premier.domain.entity.api.profile.ChangePinRequest
import gpm.tnt_premier.domain.entity.api.profile.EditProfileRequest
import gpm.tnt_premier.domain.entity.api.profile.RemoveProfileRequest
import gpm.tnt_premier.domain.entity.profile.ProfileConfigResponse
import gpm.tnt_premier.domain.entity.profile.ProfileResponse
import gpm.tnt_premier.domain.entity.profile.StringResponse
import gpm.tnt_premier.domain.entity.profile.avatar.ResponseAvatar
import gpm.tnt_premier.domain.entity.profile.profilerestriction.ResponseProfileRestriction
import gpm.tnt_premier.domain.entity.profile.selectprofile.ResponseProfileSelect
import gpm.tnt_premier.domain.repository.profile.ProfileRepo
import gpm.tnt_premier.objects.ApiResponse

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfileRepoImpl @Inject constructor(
    private val profileApi: ProfileApi
) : ProfileRepo {

    /**
     * The profile id goes to the API as its own argument, while the body carries only the title
     * and the avatar index.
     */
    override fun editProfile(profileId: String, title: String, profileAvatar: Int): Single<ProfileResponse> {
        val request = EditProfileRequest(title, profileAvatar)
        return profileApi.editProfile(profileId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * isChild is passed straight to the API, which picks the avatar set.
     */
    override fun getAvatars(isChild: Boolean): Single<ResponseAvatar> {
        return profileApi.getAvatars(isChild).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCurrentProfile(): Single<ResponseProfileSelect> {
        return profileApi.getCurrentProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProfiles(): Single<ProfileResponse> {
        return profileApi.getProfiles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProfileRestrictions(): Single<ResponseProfileRestriction> {
        return profileApi.getProfileRestrictions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProfileConfig(): Single<ApiResponse<ProfileConfigResponse>> {
        return profileApi.getProfileConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun removeProfile(profileId: String): Single<StringResponse> {
        // Here the profile id travels inside the request body, not as a separate argument.
        val request = RemoveProfileRequest(profileId)
        return profileApi.removeProfile(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun changePinCode(profileId: String, restrictionEnabled: Boolean, pinCode: String?): Single<ProfileResponse> {
        // profileId is sent both as an argument and inside the body, and a null pinCode is passed
        // through as is alongside restrictionEnabled.
        val request = ChangePinRequest(profileId, restrictionEnabled, pinCode)
        return profileApi.changePinCode(profileId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun acceptRules(): Completable {
        // Returned without subscribeOn or observeOn, so the request runs on whichever thread
        // subscribes and its result arrives there too.
        return profileApi.acceptPassMediaRules()
    }

    override fun acceptAdvertisementNotifications(accepted: Boolean): Completable {
        // The accepted flag is wrapped in a request body, so both true and false are sent to the
        // same endpoint.
        val request = AcceptNotificationsRequest(accepted)
        return profileApi.acceptPassMediaNotifications(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
