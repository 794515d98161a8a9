/*
 * Lists the string-valued parameters attached to an ad analytics event; only sdkVersion is
 * required, every other field may be null, and numeric-looking values such as duration are carried
 * as strings.
 */
package ru.renritec.adsdk.api.analytics.model

public interface AdAnalyticsEventParams {
    public val sdkVersion: String
    public val skipOffset: String?
    public val adFormat: String?
    public val videoId: String?
    public val adOwnerId: String?
    public val campaignId: String?
    public val adUrl: String?
    public val errorCode: String?
    public val adId: String?
    public val adsSection: String?
    public val adFramework: String?
    public val adDuration: String?
    public val adBreakId: String?
    public val errorUuid: String?
}
