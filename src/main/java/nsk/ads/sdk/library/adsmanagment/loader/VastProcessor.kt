/*
 * Declares the contract for fetching VAST XML asynchronously and for checking, trimming and
 * rewriting its raw text, including tracking-URL extraction, no-ad detection and skip-offset
 * edits.
 */
package nsk.ads.sdk.library.adsmanagment.loader

/**
 * Processor for VAST XML format parsing.
 */
interface VastProcessor {
    fun fetchVastXmlAsync(
        vastUrl: String, callback: VastXmlCallback
    )
    fun parseVastXml(
        vastXml: String
    ):String?
    fun isValidVast(vastXml: String): Boolean
    fun skipOffsetCutter(vastXml: String): String?
    fun updateSkipOffsetWithDuration(vastXml: String): String
    fun tagCutterVastXml(openTag: String, closingTag: String, vastXml: String):String?
    fun hasNoAdErrorTag(vastXml: String):Boolean
    fun hasNoBannerTag(vastXml: String):Boolean
    fun extractTrackingUrl(eventName: String, vastXml: String):  List<String>
}
