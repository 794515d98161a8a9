/*
 * Holds a versioned config reply mapped from JSON through Gson field names; every field is
 * nullable and defaults to null.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * T sets the type that extra_params is read into.
 */
data class ConfigResponse<T>(

        @SerializedName("version")
        val version: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("extra_params")
        val extraParams: T? = null,

        @SerializedName("created_ts")
        val created: Date? = null,

        @SerializedName("id")
        val id: String? = null

)
