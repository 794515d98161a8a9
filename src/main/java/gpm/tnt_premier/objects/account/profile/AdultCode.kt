/*
 * Holds the adult-content restriction flags that Gson maps from the JSON keys named in each
 * annotation.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults leave all three flags false.
 */
data class AdultCode (

    @field:SerializedName("isAdultRestrictionCodeCreated")
    val isAdultRestrictionCodeCreated: Boolean = false,

    @field:SerializedName("isAdultRestrictionActivated")
    val isAdultRestrictionActivated: Boolean = false,

    @field:SerializedName("isAdultRestrictionAgreement")
    val isAdultRestrictionAgreement: Boolean = false
)
