/*
 * Exposes DivTooltip.Position.Converter.toString as a Function1. The class is stateless, so
 * callers can share its companion instance.
 */
package com.yandex.div2

class DivTooltipPositionToString: Function1<DivTooltip.Position, String> {

  override fun invoke(position: DivTooltip.Position): String = DivTooltip.Position.Converter.toString(position)

  companion object {
    val instance = DivTooltipPositionToString()
  }
}
