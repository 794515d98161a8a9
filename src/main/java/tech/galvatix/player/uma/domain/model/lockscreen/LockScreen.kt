/*
 * Abstraction for anything that carries a mutable, nullable lock screen Detail.
 */
package tech.galvatix.player.uma.domain.model.lockscreen

interface LockScreen {
    var detail: Detail?
}
