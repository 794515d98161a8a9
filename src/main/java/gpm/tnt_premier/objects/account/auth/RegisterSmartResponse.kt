/*
 * Wraps the registration outcome read from the JSON field result.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class RegisterSmartResponse(@SerializedName("result") var result: RegisterSmartResult)
