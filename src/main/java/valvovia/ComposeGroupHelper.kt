/*
 * Small free functions that build strings with StringBuilder, do integer and float arithmetic,
 * size a protobuf varint, measure a Compose child, open a Compose replace group and register a
 * Koin factory. They share no state. Several append into a builder the caller passes in, so that
 * builder keeps the added text. The rest build their own builder and return either its text or the
 * builder for further appending.
 */
package valvovia

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

import java.util.ArrayList

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import okio.Path

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

fun appendWithBoolean(prefix: String, middle: String, suffix: String, target: StringBuilder, boolValue: Boolean) {
    target.append(prefix).append(middle).append(boolValue).append(suffix)
}


fun appendFourStrings(target: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
    target.append(s1).append(s2).append(s3).append(s4)
}


fun appendFullName(klass: KClass<*>, target: StringBuilder, suffix: Char) {
    target.append(klass.getFullName()).append(suffix)
}


/**
 * Integer division truncates toward zero before the multiply. For example, total 10, divisor 3,
 * multiplier 4 and addend 1 give 3 * 4 + 1 = 13. A divisor of 0 throws ArithmeticException.
 */
fun divideMultiplyAdd(total: Int, divisor: Int, multiplier: Int, addend: Int): Int {
    val count = total / divisor
    return count * multiplier + addend
}

/**
 * The product is subtracted first and the difference is then scaled. For example, a=2, b=3, c=10
 * and d=0.5 give (10 - 6) * 0.5 = 2.
 */
fun computeOffset(a: Float, b: Float, c: Float, d: Float): Float {
    val sum = c - b * a
    return sum * d
}

/**
 * Int.hashCode returns the int itself, so this is (seed + value) * prime, and overflow wraps
 * silently. For example, seed 7, value 3 and prime 31 give 310.
 */
fun hashCombine(seed: Int, value: Int, prime: Int): Int {
    val sum = seed.hashCode() + value
    return sum * prime
}

/**
 * The varint size is 1 to 5 bytes, and any negative value takes 5. For example, value 300 needs 2
 * bytes, so p1=1, p2=0 and p3=4 return 7.
 */
fun computeProtoSize(
    value: Int,
    p1: Int,
    p2: Int,
    p3: Int
): Int {
    val valueSize = CodedOutputStream.computeUInt32SizeNoTag(value)
    return p1 + p2 + p3 + valueSize
}

/**
 * The placeable stays in the caller's list for later placement. The returned total grows by
 * itemConstraint, not by the measured size.
 */
fun measureAndAdd(measurable: Measurable, constraints: Constraints, list: ArrayList<Placeable>, total: Int, itemConstraint: Int): Int {
    val placeable = measurable.measure(constraints)
    list.add(placeable)
    return total + itemConstraint
}

/**
 * A null modifier throws, with symbol as the parameter name, before any group is opened. Once the
 * replace group is opened, the caller must end it.
 */
fun startGroupWithModifier(factory: Int, modifier: Modifier?, symbol: String, composer: Composer, groupKey: Int): Int {
    Intrinsics.checkNotNullParameter(modifier, symbol)
    composer.startReplaceGroup(groupKey)
    return factory
}

fun multiplyULong(a: ULong, b: ULong): ULong {
    return a * b
}

fun Modifier.clipRoundedCorners(cornerRadius: Dp): Modifier = clip(RoundedCornerShape(cornerRadius))


fun joinWithChar(c: Char, a: String, b: String): String = a + c + b


fun buildIntPair(first: Int, intermediate: Int, prefixText: String, middleText: String, suffixText: String): String = StringBuilder(prefixText).append(first).append(middleText).append(intermediate).append(suffixText).toString()


fun appendInt(number: Int, prefix: String): String = StringBuilder(prefix).append(number).toString()


fun appendLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()


/**
 * The text is appended to the given builder, so its earlier content leads the result and the
 * builder keeps the added text.
 */
fun appendLongAndGet(value: Long, label: String, builder: StringBuilder): String {
    val result = builder.append(value).append(label).toString()
    return result
}

fun appendClassName(clazz: Class<*>, prefix: String): String = StringBuilder(prefix).append(clazz).toString()


fun buildLongChar(first: String, number: Long, second: Char): String = StringBuilder(first).append(number).append(second).toString()



fun concatThree(first: String, second: String, third: String): String = StringBuilder(first).append(second).append(third).toString()


fun appendQualifier(builder: StringBuilder, prefix: String, separator: Char, qualifier: Qualifier): String = builder.append(prefix).append(separator).append(qualifier).toString()


fun appendTwoAndGet(builder: StringBuilder, initial: String, suffix: String): String = builder.append(initial).append(suffix).toString()


fun appendThreeAndGet(builder: StringBuilder, prefix: String, omit: String, suffix: String): String {
    builder.append(prefix).append(omit).append(suffix)
    return builder.toString()
}

fun appendErrorMessage(throwable: Throwable, builder: StringBuilder): String {
    val result = builder.append(throwable.message)
    return result.toString()
}

fun appendPath(path: Path, home: String): String = StringBuilder(home).append(path).toString()


fun newBuilderWithIntPair(firstNumber: Int, second: Int, first: String, middle: String, third: String): StringBuilder {
    val builder = StringBuilder(first)
    val appended = builder.append(firstNumber)
    val part2 = appended.append(middle)
    val appended2 = part2.append(second)
    return appended2.append(third)
}

fun newBuilderWithInt(
    value: Int,
    text: String,
    suffix: String
): StringBuilder {
    val sb = StringBuilder(text)
    sb.append(value)
    return sb.append(suffix)
}

fun newBuilderWithFour(value: Int, beginning: String, secondPart: String, thirdPart: String, end: String): StringBuilder = StringBuilder(beginning).append(value).append(secondPart).append(thirdPart).append(end)


/**
 * getOrThrow rethrows a failed result's exception before any ref is made. On success the value is
 * dropped, and the returned ref's element starts as null.
 */
fun createObjectRef(result: Result<Any?>): Ref.ObjectRef<Any?> {
    result.getOrThrow()
    return Ref.ObjectRef<Any?>()
}

/**
 * The factory is indexed in the module under its primary type before it is returned.
 */
fun createFactoryInstance(beanDefinition: BeanDefinition<Any?>, staticModule: Module): FactoryInstanceFactory<Any?> {
    val factory = FactoryInstanceFactory<Any?>(beanDefinition)
    staticModule.indexPrimaryType(factory)
    return factory
}

/**
 * Class.name gives the binary name, so a nested class shows with a dollar sign.
 */
fun appendClassNameAndText(element: Class<*>, target: StringBuilder, suffix: String) {
    val className = element.name
    target.append(className)
    target.append(suffix)
}
