/*
 * Ordered list of pointed rolls with a limit: maxMidrolls for midrolls, otherwise Int.MAX_VALUE.
 */
package ru.valvoro.models

class PointedRollDescription (
        val rollData : List<PointedRoll> = emptyList(),
        val limit : Int = Int.MAX_VALUE
) {
        /**
         * Prints the count, then each roll on its own line.
         */
        override fun toString(): String = """
                |limit: $limit
                |size: ${rollData.size}, rollData: 
                |${rollData.joinToString(separator = "\n")}
                """.trimIndent().trimMargin()
}
