/*
 * Wraps DivVideoScale.Converter::fromString as a class, and the declared result type allows null.
 */
package com.yandex.div2

internal class VideoScaleFromString : Function1<String, DivVideoScale?> by DivVideoScale.Converter::fromString
