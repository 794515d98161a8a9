/*
 * Wraps the key-to-value map whose entries replace $$$key$$$ markers in PointedRoll URLs.
 */
package ru.valvoro.models

class Placeholder (
    val map: Map<String, String>,
)
