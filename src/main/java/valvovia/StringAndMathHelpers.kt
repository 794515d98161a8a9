/*
 * Small stateless top-level helpers: linear float arithmetic, string and StringBuilder
 * concatenation, list and map shortcuts, and thin wrappers for raising SQLite errors, looking up
 * the Koin root scope and setting Compose node properties. Helpers that take a StringBuilder
 * append to it in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.Fragment
import androidx.sqlite.throwSQLiteException
import java.io.File
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Shifts by start, scales, then adds offset: value 5, start 2, scale 3 and offset 1 give (5-2)*3+1
 * = 10.
 */
public fun rescale(value: Float, start: Float, scale: Float, offset: Float): Float {
	return (value - start) * scale + offset
}

/**
 * A null part is written as the text "null", so (null, "a", "b") gives "nullab". The StringBuilder
 * helpers below treat nulls the same way.
 */
public fun concatThree(first: String?, second: String?, third: String?): String {
	return first + second + third
}

// Name of a decode stage by its ordinal number
public fun stageName(stage: Int): String {
	// Stages 1 to 6 have names. Any other number, including 0, yields the four-letter text "null",
	// not a null reference.
	val str = when (stage) {
		1 -> "INITIALIZE"
		2 -> "RESOURCE_CACHE"
		3 -> "DATA_CACHE"
		4 -> "SOURCE"
		5 -> "ENCODE"
		6 -> "FINISHED"
		else -> "null"
	}
	return str
}

/**
 * Solves value*factor + divisor*x = total for x: value 2, factor 3, total 10 and divisor 2 give
 * (10-6)/2 = 2. A zero divisor gives infinity or NaN.
 */
public fun solveForX(value: Float, factor: Float, total: Float, divisor: Float): Float {
	return (total - value * factor) / divisor
}

public fun hashWithList(seed: Int, multiplier: Int, list: List<*>): Int {
	return (list.hashCode() + seed) * multiplier
}

/**
 * Offset 1 reads the last element. Offset 0, or an offset above the size, throws
 * IndexOutOfBoundsException.
 */
public fun elementFromEnd(offset: Int, list: ArrayList<*>): Any? {
	return list[list.size - offset]
}

public fun removeFromEnd(vector: MutableVector<*>, offset: Int): Any? {
	return vector.removeAt(vector.size - offset)
}

/**
 * Drops start characters from the front and endTrim characters from the back: "abcdef" with start
 * 1 and endTrim 2 gives "bcd". It throws when start exceeds length minus endTrim.
 */
public fun substringBetween(endTrim: Int, start: Int, text: String): String {
	return text.substring(start, text.length - endTrim)
}

public fun joinWithNumber(number: Int, first: String, second: String?, third: String?, suffix: String?): String {
	return StringBuilder(first).append(second).append(third).append(number).append(suffix).toString()
}

/**
 * Negative values print in two's complement, so -1 appends "ffffffff". The result is the builder's
 * whole content, not only the hex part.
 */
public fun appendHex(value: Int, builder: StringBuilder): String {
	builder.append(Integer.toHexString(value))
	return builder.toString()
}

public fun prefixFile(file: File?, prefix: String): String {
	return StringBuilder(prefix).append(file).toString()
}

public fun prefixValue(value: Any?, prefix: String): String {
	return StringBuilder(prefix).append(value).toString()
}

public fun wrapFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
	return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

public fun concatTwo(first: String, second: String?): String {
	return StringBuilder(first).append(second).toString()
}

public fun regexReplace(pattern: String, input: String, replacement: String): String {
	return Regex(pattern).replace(input, replacement)
}

public fun concatFour(first: String, second: String?, third: String?, fourth: String?): String {
	return StringBuilder(first).append(second).append(third).append(fourth).toString()
}

public fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String {
	return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
}

public fun appendRange(builder: StringBuilder, start: Int, separator: String?, end: Int, suffix: String?): String {
	builder.append(start)
	builder.append(separator)
	builder.append(end)
	builder.append(suffix)
	return builder.toString()
}

public fun appendList(builder: StringBuilder, list: List<*>?, suffix: String?): String {
	builder.append(list)
	builder.append(suffix)
	return builder.toString()
}

@Suppress("UNUSED_PARAMETER")
public fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
	// copyOf(count) keeps the first count arguments and pads with nulls when count exceeds the
	// array size. Formatting uses the default locale.
	return String.format(format, *args.copyOf(count))
}

public fun buildWithPrefix(prefix: String?): StringBuilder {
	return StringBuilder().append(prefix)
}

public fun builderWithSeparator(prefix: String, value: Long, separator: String?, suffix: String?): StringBuilder {
	return StringBuilder(prefix).append(value).append(separator).append(suffix)
}

public fun builderOfParts(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
	return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

// Stores the finished list under its key and starts a new one holding the given first element
public fun putAndStartList(key: Int, map: HashMap<Int, ArrayList<String>>, list: ArrayList<String>, capacity: Int, first: String): ArrayList<String> {
	// The given list object itself is stored and replaces any list already held under that key.
	map[key] = list
	val next = ArrayList<String>(capacity)
	next.add(first)
	return next
}

public fun sqliteException(code: Int, message: String): Nothing {
	// Typed Nothing because the call never returns normally, so callers can use it as an
	// expression.
	throwSQLiteException(code, message)
}

public fun rootScope(): Scope {
	// Reads Koin's global instance, so Koin must already be started.
	return KoinJavaComponent.getKoin().scopeRegistry.rootScope
}

public fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
	// When both keys are equal, the second value wins.
	map[firstKey] = firstValue
	map[secondKey] = secondValue
}

internal fun setNodeProperties(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap) {
	Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
	Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
}

public fun appendLabeledNumber(number: Int?, first: String?, second: String?, suffix: String?, builder: StringBuilder) {
	builder.append(first)
	builder.append(second)
	builder.append(number)
	builder.append(suffix)
}
