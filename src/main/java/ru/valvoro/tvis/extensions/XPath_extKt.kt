/*
 * Parses XML strings into DOM nodes and queries them with one shared XPath evaluator, turning
 * matches into lists, first nodes, text, numbers or booleans.
 */
package ru.valvoro.tvis.extensions

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

private val xPathEvaluator = XPathFactory.newInstance().newXPath()

fun getXPath(): XPath {
    return xPathEvaluator
}

//Node

fun Node.xpath(xpath: String): List<Node> {
    // A null result becomes an empty list, and the NodeList is copied into a Kotlin list by index.
    val nodes = getXPath().evaluate(xpath, this, XPathConstants.NODESET) as NodeList? ?: return listOf()
    return (0 until nodes.length).map { nodes.item(it) }
}

fun Node.atXPath(xpath: String): Node? {
    return xpath(xpath).firstOrNull()
}

fun Node.text(): String? {
    return textContent
}

fun Node.getNumber(): Double? {
    return text()?.toDoubleOrNull()
}

/**
 * Only the exact strings listed map to a value, and anything else, including null, gives null.
 */
fun Node.getBool(): Boolean? {
    return when(nodeValue) {
        "true" -> true
        "yes" -> true
        "1" -> true
        "false" -> false
        "no" -> false
        "0" -> false
        else -> null
    }
}

fun Node.getVAST(): Node? {
    return atXPath("VAST")
}


fun String.toXml(): Node {
    val factory = DocumentBuilderFactory.newInstance()
    val builder = factory.newDocumentBuilder()
    // External entities and DTDs resolve to empty input, so they are not fetched.
    builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
    val `is` = InputSource(StringReader(this))
    return builder.parse(`is`).firstChild
}
