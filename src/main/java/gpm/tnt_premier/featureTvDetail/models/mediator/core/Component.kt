/*
 * Shared contract for mediator parts that can be released.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.core

internal interface Component {
    fun release()
}
