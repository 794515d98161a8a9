/*
 * Wraps DivAlignmentVertical.Converter::fromString as a class, and the declared result type allows
 * null.
 */
package com.yandex.div2

internal class AlignmentVerticalFromString : Function1<String, DivAlignmentVertical?> by DivAlignmentVertical.Converter::fromString
