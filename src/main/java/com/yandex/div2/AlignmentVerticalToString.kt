/*
 * Wraps DivAlignmentVertical.Converter::toString as a class, and the declared result type allows
 * null.
 */
package com.yandex.div2

internal class AlignmentVerticalToString : Function1<DivAlignmentVertical, String?> by DivAlignmentVertical.Converter::toString
