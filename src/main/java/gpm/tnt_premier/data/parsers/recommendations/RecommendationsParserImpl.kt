/*
 * Pulls a feed id out of a page's extra head markup. It streams the markup through an XML pull
 * parser and stops at the first meta tag whose property is uma:recomendation:url and that has a
 * content value. The id is then taken from the path of that URL.
 */
package gpm.tnt_premier.data.parsers.recommendations

import android.net.Uri
import android.util.Xml
import gpm.tnt_premier.domain.entity.recommendations.RecommendationsParser
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser

class RecommendationsParserImpl @Inject constructor(

) : RecommendationsParser {

    override fun parseFeedId(seoTemplateExtraHead: String?): String? {
        seoTemplateExtraHead ?: return null

        val parser = Xml.newPullParser()
            .apply { setInput(seoTemplateExtraHead.reader()) }

        // Walks events until the end of input; parser errors are not caught here and reach the
        // caller.
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> if (parser.name == "meta") {
                    val map = mutableMapOf<String, String>()
                    for (i in 0 until parser.attributeCount) {
                        map[parser.getAttributeName(i)] = parser.getAttributeValue(i)
                    }
                    // The first matching meta with content decides the result, even when its URL
                    // is not a feed URL.
                    if (map["property"] == "uma:recomendation:url") {
                        map["content"]?.let { url ->
                            val parts = Uri.parse(url).pathSegments
                            // For a path of /api/feeds/abc the segments are api, feeds, abc, and
                            // the result is abc. With /api/abc the second-to-last segment is api,
                            // so the result is null.
                            return if (parts.getOrNull(parts.size - 2) == "feeds") parts.lastOrNull() else null
                        }
                    }
                }
            }
            parser.next()
        }
        return null
    }
}
