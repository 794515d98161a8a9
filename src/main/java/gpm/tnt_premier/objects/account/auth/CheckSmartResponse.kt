package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Answer of the smart device activation check; result is null while the device is not activated
 * yet.
 */
data class CheckSmartResponse(
    @SerializedName("result")
    val result: Result? = null,
) {

    /**
     * The user and the device with its tokens, as after any other sign-in.
     */
    class Result : AuthResult()
}
