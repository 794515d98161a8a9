/*
 * Access check result. errCode is Any?, so Gson stores a JSON number such as 403 as the Double
 * 403.0.
 */
package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AclAccess {
    @Expose
    @SerializedName("allowed")
    var allowed: Boolean? = null

    @Expose
    @SerializedName("err_code")
    var errCode: Any? = null

    @Expose
    @SerializedName("err_text")
    var errText: String? = null
}
