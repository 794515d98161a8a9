/*
 * Models a content detail record that Gson reads, with localized language entries, an end date, an
 * authentication flag and raw extra_params JSON. On construction the init block turns the matching
 * extra_params entries into PlayAccessProductInfo values held in productInfo.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import java.io.Serializable
import java.util.Date

/**
 * extraParams is a transient field, so Java serialization drops it but keeps the productInfo built
 * from it.
 */
data class Detail (
        @SerializedName("type")
        @Expose
        var type: String? = null,
        @SerializedName("image")
        @Expose
        var image: String? = null,
        @SerializedName("languages")
        @Expose
        var languages: List<Detail.Language>? = null,
        @SerializedName("end_date")
        @Expose
        var endDate: Date? = null,
        @SerializedName("authentication_required")
        @Expose
        var authenticationRequired: Boolean? = null,
        @SerializedName("extra_params")
        @Expose
        @Transient
        val extraParams: JsonElement? = null,
        @Expose
        var productInfo: List<PlayAccessProductInfo>? = null
): Serializable {

      /**
       * A non-array, or an empty array, leaves productInfo null.
       */
      init {
            // Product info is always rebuilt from the Android entries of extra_params
            productInfo = if(extraParams is JsonArray && extraParams.size() > 0) {
                  // has() checks only that the key exists, so an entry whose has_android_settings
                  // is false still passes, and asJsonObject throws if any array element is not an
                  // object.
                  extraParams.filter { it.asJsonObject.has("has_android_settings") }
                        .run {
                              // If no entry passes the filter, buildList returns an empty list
                              // rather than null.
                              buildList {
                                    forEach {
                                          if(it is JsonObject) {
                                                // Each passing entry needs all five android_* keys
                                                // as primitives, or the lookup yields null and
                                                // asString throws. For example, one Android entry
                                                // plus one unflagged entry gives a one-item list.
                                                add(PlayAccessProductInfo(
                                                      it.getAsJsonPrimitive("android_product_id").asString,
                                                      it.getAsJsonPrimitive("android_product_logo").asString,
                                                      it.getAsJsonPrimitive("android_product_bg").asString,
                                                      it.getAsJsonPrimitive("android_product_description").asString,
                                                      it.getAsJsonPrimitive("android_btn_caption").asString
                                                ))
                                          }
                                    }
                              }
                        }
            } else {
                  null
            }
      }

      companion object

      /**
       * Language has no defaults, so Kotlin callers must pass lang, title and description, even if
       * they are null.
       */
      data class Language (
              @SerializedName("lang")
              @Expose
              val lang: String?,
              @SerializedName("title")
              @Expose
              val title: String?,
              @SerializedName("description")
              @Expose
              val description: String?
      ): Serializable
}
