/*
 * Profile-selection response whose optional "result" object deserializes to an AuthResult.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.auth.AuthResult

class ResponseProfileSelect(
    @field:SerializedName("result")
    val result: AuthResult?
)
