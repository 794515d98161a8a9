/*
 * Response whose "result" key holds a single nullable string.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class StringResponse(
    @field:SerializedName("result")
    val result: String?
)
