/*
 * Wraps DivVideoScale.Converter::toString as a class, and the declared result type allows null.
 */
package com.yandex.div2

internal class VideoScaleToString : Function1<DivVideoScale, String?> by DivVideoScale.Converter::toString
