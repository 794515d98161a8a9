/*
 * Turns one VAST-style Ad XML node into an Ad.Wrapper, which points at another ad tag, or an
 * Ad.InLine, and lets Wrapper data be merged into an Ad. createFromXml reads child elements
 * through the atXPath, xpath and text extensions into mutable lists and hands those lists to the
 * constructor. The InLine branch also turns TVIS-named extension elements into typed Extension
 * entries. plusAssign changes the receiving Ad in place. It appends the Wrapper's tracking lists,
 * creatives and reference URI, and takes over its uuid.
 */
package ru.valvoro.tvis.models

import java.util.UUID
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath
import ru.valvoro.tvis.utils.ParseUtils

/**
 * Both variants share these lists. uuid defaults to a fresh random UUID for each instance and is a
 * var so that plusAssign can replace it.
 */
open class Ad(
    val ID: String?,
    val adSystem: String?,
    val impression: MutableList<String>,
    val errors: MutableList<String>,
    val creatives: MutableList<Creative>,
    val extensions: MutableList<Extension>,
    var uuid: String = UUID.randomUUID().toString(),
    val unwrappedLinks: MutableList<String> = mutableListOf()
) {
    /**
     * adTitle and description are nullable because createFromXml fills them from optional AdTitle
     * and Description elements.
     */
    class InLine(
        ID: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val adTitle: String?,
        val description: String?
    ) : Ad(ID, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    /**
     * referenceUri is non-null. createFromXml throws rather than build a Wrapper without a
     * VASTAdTagURI element.
     */
    class Wrapper(
        ID: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val referenceUri: String
    ) : Ad(ID, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    /**
     * Appends the wrapper's entries after the receiver's own. For example, receiver impressions
     * [a] and wrapper impressions [b] become [a, b]. Only the wrapper's referenceUri goes into
     * unwrappedLinks; the wrapper's own unwrappedLinks are not copied.
     */
    operator fun plusAssign(ad: Ad.Wrapper) {
        impression += ad.impression
        errors += ad.errors
        extensions += ad.extensions
        creatives += ad.creatives
        unwrappedLinks += ad.referenceUri
        /**
         * After several merges the receiver carries the uuid of the last Wrapper merged, not its
         * own.
         */
        uuid = ad.uuid
    }

    companion object {
        /**
         * Wrapper is checked before InLine, so a node that has both becomes a Wrapper. A node with
         * neither returns null.
         */
        fun createFromXml(node: Node): Ad? {
            val wrapperNode: Node? = node.atXPath("Wrapper")
            val inLineNode: Node? = node.atXPath("InLine")
            if (wrapperNode != null) {
                // The id is read from the attribute of the outer node passed in, not from the
                // Wrapper child.
                val adId = node.atXPath("@id")?.text()
                val adSystem = wrapperNode.atXPath("AdSystem")?.text()
                val impressions = mutableListOf<String>()
                val errors = mutableListOf<String>()
                val creatives = wrapperNode.xpath("Creatives/Creative").map {
                    Creative.createFromXml(it)
                }.filterNotNull().toMutableList()
                val extensions = mutableListOf<Extension>()
                val uuid = UUID.randomUUID().toString()
                val unwrappedLinks = mutableListOf<String>()
                // Impression URLs are trimmed, and empty or whitespace-only ones are dropped.
                impressions += wrapperNode.xpath("Impression").map {
                    it.text()?.trim()
                }.filterNotNull().filter {
                    !it.isBlank()
                }
                // Error texts are trimmed but not filtered for blanks, so an empty Error element
                // adds an empty string.
                errors += wrapperNode.xpath("Error").mapNotNull {
                    it.text()?.trim()
                }
                // NoBannerError texts are stored in the same errors list, after the Error entries.
                errors += wrapperNode.xpath("NoBannerError").map {
                    it.text()?.trim()
                }.filterNotNull()
                extensions += wrapperNode.xpath("Extensions/Extension").mapNotNull {
                    Extension.createFromXml(it)
                }
                // The !! throws NullPointerException when VASTAdTagURI is missing or has no text.
                // The exception reaches the caller instead of producing null.
                val referenceUri =
                    wrapperNode.atXPath("VASTAdTagURI")?.text()!!
                return Wrapper(
                    adId,
                    adSystem,
                    impressions,
                    errors,
                    creatives,
                    extensions,
                    uuid,
                    unwrappedLinks,
                    referenceUri
                )
            } else if (inLineNode != null) {
                val adId = node.atXPath("@id")?.text()
                val adSystem = inLineNode.atXPath("AdSystem")?.text()
                val impressions = mutableListOf<String>()
                val errors = mutableListOf<String>()
                val creatives = inLineNode.xpath("Creatives/Creative").map({
                    Creative.createFromXml(it)
                }).filterNotNull().toMutableList()
                val extensions = mutableListOf<Extension>()
                val uuid = UUID.randomUUID().toString()
                // This list is always empty after parsing; it only gains entries through
                // plusAssign.
                val unwrappedLinks = mutableListOf<String>()
                impressions += inLineNode.xpath("Impression").map({ it.text()?.trim() })
                    .filterNotNull().filter({ !it.isBlank() })
                errors += inLineNode.xpath("Error").map({ it.text()?.trim() }).filterNotNull()
                errors += inLineNode.xpath("NoBannerError")
                    .map({ it.text()?.trim() }).filterNotNull()
                extensions += inLineNode.xpath("Extensions/Extension").mapNotNull({
                    Extension.createFromXml(it)
                })
                // These typed entries come after the generic ones added just above, so the same
                // XML element can yield both a generic and a typed Extension.
                extensions += inLineNode.xpath("Extensions/Extension/TVISNextRequestAt")
                    .mapNotNull { it.text()?.trim()?.let { Extension.TVISNextRequestAt(ParseUtils.toTimeStampISO8601(it)) } }
                extensions += inLineNode.xpath("Extensions/Extension/TVISDisplayAt").mapNotNull {
                    it.text()?.trim()?.let {
                        Extension.TVISDisplayAt(
                            ParseUtils.toTimeStampISO8601(it)
                        )
                    }
                }
                // Each position value looks up the InPlayer name first and then the InTVISArea
                // name, and keeps only the last match. An InTVISArea value therefore overrides an
                // InPlayer one, and both are stored as the InPlayer type. For example, InPlayer 10
                // with InTVISArea 20 gives TVISIFrameLeftInPlayerPercents from "20". If neither
                // element is present, nothing is added.
                inLineNode.xpath("Extensions/Extension/TVISIFrameLeftInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameLeftInTVISAreaPercents")
                    ).lastOrNull()?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameLeftInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                // Same last-match rule for the top offset: an InTVISArea element wins over an
                // InPlayer element.
                inLineNode.xpath("Extensions/Extension/TVISIFrameTopInPlayerPercents").plus(
                    inLineNode.xpath("Extensions/Extension/TVISIFrameTopInTVISAreaPercents")
                ).lastOrNull()
                    ?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameTopInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                // Same last-match rule for the width.
                inLineNode.xpath("Extensions/Extension/TVISIFrameWidthInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameWidthInTVISAreaPercents")
                    ).lastOrNull()?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameWidthInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                // Same last-match rule for the height.
                inLineNode.xpath("Extensions/Extension/TVISIFrameHeightInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameHeightInTVISAreaPercents")
                    )
                    .lastOrNull()?.text()?.trim()
                    ?.let { extensions.add(Extension.TVISIFrameHeightInPlayerPercents(ParseUtils.toDoubleSafety(it))) }
                // The expanded-frame values follow the same rule: the InTVISArea name is searched
                // after the InPlayer name, and the last match wins.
                inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedLeftInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedLeftInTVISAreaPercents")
                    )
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let {
                        extensions.add(
                            Extension.TVISIFrameExpandedLeftInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedTopInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedTopInTVISAreaPercents")
                    ).lastOrNull()?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameExpandedTopInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedWidthInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedWidthInTVISAreaPercents")
                    ).lastOrNull()?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameExpandedWidthInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedHeightInPlayerPercents")
                    .plus(
                        inLineNode.xpath("Extensions/Extension/TVISIFrameExpandedHeightInTVISAreaPercents")
                    ).lastOrNull()?.text()?.trim()?.let {
                        extensions.add(
                            Extension.TVISIFrameExpandedHeightInPlayerPercents(ParseUtils.toDoubleSafety(it))
                        )
                    }
                // There is no alternative element name here. When TVISDisplayLongTime repeats,
                // only the last occurrence is converted.
                inLineNode.xpath("Extensions/Extension/TVISDisplayLongTime").lastOrNull()
                    ?.text()?.trim()
                    ?.let {
                        extensions.add(
                            Extension.TVISDisplayLongTime(ParseUtils.toBool(it))
                        )
                    }
                // AdTitle and Description are kept untrimmed, unlike impressions and errors.
                val adTitle = inLineNode.atXPath("AdTitle")?.text()
                val description = inLineNode.atXPath("Description")?.text()

                return InLine(
                    adId,
                    adSystem,
                    impressions,
                    errors,
                    creatives,
                    extensions,
                    uuid,
                    unwrappedLinks,
                    adTitle,
                    description
                )
            } else {
                return null
            }
        }
    }
}
