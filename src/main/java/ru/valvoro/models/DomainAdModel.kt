package ru.valvoro.models

class DomainAdModel (
        val preRoll : BasicRollDescription,
        val pauseRoll : BasicRollDescription,
        val postRoll : BasicRollDescription,
        val prePauseRoll: BasicRollDescription,
        val midRoll : PointedRollDescription,
        val contentRoll : PointedRollDescription,
) {
    /**
     * Prints each description under its label, in constructor order.
     */
    override fun toString(): String = """
            |DomainAdModel:
            |preRoll:
            |$preRoll
            |pauseRoll:
            |$pauseRoll
            |postRoll:
            |$postRoll
            |prePauseRoll:
            |$prePauseRoll
            |midRoll:
            |$midRoll
            |contentRoll:
            |$contentRoll
        """.trimMargin()
}
