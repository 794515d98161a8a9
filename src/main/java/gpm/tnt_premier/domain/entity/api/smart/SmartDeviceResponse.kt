/*
 * Response extending BaseResponse whose items field holds a paged device list, with a nested
 * SmartErrorResponse for an optional error code and message.
 */
package gpm.tnt_premier.domain.entity.api.smart

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.domain.entity.api.BaseResponse

class SmartDeviceResponse : BaseResponse() {
    /**
     * The private setter leaves outside code read-only access, and the value stays null until
     * populated.
     */
    var items: Result? = null
        private set

    data class Result(
        val count: Int? = null,
        val offset: Int? = null,
        val limit: Int? = null,
        val items: List<Device>,
    )

    data class SmartErrorResponse(
        @SerializedName("error")
        val errorObject: ErrorObject? = null
    ) {
        data class ErrorObject(
            @SerializedName("code")
            val code: Int? = null,
            @SerializedName("message")
            val message: String? = null
        )
    }
}
