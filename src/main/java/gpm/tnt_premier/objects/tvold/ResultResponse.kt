/*
 * Gson-parsed server result carrying a nullable return code and message.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @SerializedName("retCode")
    val retCode: String?,
    @SerializedName("retMsg")
    val retMsg: String?
) {
    companion object {
        /**
         * A const value can be used in when branches and annotations.
         */
        const val FREE_OF_CHANGE = "free"
    }
}
