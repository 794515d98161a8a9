/*
 * Pairs a BasicRoll with a limit that defaults to Int.MAX_VALUE; HssAdModel never passes a
 * different limit for basic rolls.
 */
package ru.valvoro.models

class BasicRollDescription (
        val rollData : BasicRoll = BasicRoll(),
        val limit : Int = Int.MAX_VALUE
) {
    override fun toString(): String = """
            |limit: $limit
            |rollData: 
            |$rollData
            """.trimIndent().trimMargin()
}
