/*
 * Base type pairing a Triggers value with abstract counter-reset and hit operations.
 */
package gpm.tnt_premier.features.review.businesslayer.triggers

abstract class AbstractTrigger(protected val trigger: Triggers) {
    abstract fun clearCounter()

    abstract fun hit(): Boolean
}
