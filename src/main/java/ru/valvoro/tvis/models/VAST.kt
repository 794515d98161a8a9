/*
 * Builds a VAST object from XML text. The text is parsed into a DOM with external entities and
 * external DTD loading turned off, and the root element is then read through XPath. Ads with a
 * sequence attribute go into pods, each paired with its sequence text. Ads without one go into
 * ads. Any Ad for which Ad.createFromXml returns null is dropped, and the trimmed text of each
 * Error element is collected.
 */
package ru.valvoro.tvis.models

import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.getNumber
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath

class VAST(
    val version: Double,
    val pods: List<Pair<String?, Ad>>,
    val ads: List<Ad>,
    val errors: List<String>
) {
    companion object {

        @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
        fun createFromXml(xmlString: String): VAST {
            val factory = DocumentBuilderFactory.newInstance()
            // disableFeature quietly skips any feature the parser rejects, so parsing still works
            // on implementations that do not know these names.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities")
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities")
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd")
            factory.isXIncludeAware = false
            val builder = factory.newDocumentBuilder()
            val doc = builder.parse(InputSource(StringReader(xmlString)))

            // The document's root element is taken as the VAST root.
            return createFromXml(doc.documentElement)
        }

        private fun disableFeature(factory: DocumentBuilderFactory, feature: String) {
            try {
                factory.setFeature(feature, false)
            } catch (e: ParserConfigurationException) {
                // the parser implementation does not know this feature
            }
        }

        fun createFromXml(xml: Node): VAST {
            // The version becomes 0.0 both when the attribute is missing and when getNumber
            // returns null.
            return VAST(
                xml.atXPath("@version")?.let { it.getNumber() ?: 0.0 } ?: 0.0,
                xml.xpath("Ad[@sequence]").mapNotNull {
                    val ad = Ad.createFromXml(it)
                    // The sequence is kept as raw text and is neither converted to a number nor
                    // sorted here.
                    val sequence = it.atXPath("@sequence")?.let { it.text() }
                    ad?.let { Pair(sequence, it) }
                },
                xml.xpath("Ad[not(@sequence)]").mapNotNull {
                    Ad.createFromXml(it)
                },
                (xml.xpath("Error").map { it.text()?.trim() }.filterNotNull())
            )
        }
    }
}
