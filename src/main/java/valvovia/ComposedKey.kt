/*
 * Compose modifier element whose equality rests only on key, first and second, ignoring the two
 * functions passed to the base.
 */
package valvovia

class ComposedKey(
    val key: String,
    val first: Any?,
    val second: Any?,
    inspectorInfo: Function1<*, *>,
    factory: Function3<*, *, *, *>
) : androidx.compose.ui.c_2(inspectorInfo, factory) {
    override fun equals(other: Any?): Boolean {
        return other is ComposedKey && key == other.key && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, matching equals.
        var result = key.hashCode()
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
