/*
 * Holds an optional VAST URL and an optional creative URL for one ad.
 */
package ru.valvoro.tvis.models

data class TvisAdData(
    val vastUrl: String?,
    val creativeUrl: String?
)
