/*
 * Holds one scoring result; equality compares the ruleVersions array by reference.
 */
package ru.ralveto.sdk.objects

public data class ScoreInfo(
    val level: String,
    val score: Double,
    val ruleVersions: Array<String>,
    val extendedData: String? = null
)
