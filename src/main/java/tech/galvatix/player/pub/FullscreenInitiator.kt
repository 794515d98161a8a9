package tech.galvatix.player.pub

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class FullscreenInitiator {
    /**
     * The values don't follow declaration order, since PICTURE_IN_PICTURE is 1 and PROGRAM is 2.
     * Stored or compared values must keep these exact numbers.
     */
    companion object {
        /**
         * Режим нет необходимых данных
         * */
        const val UNKNOWN = -1
        /**
         * Режим полноэкранного воспроизведения, запущеный пользователем
         * */
        const val USER = 0
        /**
         * Режим полноэкранного воспроизведения, запущеный приложением
         * */
        const val PROGRAM = 2
        /**
         * Режим картинка в картинке
         * */
        const val PICTURE_IN_PICTURE = 1
    }
}
