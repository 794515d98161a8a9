/*
 * Holds the lock-screen detail block that Gson fills from the JSON keys named in each b
 * annotation. Every field is nullable and starts at null, so any key missing from the payload
 * stays null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import java.util.Date

import com.google.gson.annotations.SerializedName as b

import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Appearance

class Detail {

    @b("access_url")
    var accessUrl: String? = null

    @b("appearance")
    var appearance: Appearance? = null
        /**
         * The setter is private, so other code can only read appearance and never assign it.
         */
        private set

    @b("authentication_required")
    var authenticationRequired: Boolean? = null

    @b("end_date")
    var endDate: Date? = null

    @b("id")
    var id: Int? = null

    @b("image")
    var image: String? = null

    @b("languages")
    var languages: List<Language>? = null

    @b("name")
    var name: String? = null

    @b("purchase_url")
    var purchaseUrl: String? = null

    @b("referer")
    var referer: String? = null

    @b("start_date")
    var startDate: Date? = null

    @b("type")
    var type: String? = null

    @b("url")
    var url: String? = null

    @b("url_stat")
    var urlStat: String? = null

    @b("use_video_thumbnail")
    var useVideoThumbnail: Boolean? = null
}
