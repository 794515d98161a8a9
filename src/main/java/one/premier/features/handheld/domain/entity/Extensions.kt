/*
 * Null-tolerant helpers for the domain layer: flattening nullable collections, turning exceptions
 * into null, replacing empty or blank strings, clamping comparables and parsing ints with a
 * fallback.
 */
package one.premier.features.handheld.domain.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> Iterable<T?>?.safe(): List<T> {
    return this?.filterNotNull() ?: emptyList()
}

/**
 * Catches every Throwable, errors included, and passes it to onError before returning null, so a
 * null result looks the same as an action that returned null.
 */
inline fun <T> safe(onError: (Throwable) -> Unit = {}, action: () -> T): T? {
    return try {
        action.invoke()
    } catch (e: Throwable) {
        onError.invoke(e)
        null
    }
}

inline fun <reified T> Gson.fromJson(json: String): T {
    // The anonymous TypeToken subclass keeps the reified type argument, so generic targets such as
    // List<Foo> keep their element type.
    return fromJson(json, object : TypeToken<T>() {}.type)
}

fun String?.ifEmpty(textIfEmpty: String? = null): String? {
    return if (this.isNullOrEmpty()) {
        textIfEmpty
    } else this
}

fun <T> T?.ifNull(valueIfNull: T): T {
    return this ?: valueIfNull
}

fun String?.ifNullOrBlank(textIfNullOfEmpty: String?): String? {
    return if (this.isNullOrBlank()) {
        textIfNullOfEmpty
    } else {
        this
    }
}

fun <T> T.inRange(min: T, max: T): T where T : Comparable<T> {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun String?.nullIfBlank(): String? {
    return if (this.isNullOrBlank()) {
        null
    } else {
        this
    }
}

fun String.toInt(defVal: Int): Int {
    return try {
        this.toInt()
    } catch (_: Exception) {
        defVal
    }
}
