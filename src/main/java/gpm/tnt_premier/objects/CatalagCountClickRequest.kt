/*
 * Request body carrying one catalog type, serialized as "types".
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

class CatalagCountClickRequest(
    @SerializedName("types")
    var types: String
)
