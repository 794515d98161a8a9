/*
 * Read-only ad slot parameters, all nullable, so implementations may leave any of them unset.
 */
package ru.renritec.adsdk.api.playoptions

interface AdvertItem {
    val start: Float?

    val until_end: Int?
    val count: Int?
    val delay: Float?
    val url_template: String?

    val name: String?

    val adtimeout: Float?
    val xmltimeout: Float?
}
