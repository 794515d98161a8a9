/*
 * Marks a model that carries a mutable, nullable lock-screen Detail.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

interface LockScreen {

    var detail: Detail?
}
