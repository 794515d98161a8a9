/*
 * Adds XPath lookups to DOM nodes: xpath runs an expression on the receiver through one shared
 * XPath object and copies the resulting NodeList into a list, atXPath and getVAST take its first
 * match, and bool and number parse a node's value or text.
 */
package ru.valvoro.extensions

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList

val xPath: XPath = XPathFactory.newInstance().newXPath()

fun Node.xpath(xpath: String): List<Node> {
    val nodes = xPath.evaluate(xpath, this, XPathConstants.NODESET) as NodeList?

    return nodes?.let { n ->
        (0 until n.length).map { n.item(it) }
    } ?: listOf()
}

fun Node.atXPath(xpath: String): Node? {
    return xpath(xpath).firstOrNull()
}

fun Node.text(): String? {
    return this.textContent
}

val Node.bool: Boolean?
    get() {
        // Reads nodeValue rather than text content, and the DOM leaves nodeValue null for element
        // nodes.
        val raw = this.nodeValue ?: return null
        return when (raw) {
            "1", "yes", "true" -> true
            "0", "no", "false" -> false
            else -> null
        }
    }

val Node.number: Double?
    get() {
        return this.text()?.toDoubleOrNull()
    }

fun Node.getVAST(): Node? {
    return this.atXPath("VAST")
}
