package one.premier.composeatomic.tv

/**
 * Значения прозрачности для компонентов.
 */
object Constants {

    /** Прозрачность в выключенном состоянии. */
    const val DISABLED_ALPHA = 0.5f

    /** Прозрачность во включённом состоянии. */
    const val ENABLED_ALPHA = 1f

    /** Прозрачность пульсации в состоянии фокуса. */
    const val FOCUSED_ALPHA = 0f
}
