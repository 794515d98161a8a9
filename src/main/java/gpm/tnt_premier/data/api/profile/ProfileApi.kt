/*
 * Describes the profile and account HTTP endpoints for Retrofit, which builds the implementation
 * and sends each request when the returned Single or Completable is subscribed. Reads cover the
 * current user, profiles, avatars, restrictions and configuration. Writes create, edit, protect
 * and remove profiles, accept terms and log out. Each path starts with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path segment that URL carries.
 */
package gpm.tnt_premier.data.api.profile

import gpm.tnt_premier.domain.entity.api.profile.AcceptNotificationsRequest
import gpm.tnt_premier.domain.entity.api.profile.ChangePinRequest
import gpm.tnt_premier.domain.entity.api.profile.CreateProfileRequest
import gpm.tnt_premier.domain.entity.api.profile.EditProfileRequest
import gpm.tnt_premier.domain.entity.api.profile.RemoveProfileRequest
import gpm.tnt_premier.domain.entity.profile.ProfileConfigResponse
import gpm.tnt_premier.domain.entity.profile.ProfileResponse
import gpm.tnt_premier.domain.entity.profile.StringResponse
import gpm.tnt_premier.domain.entity.profile.avatar.ResponseAvatar
import gpm.tnt_premier.domain.entity.profile.profilerestriction.ResponseProfileRestriction
import gpm.tnt_premier.domain.entity.profile.selectprofile.ResponseProfileSelect
import gpm.tnt_premier.objects.ApiResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    @GET("/app/v1.1.3/user/info")
    fun getCurrentProfile(): Single<ResponseProfileSelect>

    /**
     * The flag is sent as the query value true or false, so child and adult avatar lists are
     * requested separately.
     */
    @GET("/app/v1.1.3/profile-avatar/list")
    fun getAvatars(@Query("child") isChild: Boolean): Single<ResponseAvatar>

    @GET("/app/v1.1.3/profile/list")
    fun getProfiles(): Single<ProfileResponse>

    @GET("/app/v1.1.3/profile-restriction/list")
    fun getProfileRestrictions(): Single<ResponseProfileRestriction>

    /**
     * Only this read decodes its body into an ApiResponse envelope around the config; the other
     * reads map straight to their response types.
     */
    @GET("/app/v1.1.3/profile-config")
    fun getProfileConfig(): Single<ApiResponse<ProfileConfigResponse>>

    @POST("/app/v1.1.3/profile/{profileId}/protect")
    fun changePinCode(
        @Path("profileId") profileId: String,
        @Body changePinRequest: ChangePinRequest
    ): Single<ProfileResponse>

    /**
     * The profile to delete travels in the request body, whereas edit and protect carry the id in
     * the path.
     */
    @POST("/app/v1.1.3/profile/remove")
    fun removeProfile(@Body removeProfileRequest: RemoveProfileRequest): Single<StringResponse>

    @POST("/app/v1.1.3/profile/{profileId}/edit")
    fun editProfile(
        @Path("profileId") profileId: String,
        @Body editProfileRequest: EditProfileRequest
    ): Single<ProfileResponse>

    @POST("/app/v1.1.3/profile/create")
    fun createProfile(@Body createProfileRequest: CreateProfileRequest): Single<ProfileResponse>

    /**
     * Completable ignores any response body and only signals completion or an error.
     */
    @POST("/app/v1.1.3/user/update-mcom")
    fun acceptPassMediaNotifications(@Body acceptNotificationsRequest: AcceptNotificationsRequest): Completable

    @POST("/app/v1.1.3/user/accept-tos")
    fun acceptPassMediaRules(): Completable

    @POST("/app/v1.1.3/profile/logout")
    fun logout(): Single<StringResponse>

}
