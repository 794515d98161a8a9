/*
 * Pairs a float width and height with value equality and a readable string form.
 */
package valvovia

class FloatSize(val width: Float, val height: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatSize) return false
        return width.equals(other.width) && height.equals(other.height)
    }

    /**
     * The hash is width's hash times 31 plus height's hash.
     */
    override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()

    override fun toString(): String = "Size(width=$width, height=$height)"
}
