/*
 * Carries the parameters of one analytics event, mostly nullable strings. Its hand-written equals
 * and hashCode both walk the same fifteen properties in declaration order, so equal objects hash
 * alike.
 */
package ru.renritec.adsdk.sdk.internal.core.analytics.model

import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEventParams

/**
 * При добавлении параметра надо обновить [hashCode]/[equals]
 */
internal data class AdAnalyticsEventParamsInternal(
    override val videoId: String? = null,
    override var sdkVersion: String = "",
    override val adBreakId: String? = null,
    override val adUrl: String? = null,
    override val adFramework: String? = null,
    override val adFormat: String? = null,
    override val adOwnerId: String? = null,
    override val adId: String? = null,
    override val campaignId: String? = null,
    override val errorCode: String? = null,
    override val errorUuid: String? = null,
    override val adDuration: String? = null,
    override val skipOffset: String? = null,
    override val adsSection: String? = null,
    val adplacestatus: String? = null,
) : AdAnalyticsEventParams {

    /**
     * Returns true at once for the same reference and false for any other type. It then compares
     * the fields one by one and stops at the first difference. Null equals only null, as Kotlin's
     * != on nullable strings does.
     */
    override fun equals(otherI: Any?): Boolean {
        if (this === otherI) return true
        // Binding the cast result to a local lets the checks below read the other object's
        // properties without repeated casts.
        val other = if (otherI is AdAnalyticsEventParamsInternal) otherI
        else return false

        if (videoId != other.videoId) return false
        if (sdkVersion != other.sdkVersion) return false
        if (adBreakId != other.adBreakId) return false
        if (adUrl != other.adUrl) return false
        if (adFramework != other.adFramework) return false
        if (adFormat != other.adFormat) return false
        if (adOwnerId != other.adOwnerId) return false
        if (adId != other.adId) return false
        if (campaignId != other.campaignId) return false
        if (errorCode != other.errorCode) return false
        if (errorUuid != other.errorUuid) return false
        if (adDuration != other.adDuration) return false
        if (skipOffset != other.skipOffset) return false
        if (adsSection != other.adsSection) return false
        if (adplacestatus != other.adplacestatus) return false

        return true
    }

    /**
     * Starts from 0 and folds in each property as 31 * result + its hash, where a null adds 0.
     * sdkVersion is non-null, so it has no null branch. Example: two objects that differ only in
     * adsSection end up differing by 31 times the difference of their adsSection hashes, because
     * adplacestatus is folded in after it. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (sdkVersion.hashCode())
        result = 31 * result + (adBreakId?.hashCode() ?: 0)
        result = 31 * result + (adUrl?.hashCode() ?: 0)
        result = 31 * result + (adFramework?.hashCode() ?: 0)
        result = 31 * result + (adFormat?.hashCode() ?: 0)
        result = 31 * result + (adOwnerId?.hashCode() ?: 0)
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorUuid?.hashCode() ?: 0)
        result = 31 * result + (adDuration?.hashCode() ?: 0)
        result = 31 * result + (skipOffset?.hashCode() ?: 0)
        result = 31 * result + (adsSection?.hashCode() ?: 0)
        result = 31 * result + (adplacestatus?.hashCode() ?: 0)
        return result
    }
}
