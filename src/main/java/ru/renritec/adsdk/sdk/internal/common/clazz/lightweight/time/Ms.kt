/*
 * Millisecond time that supports comparison, addition and subtraction, with each result staying
 * Ms.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time

import kotlin.jvm.JvmInline

/**
 * Время в милисекундах.
 */
@JvmInline
value class Ms(val value: Long) {

	/**
	 * Compares the raw Long values, which enables < and > between Ms.
	 */
	operator fun compareTo(that: Ms): Int = value.compareTo(that.value)

	operator fun plus(that: Ms): Ms = Ms(this.value + that.value)

	operator fun minus(that: Ms): Ms = Ms(this.value - that.value)

	/**
	 * Appends the unit, so Ms(250) prints "250ms".
	 */
	override fun toString(): String = "${value}ms"
}
