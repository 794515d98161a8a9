package one.premier.composeatomic.tv.extensions

/**
 * Used in [LocalPivotOffsetsSpec].
 */
data class PremierPivotOffsets(
    val parentFraction: Float = 0.3f,
    val childFraction: Float = 0f
)
