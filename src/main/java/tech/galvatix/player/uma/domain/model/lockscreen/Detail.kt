/*
 * Gson-mapped model of lock screen details in which every field is nullable and starts as null, so
 * keys missing from the JSON stay null. Each property is bound to its JSON key by SerializedName
 * and marked with Expose, which matters when Gson includes only exposed fields.
 */
package tech.galvatix.player.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class Detail {
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("url")
    @Expose
    var url: String? = null
    /**
     * Gson parses both dates with whatever date format its builder is configured to use.
     */
    @SerializedName("start_date")
    @Expose
    var startDate: Date? = null
    @SerializedName("end_date")
    @Expose
    var endDate: Date? = null
    @SerializedName("image")
    @Expose
    var image: String? = null
    @SerializedName("use_video_thumbnail")
    @Expose
    var useVideoThumbnail: Boolean? = null
    @SerializedName("languages")
    @Expose
    var languages: List<Language>? = null
    @SerializedName("referer")
    @Expose
    var referer: String? = null
    @SerializedName("authentication_required")
    @Expose
    var authenticationRequired: Boolean? = null
    @SerializedName("purchase_url")
    @Expose
    var purchaseUrl: String? = null
    @SerializedName("access_url")
    @Expose
    var accessUrl: String? = null
    @SerializedName("url_stat")
    @Expose
    var urlStat: String? = null
}
