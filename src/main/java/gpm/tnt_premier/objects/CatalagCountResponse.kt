/*
 * Wraps a Gson-parsed list of catalog counts, null when absent.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

class CatalagCountResponse {

    @SerializedName("result")
    var result: List<CatalagCount>? = null

}
