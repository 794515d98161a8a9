/*
 * Frames come as a bare list under "result", without the Result items wrapper.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.AvatarFrame

data class ResponseAvatarFrame(
    @SerializedName("result")
    val items: List<AvatarFrame>?
)
