package gpm.tnt_premier.misc

import java.util.concurrent.TimeUnit

/**
 * Интерфейс кэша для работы со списками.
 */
interface ICache {

    companion object {
        /**
         * 300000 ms; put uses this when no lifetime is given.
         */
        val TIME_5_MINUTES = TimeUnit.MINUTES.toMillis(5)
        val TIME_2_MINUTES = TimeUnit.MINUTES.toMillis(2)
        /**
         * Int.MAX_VALUE ms, about 24.8 days, not Long.MAX_VALUE.
         */
        const val UNLIMITED_LIFETIME = Int.MAX_VALUE.toLong()
    }

    /**
     * Добавляет список в кэш.
     *
     * @param key      уникальный ключ для получения списка из кэша
     * @param list           объекты списка
     * @param liveTimeInMillis время жизни списка в кэше
     */
    fun <TYPE> put(key: String, list: List<TYPE>?, liveTimeInMillis: Long = TIME_5_MINUTES)

    /**
     * Возвращает список из кэша.
     *
     * @param key уникальный ключ для получения списка из кэша
     * @return объекты списка.
     */
    operator fun <TYPE> get(key: String): List<TYPE>?

    /**
     * Удаляет список из кэша.
     *
     * @param key уникальный ключ для удаления списка из кэша
     */
    fun remove(key: String)

    /**
     * Очищает содержимое кэша.
     */
    fun clear()
}
