/*
 * Stateless top-level helpers for null-guarded lambdas, list flattening, reified Gson parsing,
 * time conversion and comma-separated money formatting.
 */
package gpm.tnt_premier.domain.entity.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Mutates and returns the receiver itself, appending the lists in argument order.
 */
fun <T> MutableList<T>.addAll(vararg others: List<T>): List<T> {
    others.forEach {
        addAll(it)
    }

    return this
}

/**
 * The body's result is discarded, so the call returns Unit.
 */
inline fun <A, B, R> ifNotNull(a: A?, b: B?, body: (A, B) -> R) {
    if (a != null && b != null) body(a, b)
}

inline fun <A, B, C, R> ifNotNull(a: A?, b: B?, c: C?, body: (A, B, C) -> R) {
    if (a != null && b != null && c != null) body(a, b, c)
}

inline fun <R> ifNotNull(vararg any: Any?, body: () -> R) {
    if (any.all { it != null }) body()
}

inline fun <reified T> Gson.fromJson(json: String): T {
    // The anonymous TypeToken subclass keeps generic arguments such as List<String>, which erasure
    // would otherwise drop.
    val type = object : TypeToken<T>() {}.type
    return fromJson(json, type)
}

inline fun <A, B, R> ifNotNullWithResult(a: A?, b: B?, body: (A, B) -> R): R? {
    return if (a != null && b != null) body(a, b) else null
}

inline fun <T> T.end(action: (T) -> Unit) = action(this)

/**
 * Вызывает первый блок с первым значением пары, второй блок со вторым
 * */
inline fun <A, B> Pair<A, B>.run(firstBlock: (A) -> Unit, secondBlock: (B) -> Unit) {
    firstBlock(first)
    secondBlock(second)
}

inline fun <T> T.last(action: (T) -> Unit) = action(this)

fun Long.secondsToMilliseconds(): Long =
    this * 1000


/**
 * Integer division truncates, so 1999 gives 1.
 */
fun Long.millisecondsToSeconds(): Long =
    this / 1000


/**
 * Преобразование число с плавающей точкой в строковый формат суммы
 * @return Пример: 500,00
 * */
fun Float.toMoneyFormat(): String {
    // The separator is forced to a comma and no integer digit is required, so 500f gives "500,00"
    // and 0.5f gives ",50".
    val s = DecimalFormat("####.00", DecimalFormatSymbols(Locale.getDefault()).apply { decimalSeparator = ',' })
    return s.format(this)
}

/**
 * Builds a new list that joins the inner lists in order.
 */
fun <T> List<List<T>>.toSingleList(): List<T> {
    val result = mutableListOf<T>()
    forEach { result.addAll(it) }
    return result
}
