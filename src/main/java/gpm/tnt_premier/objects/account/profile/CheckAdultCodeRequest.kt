/*
 * Carries the code to check; Gson serializes it under "code".
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class CheckAdultCodeRequest(
    @field:SerializedName("code")
    private val code: String
)
