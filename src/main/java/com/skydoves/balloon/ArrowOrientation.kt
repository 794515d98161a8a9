package com.skydoves.balloon

/**
 * A horizontal or vertical display orientation for arrow.
 */
enum class ArrowOrientation {
  BOTTOM, TOP, START, END;

  companion object {
    /**
     * In right-to-left layouts START and END swap; BOTTOM and TOP never change.
     */
    // The library's Balloon, which calls this, names it as its own module compiled it.
    @JvmName("getRTLSupportOrientation\$balloon_release")
    internal fun ArrowOrientation.getRTLSupportOrientation(isRtlLayout: Boolean): ArrowOrientation = when {
      isRtlLayout -> when (this) {
        START -> END
        END -> START
        else -> this
      }
      else -> this
    }
  }
}
