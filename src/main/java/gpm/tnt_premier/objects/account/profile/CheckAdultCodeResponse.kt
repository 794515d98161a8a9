/*
 * Holds the adult and children restriction states returned for an adult code check.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

/**
 * The flags are non-null booleans, so a key absent from the JSON reads as false rather than null.
 */
class CheckAdultCodeResponse(
    @SerializedName("isAdultRestrictionActivated")
    val isAdultRestrictionActivated: Boolean,
    @SerializedName("isAdultRestrictionAgreement")
    val isAdultRestrictionAgreement: Boolean,
    @SerializedName("isChildrenRestrictionActivated")
    val isChildrenRestrictionActivated: Boolean
)
