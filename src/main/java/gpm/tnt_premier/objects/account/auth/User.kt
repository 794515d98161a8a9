package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Объект, содержащий данные о пользователе.
 */

data class User(

    @field:SerializedName("username")
    val username: String? = null,

    @field:SerializedName("passMediaId")
    val passMediaId: String? = null,

    @field:SerializedName("subscriberId")
    val subscriberId: String?,

    @field:SerializedName("tosData")
    val tosData: TosData?,

    @field:SerializedName("allowTrial")
    val allowTrial: Boolean?,

    @field:SerializedName("maxAllowedDownloadDevicesCount")
    var maxAllowedDownloadDevicesCount: Int? = null,

    @field:SerializedName("passMediaAccessToken")
    var passMediaAccessToken: String? = null,

    @field:SerializedName("isAdultRestrictionCodeCreated")
    val isAdultRestrictionCodeCreated: Boolean = false,

    @field:SerializedName("isAdultRestrictionActivated")
    val isAdultRestrictionActivated: Boolean = false,

    @field:SerializedName("isAdultRestrictionAgreement")
    val isAdultRestrictionAgreement: Boolean = false

)
