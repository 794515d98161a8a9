package valvovia

import kotlin.math.min

/**
 * ## Назначение
 * — ссылка на [min] для целых чисел
 */
private val INT_MIN_REFERENCE: (Int, Int) -> Int = ::min
