package ru.valvoro.tvis.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.decodeHtmlEntities
import ru.valvoro.tvis.extensions.decodeUrlSymbols
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.utils.ParseUtils

/** A dynamic node in the vast tree that may be used to extend the basic VAST structure. */
sealed class Extension {

    companion object {

        /** Tries to construct an instance of [Extension] from an [org.w3c.dom.Node]. */
        fun createFromXml(node: Node): Extension? {
            // Without a type attribute there is no extension, so the element is dropped.
            val type = node.atXPath("@type")?.text()?.trim()?.toString() ?: return null
            // An element with no text is dropped too, even for flag types.
            val value = node.text()?.trim()?.toString() ?: return null

            // Unknown types return null. Time values that fail to parse become 0.0 instead of
            // dropping the extension. Text is HTML-entity decoded first, then URL-decoded.
            return when (type) {
                "skipTime" -> SkipTime(ParseUtils.timeInterval(value) ?: 0.0)
                "skipTime2" -> SkipTime2(ParseUtils.timeInterval(value) ?: 0.0)
                "linkTxt" -> LinkTxt(value.decodeHtmlEntities().decodeUrlSymbols())
                "AdTitle" -> AdTitle(value.decodeHtmlEntities().decodeUrlSymbols())
                "isClickable" -> IsClickable(ParseUtils.toBool(value))
                "skipAd" -> SkipAd(Uri.parse(value))
                "addClick" -> AddClick(Uri.parse(value))
                "CustomTracking" -> CustomTracking(Uri.parse(value))
                "fiveSecondPoint" -> FiveSecondPoint(Uri.parse(value))
                "startTime" -> StartTime(ParseUtils.timeInterval(value) ?: 0.0)
                "exclusive" -> Exclusive(ParseUtils.toBool(value))
                "closeAct" -> CloseAct(ParseUtils.toBool(value))
                else -> null
            }
        }
    }

    /** Start time, in seconds. */
    class StartTime(val value: Double) : Extension()
    /** Skip time, in seconds. */
    class SkipTime(val value: Double) : Extension()
    /**
     * Parsed like SkipTime: seconds, 0.0 when the text does not parse.
     */
    class SkipTime2(val value: Double) : Extension()
    /** Clickable link text. */
    class LinkTxt(val value: String) : Extension()
    /** Is clickable. false/true. */
    class IsClickable(val value: Boolean) : Extension()
    /** URL associated with skipping the ad. */
    class SkipAd(val value: Uri? = null) : Extension()
    /** URL to open if the banner is pressed. */
    class AddClick(val value: Uri) : Extension()
    /** Tracking URL for the five second point. */
    class FiveSecondPoint(val value: Uri) : Extension()
    /** Exclusive flag. false/true. */
    class Exclusive(val value: Boolean) : Extension()
    /** Close action flag. false/true. */
    class CloseAct(val value: Boolean) : Extension()
    /** The name of an advertising campaign*/
    class AdTitle(val value: String) : Extension()
    /** Additional tracking url */
    class CustomTracking(val value: Uri) : Extension()
    /** Time of the next request. */
    class TVISNextRequestAt(val value: Long) : Extension()
    /** Time at which the banner should be displayed. */
    class TVISDisplayAt(val value: Long) : Extension()
    /** Coordinates and size of the iframe element in proportions of the player. */
    class TVISIFrameLeftInPlayerPercents(val value: Double) : Extension()
    /**
     * createFromXml has no branch for any TVIS variant, so it never returns one.
     */
    class TVISIFrameTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameHeightInPlayerPercents(val value: Double) : Extension()
    /** Coordinates and size of the expanded iframe element in proportions of the player. */
    class TVISIFrameExpandedLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedHeightInPlayerPercents(val value: Double) : Extension()
    class TVISDisplayLongTime(val value: Boolean) : Extension()
}
