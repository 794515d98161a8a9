package tech.galvatix.player.internal.feature.random.random_parms

/**
 * A universal interface which sets must follow to contain parameters.
 *
 */
internal interface RandomParamSet {
    /** Метод добавления параметра с заданным шансом.*/
    fun addParam(name: Any, chance: Int)
    /** Метод удаления параметра из сета.*/
    fun dropParam(name: Any)
}
