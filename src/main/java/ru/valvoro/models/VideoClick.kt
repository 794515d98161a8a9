package ru.valvoro.models

import android.net.Uri
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Информация по каналу клика из Vast
 * @property type - enum типа клика
 * @property clickUrl - URL клика
 */
class VideoClick {

    /**
     * Enum поддерживаемых кликов
     */
    enum class ClickType {
        /**
         * Names are lowercase because createFromXml matches them against the lowercased tag name.
         */
        through, // Тип клика - перейти на страницу
        tracking, // Тип клика - трекинг
        custom, // Тип клика - произвольный
        nonlinearthrough // Тип клика - клик по НЛ
    }

    val type: ClickType
    val clickUrl: Uri?

    constructor(type: ClickType, clickUrl: Uri?) {
        this.type = type
        this.clickUrl = clickUrl
    }

    companion object {
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(parser: XmlPullParser): VideoClick? {
            val nodeName = parser.name
            // Throws XmlPullParserException unless the parser is on a start tag.
            parser.require(XmlPullParser.START_TAG, null, nodeName)
            val clickUrl = VAST.readText(parser).trim()
            // тип клика берётся из имени тега без суффикса "Click"
            val typeStr = nodeName.replace("Click", "").lowercase()
            // For example, NonLinearClickThrough gives nonlinearthrough and ClickTracking gives
            // tracking.
            var type: ClickType? = null
            try {
                type = ClickType.valueOf(typeStr)
            } catch (_: Exception) {}
            // Unknown tag names and blank URLs yield null instead of a click.
            return if (type != null && clickUrl.isNotEmpty()) VideoClick(type, Uri.parse(clickUrl)) else null
        }
    }
}
