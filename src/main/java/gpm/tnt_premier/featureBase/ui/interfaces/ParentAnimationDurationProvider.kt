/*
 * Declares one method returning an animation duration as a Long; implementers choose the value.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface ParentAnimationDurationProvider {
    fun getAnimationDuration(): Long
}
