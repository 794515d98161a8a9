/*
 * Runs a LogStringBuilder block at indent zero and returns the text it wrote.
 */
@file:JvmName("LogStringBuilderKt")

package one.premier.base.player.utils

fun buildLogString(
    x: LogStringBuilder.() -> Unit
): String = buildString {
    LogStringBuilder(builder = this).x()
}
