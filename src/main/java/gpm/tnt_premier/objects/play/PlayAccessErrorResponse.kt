/*
 * Models a play-access error body that Gson parses; its detail carries access terms and a
 * free-form extra_params JSON value. Product data is read from extra_params only when asked for.
 * getProductId takes the first array entry's productId. getProductInfo turns the entries flagged
 * with has_android_settings into PlayAccessProductInfo objects. Both return null unless
 * extra_params is an array of at least two elements.
 */
package gpm.tnt_premier.objects.play

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.video.PlayAccessProductInfo

data class PlayAccessErrorResponse(
    @SerializedName("detail") val detail: Detail? = null,
) {
    data class Detail(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("authentication_required") val authenticationRequired: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("languages") val languageList: List<Language>? = null,
    @SerializedName("extra_params") private val extraParams: JsonElement? = null,
) {
    fun getProductId(): String? {
        val extraParamsList = extraParams
        if (extraParamsList !is JsonArray || extraParamsList.size() <= 1) return null
        // The first element is read even if it lacks has_android_settings.
        return extraParamsList.get(0)?.asJsonObject?.get("productId")?.asString
    }

    fun getProductInfo(): List<PlayAccessProductInfo>? {
        val extraParamsList = extraParams
        if (extraParamsList !is JsonArray || extraParamsList.size() <= 1) return null
        val androidProducts = extraParamsList
            .filter { it.asJsonObject.has("has_android_settings") }
        return buildList {
            // Products keep the order they have in extra_params.
            androidProducts.forEachIndexed { _, element ->
                if (element is JsonObject) {
                    // If a key is absent, getAsJsonPrimitive gives null and .asString then fails,
                    // so all five keys must be present.
                    val productId = element.getAsJsonPrimitive("android_product_id").asString
                    val productLogo = element.getAsJsonPrimitive("android_product_logo").asString
                    val productBg = element.getAsJsonPrimitive("android_product_bg").asString
                    val productDescription = element.getAsJsonPrimitive("android_product_description").asString
                    val buttonText = element.getAsJsonPrimitive("android_btn_caption").asString
                    add(PlayAccessProductInfo(productId, productLogo, productBg, productDescription, buttonText))
                }
            }
        }
    }

    class Language(
        @SerializedName("lang") val lang: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
    )
}

companion object
}
