package gpm.tnt_premier.domain.entity.profile.selectprofile

import com.google.gson.annotations.SerializedName

/**
 * data of user
 */
data class UserResponse(
    /**
     * status of user
     */
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    /**
     * jwt access token
     */
    @SerializedName("jwtAccessToken")
    val jwtAccessToken: String? = null,
    /**
     * jwt refresh token
     */
    @SerializedName("jwtRefreshToken")
    val jwtRefreshToken: String? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    /**
     * max allowed count of download devices
     */
    @SerializedName("maxAllowedDownloadDevicesCount")
    val maxAllowedDownloadDevicesCount: Int? = null,
    /**
     * data for mcom
     */
    @SerializedName("mcomData")
    val mcomData: McomData? = null,
    /**
     * media id of user (pass)
     */
    @SerializedName("passMediaId")
    val passMediaId: String? = null,
    @SerializedName("subscriberId")
    val subscriberId: String? = null,
    /**
     * data for tos
     */
    @SerializedName("tosData")
    val tosData: TosData? = null,
    /**
     * name of user
     */
    @SerializedName("username")
    val username: String? = null,
) {
    /**
     * class for data of mcom
     */
    data class McomData(
        /**
         * true if mcom is accepted
         */
        @SerializedName("accepted")
        val accepted: Boolean? = null,
        @SerializedName("ip")
        val ip: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null
    )

    /**
     * class for data of tos
     */
    data class TosData(
        /**
         * date when user accepted tos
         */
        @SerializedName("acceptedAt")
        val acceptedAt: String? = null,
        @SerializedName("ip")
        val ip: String? = null
    )
}
