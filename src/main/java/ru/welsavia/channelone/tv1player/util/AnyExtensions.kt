package ru.welsavia.channelone.tv1player.util

/*
 * Возвращает строковое представление объекта или пустую строку для null.
 */
internal fun Any?.toString(): String {
    // On a non-null receiver the member toString() is used. A null receiver gives an empty string.
    return this?.toString().orEmpty()
}
