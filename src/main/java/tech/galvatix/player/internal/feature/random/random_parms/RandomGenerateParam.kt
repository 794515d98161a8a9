package tech.galvatix.player.internal.feature.random.random_parms

/**
 * A common interface that contains [randomParam], used for receiving the parameter data.
 *
 */
internal interface RandomGenerateParam {
    /** Параметр, который содержит случайное значение.*/
    val randomParam: Any
}
