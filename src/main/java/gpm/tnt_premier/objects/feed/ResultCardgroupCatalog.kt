/*
 * Models one card-group catalog response as Gson parses it: optional collection metadata plus the
 * list of items.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class ResultCardgroupCatalog(
    @SerializedName("response_collection_name") val responseCollectionName: String? = null,
    @SerializedName("response_model_tag") val responseModelTag: String? = null,
    @SerializedName("items") var items: List<ItemCardgroupCatalog>,
    @SerializedName("collection_slug") val collectionSlug: String? = null,
)
