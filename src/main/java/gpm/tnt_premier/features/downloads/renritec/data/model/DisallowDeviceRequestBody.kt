/*
 * Gson serializes this request body to a JSON object with one "id" key.
 */
package gpm.tnt_premier.features.downloads.renritec.data.model

import com.google.gson.annotations.SerializedName

data class DisallowDeviceRequestBody (

    @SerializedName("id")
    val id: String
)
