/*
 * Declares the profile operations as an Rx contract: lookups and edits return a Single carrying
 * the server response, while the advertisement and rules acknowledgements return a Completable
 * that only reports success or failure.
 */
package gpm.tnt_premier.domain.repository.profile

import gpm.tnt_premier.domain.entity.profile.ProfileConfigResponse
import gpm.tnt_premier.domain.entity.profile.ProfileResponse
import gpm.tnt_premier.domain.entity.profile.StringResponse
import gpm.tnt_premier.domain.entity.profile.avatar.ResponseAvatar
import gpm.tnt_premier.domain.entity.profile.profilerestriction.ResponseProfileRestriction
import gpm.tnt_premier.domain.entity.profile.selectprofile.ResponseProfileSelect
import gpm.tnt_premier.objects.ApiResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ProfileRepo {

    fun getCurrentProfile(): Single<ResponseProfileSelect>
    fun getProfiles(): Single<ProfileResponse>
    fun removeProfile(profileId: String): Single<StringResponse>
    fun changePinCode(
        profileId: String,
        active: Boolean,
        pinCode: String?
    ): Single<ProfileResponse>

    fun editProfile(
        profileId: String,
        title: String,
        profileAvatar: Int
    ): Single<ProfileResponse>

    fun acceptAdvertisementNotifications(accepted: Boolean): Completable
    fun acceptRules(): Completable
    /**
     * Callers that omit the flag get the non-child avatar set.
     */
    fun getAvatars(isChild: Boolean = false): Single<ResponseAvatar>
    fun getProfileRestrictions(): Single<ResponseProfileRestriction>
    /**
     * This is the only call here whose result comes wrapped in ApiResponse rather than as a bare
     * response type.
     */
    fun getProfileConfig(): Single<ApiResponse<ProfileConfigResponse>>
}
