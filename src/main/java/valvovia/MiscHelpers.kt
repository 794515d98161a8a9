/*
 * Unrelated single-call helpers for integer arithmetic, building a Bundle or a BillingResult,
 * appending to a StringBuilder, creating a Kotlin property reference, and releasing a resource.
 * None of them keeps state or calls another.
 */
package valvovia

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzby
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object MiscHelpers {
    /**
     * Each quotient truncates on its own. For example, total 7, divisor 2 and offset 1 give 3 + 3
     * + 1 = 7. A divisor of 0 throws ArithmeticException.
     */
    fun scaledSum(total: Int, divisor: Int, offset: Int): Int {
        return total / divisor + total / divisor + offset
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so value 1, factor 2 and flag true
     * give (1231 + 1) * 2 = 2464. Large products wrap around Int.
     */
    fun hashScale(value: Int, factor: Int, flag: Boolean): Int {
        return (flag.hashCode() + value) * factor
    }

    fun bundleOf(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    fun billingResultOf(code: Int, message: String): BillingResult {
        return BillingResult.newBuilder()
            .setResponseCode(code)
            .setDebugMessage(message)
            .build()
    }

    /**
     * A null number is appended as the text null. The returned string is the whole builder,
     * including anything it held before.
     */
    fun appendIntAndString(builder: StringBuilder, number: Int?, text: String): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>, char: Char): String {
        builder.append(map)
        builder.append(char)
        return builder.toString()
    }

    /**
     * Builds the reference through Kotlin's reflection factory from the owner class, the property
     * name, the JVM getter signature and the flags.
     */
    fun propertyOf(
        clazz: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ): KProperty1<*, *> {
        return Reflection.property1(
            PropertyReference1Impl(clazz, name, signature, flags)
        )
    }

    /**
     * A null resource falls through to the else branch and throws IllegalArgumentException. Any
     * non-null argument is closed by the first branch.
     */
    fun closeQuietly(resource: AutoCloseable?) {
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> {
                if (resource === ForkJoinPool.commonPool()) return

                val executor = resource
                if (executor.isTerminated) return
                executor.shutdown()

                var interrupted = false
                while (!executor.isTerminated) {
                    try {
                        executor.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            executor.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) Thread.currentThread().interrupt()
            }
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Appends first, firstText, second and secondText in that order, writing nulls as null. Unlike
     * appendIntAndString, it returns nothing.
     */
    fun appendIntPair(
        builder: StringBuilder,
        first: Int?,
        firstText: String,
        second: Int?,
        secondText: String
    ) {
        builder.append(first)
        builder.append(firstText)
        builder.append(second)
        builder.append(secondText)
    }

    fun sumWrapped(value: Int, second: Int, third: Int): Int {
        return zzby.zzw(value) + second + third
    }
}
