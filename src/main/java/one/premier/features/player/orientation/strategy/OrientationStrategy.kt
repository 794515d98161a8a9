package one.premier.features.player.orientation.strategy

/**
 * Стратегия управления ориентацией экрана
 */
sealed interface OrientationStrategy {

    /**
     * Стратегия полного разрешения всех ориентаций
     */
    data object FullFree : OrientationStrategy

    /**
     * Стратегия разрешения предложенной ориентации
     */
    data class FreeWithSensor(
        val landscape: Boolean,
    ) : OrientationStrategy

    /**
     * Стратегия постоянно заблокированной ориентации
     */
    data class Locked(
        val landscape: Boolean,
    ) : OrientationStrategy
}
