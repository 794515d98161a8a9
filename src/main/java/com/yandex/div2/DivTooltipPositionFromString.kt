/*
 * Exposes DivTooltip.Position.Converter.fromString as a Function1. Its result is nullable, so
 * callers must handle a null position.
 */
package com.yandex.div2

class DivTooltipPositionFromString: Function1<String, DivTooltip.Position?> {

  override fun invoke(value: String): DivTooltip.Position? = DivTooltip.Position.Converter.fromString(value)

  companion object {
    val instance = DivTooltipPositionFromString()
  }
}
