/*
 * Single-method callback that ThemeDelegate uses to apply a colour given as an Int.
 */
package tech.galvatix.player.internal.feature.skinning

internal interface Tintable {

    fun tint(color: Int)
}
