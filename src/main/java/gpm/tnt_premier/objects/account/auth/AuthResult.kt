package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Result of signing in or refreshing: the user and the device with its tokens. Open, so responses
 * that add fields of their own can extend it.
 */
open class AuthResult(
    @SerializedName("user") val user: User? = null,
    @SerializedName("device") val device: Device? = null,
)
