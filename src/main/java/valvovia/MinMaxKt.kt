package valvovia

/**
 * Returns the largest value among the given values,
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // Ties resolve toward a, then toward b, as the two-value form keeps its first argument.
    return maxOf(a, maxOf(b, c, comparator = comparator), comparator = comparator)
}

/**
 * Returns the smallest value among the given values,
 * according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator = comparator), comparator = comparator)
}

/**
 * Returns the largest of two given values, according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // When compare returns 0, a is returned, so equal values keep the first argument.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smallest of two given values, according to the order provided by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // When compare returns 0, a is returned, so equal values keep the first argument.
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the largest value among the given values, according to the order provided by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    // With no other values the result is a. Ties keep the earlier value.
    var max = a
    for (it in other) {
        max = maxOf(max, it, comparator)
    }
    return max
}

/**
 * Returns the smallest value among the given values, according to the order provided by the given [comparator].
 */
@SinceKotlin("1.4")
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    for (it in other) {
        min = minOf(min, it, comparator)
    }
    return min
}
