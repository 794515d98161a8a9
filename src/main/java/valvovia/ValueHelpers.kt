/*
 * Collects small helpers that build strings with StringBuilder, combine hashes, do float and
 * double arithmetic and format text with a locale. It also wraps calls for Compose drawing and
 * placement, Koin registration and Kotlin reflection. The helpers keep no state. Methods that take
 * a StringBuilder append to the caller's builder in place. The file suppresses visibility checks,
 * so it can call internal stdlib functions such as mapCapacity and collectionSizeOrDefault.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Мелкие общие операции над строками, хешами и значениями. */
internal object ValueHelpers {

    /**
     * The offset is counted from the end and is one-based: offset 1 on a list of size 3 reads
     * list[2], and an offset of 0 or above the size throws.
     */
    fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    /**
     * Class.toString adds "class " or "interface " before the name, so String.class with suffix
     * "!" gives "class java.lang.String!".
     */
    fun classToString(type: Class<*>, suffix: String): String = type.toString() + suffix

    /**
     * For (1, 2, "a", "b") this gives "a1b2".
     */
    fun concatIntPairs(firstValue: Int, secondValue: Int, firstPrefix: String, secondPrefix: String): String = StringBuilder(firstPrefix).append(firstValue).append(secondPrefix).append(secondValue).toString()

    /**
     * The restore pops a save level that an earlier canvas save must have pushed, and the size is
     * set back afterwards for the following draw calls.
     */
    fun restoreAndResize(drawContext: DrawContext, size: Size) {
        drawContext.canvas.restore()
        drawContext.size = size
    }

    fun concatLong(value: Long, prefix: String, suffix: String): String = StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * Appends to the caller's builder, so the builder keeps the added text and the result also
     * contains whatever it held before.
     */
    fun appendCharAndTail(
        suffixChar: Char,
        text: String,
        tokenBuilder: StringBuilder,
    ): String {
        return tokenBuilder.append(text).append(suffixChar).toString()
    }

    /**
     * Unlike appendCharAndTail, this starts a fresh builder, so no caller-owned object changes.
     */
    fun concatWithChar(suffixChar: Char, prefix: String, middle: String): String = StringBuilder(prefix).append(middle).append(suffixChar).toString()

    /**
     * Solves x*yy + xx*r = y for r, so x=2, yy=3, y=10, xx=4 gives (10-6)/4 = 1.0; xx of 0 yields
     * an infinity or NaN instead of an exception.
     */
    fun solveLinear(x: Double, yy: Double, y: Double, xx: Double): Double = (y - x * yy) / xx

    /**
     * Uses the size when the input is a Collection and defaultSize otherwise, adds load-factor
     * headroom through mapCapacity, and never returns less than minCapacity.
     */
    fun capacityForCollection(
        defaultSize: Int,
        minCapacity: Int,
        input: Iterable<*>
    ): Int {
        return mapCapacity(input.collectionSizeOrDefault(defaultSize)).coerceAtLeast(minCapacity)
    }

    @OptIn(KoinInternalApi::class)
    fun registerSingleInstance(definition: BeanDefinition<Any>, module: Module): SingleInstanceFactory<Any> {
        val factory = SingleInstanceFactory<Any>(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    fun concatChar(prefix: String, suffixChar: Char): String = StringBuilder(prefix).append(suffixChar).toString()

    /**
     * String.format applies the locale to number formatting, so "%.2f" with 1.5 gives "1.50" under
     * Locale.US and "1,50" under Locale.GERMANY.
     */
    fun formatLocale(
        args: Array<Any?>,
        argCount: Int,
        locale: Locale,
        format: String,
        expressionText: String,
    ): String {
        // copyOf keeps exactly argCount arguments: extra ones are dropped and missing ones
        // are padded with null. A negative count throws.
        val formatted = java.lang.String.format(locale, format, *args.copyOf(argCount))
        // Throws NullPointerException, naming expressionText, if the formatted value is null.
        Intrinsics.checkNotNullExpressionValue(formatted, expressionText)
        return formatted
    }

    /**
     * Value 2, scale 3, offset 1 and factor 0.5 give (2*3+1)*0.5 = 3.5.
     */
    fun scaleAndOffset(
        value: Float,
        scale: Float,
        offset: Float,
        factor: Float
    ): Float = (value * scale + offset) * factor

    /**
     * The child becomes the last segment, so parent a.b with child c gives a.b.c.
     */
    fun childFqName(childName: String, expressionText: String, parent: FqName): FqName {
        val identifier = Name.identifier(childName)
        Intrinsics.checkNotNullExpressionValue(identifier, expressionText)
        return parent.child(identifier)
    }

    fun concatStrings(first: String, second: String): String = first + second

    /**
     * Builds a mutable property reference from its owner, name and JVM signature, then passes it
     * through Reflection so the current reflection factory can wrap it; the cast drops the
     * receiver and value types.
     */
    fun mutableProperty1(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<Any?, Any?> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags)) as KMutableProperty1<Any?, Any?>
    }

    /**
     * Computes (hash + addend) * multiplier, and Int overflow wraps silently; hash 10, addend 1
     * and multiplier 31 give 341.
     */
    fun combineHashWithClass(addend: Int, multiplier: Int, type: Class<*>): Int = (type.hashCode() + addend) * multiplier

    /**
     * Gives a new random UUID on each call, in its 36-character hyphenated form.
     */
    fun generateUuid(expression: String): String {
        val value = UUID.randomUUID().toString()
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }

    /**
     * Returns nothing, so the caller reads the builder afterwards; a builder with 3, "x", 4 and
     * "y" gains "3x4y".
     */
    fun appendParts(
        builder: StringBuilder,
        firstValue: Int,
        firstSuffix: String,
        secondValue: Int,
        secondSuffix: String,
    ) {
        builder.append(firstValue).append(firstSuffix).append(secondValue).append(secondSuffix)
    }

    /**
     * A File is appended through its toString, which is the path it was built with.
     */
    fun concatFile(file: File, prefix: String, suffix: String): String = StringBuilder(prefix).append(file).append(suffix).toString()

    fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String): String = builder.append(type.name).append(suffix).toString()

    fun concatObjectPair(value: Any, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatObject(value: Any, prefix: String): String {
        return StringBuilder(prefix).append(value).toString().toString()
    }

    /**
     * For "a" (hash 97) with addend 0 and multiplier 31, this gives 3007.
     */
    fun combineHashWithString(addend: Int, multiplier: Int, text: String): Int = (text.hashCode() + addend) * multiplier

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending.
     */
    fun newBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun appendObjectString(builder: StringBuilder, value: Any, suffix: String): String {
        return builder.append(value).append(suffix).toString()
    }

    /**
     * A Class is appended through toString, so the text reads "class …" or "interface …" rather
     * than the bare name that appendClassName uses.
     */
    fun concatStringClassWithSuffix(prefix: String, type: Class<*>, suffix: String): String = StringBuilder(prefix).append(type).append(suffix).toString()

    fun appendIntChar(builder: StringBuilder, value: Int, suffixChar: Char): String {
        return builder.append(value).append(suffixChar).toString()
    }

    fun placeWithOffset(placementScope: Placeable.PlacementScope, placeable: Placeable, offsetPlaceable: Placeable, position: IntOffset): IntOffset {
        with(placementScope) {
            placeable.handleMotionFrameOfReferencePlacement()
            // The result is position moved by offsetPlaceable's offset; only placeable takes part in
            // the placement call.
            return position + offsetPlaceable.apparentToRealOffset
        }
    }

    /**
     * Uses the runtime class's binary name, so a list instance shows its concrete class, such as
     * java.util.ArrayList, and the result holds the builder's full text.
     */
    fun appendObjectClassName(any: Any, builder: StringBuilder, suffix: String): String {
        return builder.append(any::class.java.name).append(suffix).toString()
    }
}
