/*
 * Body setting adult and children restriction flags plus an optional code; its private fields are
 * read through Gson reflection.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class UpdateAdultCodeRequest(
    @field:SerializedName("isAdultRestrictionActivated")
    private val adultRestrictionActivated: Boolean,
    @field:SerializedName("isChildrenRestrictionActivated")
    private val childrenRestrictionActivated: Boolean,
    @field:SerializedName("code")
    private val code: String? = null
)
