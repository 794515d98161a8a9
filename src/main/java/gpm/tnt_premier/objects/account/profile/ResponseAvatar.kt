/*
 * Avatar response: an optional "result" object whose items list holds Avatar entries.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.Avatar

class ResponseAvatar(
    @Expose
    @SerializedName("result")
    val result: Result<Avatar>?,
)
