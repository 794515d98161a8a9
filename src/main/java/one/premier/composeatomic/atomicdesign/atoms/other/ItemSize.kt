/*
 * Target width, height and corner radius for one indicator dot.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

internal data class ItemSize(
    val width: Float,
    val height: Float,
    val radius: Float
)
