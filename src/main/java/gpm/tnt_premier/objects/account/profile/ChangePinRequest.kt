/*
 * Gson request body with a "protected" flag and an optional, default-null "code".
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class ChangePinRequest(
    @SerializedName("protected") val `protected`: Boolean,
    @SerializedName("code") val code: String? = null,
)
