package tech.galvatix.player.components.statistic.domain.model

/**
 * Класс, хранящий в себе задержку, которая позволяет вызовам statusCount происходить со сдвигом.
 *
 * @param randomDelay добавочная задержка
 */
internal class PlaybackStatusCountHelper(private val randomDelay: Long) {
    /**
     * Возвращает необходимое время ожидания перед следующим вызовом statusCount
     * Пример: если попросить вернуть задержку при startTime 20505 и commonDelay 10000,
     * метод посчитает, что до следующего периода осталось 9495 мс, добавит к результату
     * [randomDelay] (предполагая в нашем случае, что randomDelay = 101):
     * 9495+101 = 9596, и возьмёт остаток от деления на commonDelay.
     * Результат — задержка, а не время, когда статистика должна быть вызвана
     *
     * @param startTime время старта плейбека
     * @param commonDelay задержка, относительно которой производится вычисление задержки.
     *
     * @return задержка в формате [Long]
     */
    fun getDelayByStartTime(startTime: Long, commonDelay: Long): Long {
        // For non-negative inputs the result is always in [0, commonDelay). A start on an exact
        // period boundary gives randomDelay % commonDelay, e.g. 30000 with 10000 and 101 gives
        // 101. A commonDelay of 0 throws ArithmeticException.
        return (commonDelay - startTime % commonDelay + randomDelay) % commonDelay
    }
}
