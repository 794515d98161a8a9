/*
 * Error tracking entry that carries code 100 for VAST XML that fails to parse.
 */
package ru.valvoro.tvis.models

internal class XmlParsingError : ErrorTracking() {

    override val code = 100
    override val message = "VAST XML parsing error"
}
