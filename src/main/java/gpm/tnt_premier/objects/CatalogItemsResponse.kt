/*
 * Holds one Gson-mapped page of catalog items, with a previous-page value and a flag for whether
 * more pages follow.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class CatalogItemsResponse(
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("has_next") val hasNext: Boolean = false,
    @SerializedName("result") val result: Result? = null
) {
    data class Result(
        @SerializedName("response_model_tag") val responseModelTag: String? = null,
        @SerializedName("items") val items: List<CatalogItem>?
    )
}
