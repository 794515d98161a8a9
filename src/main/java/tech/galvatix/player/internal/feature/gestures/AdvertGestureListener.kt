package tech.galvatix.player.internal.feature.gestures

/**
 * Интерфейс для передачи событий о жестах
 */
internal interface AdvertGestureListener {

    /**
     * Колбек для жеста вертикального скрола пальцем
     * @param distanceY дистанция скрола
     * @param x координата х текущей точки движения
     */
    fun onVerticalScroll(distanceY: Float, x: Float?)

    /**
     * Колбек для одиночного тапа
     */
    fun onSingleTap()
}
