/*
 * Wraps a single Detail read from the JSON key detail.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

data class DetailWrapper (
        @SerializedName("detail")
        val detail: Detail
)
