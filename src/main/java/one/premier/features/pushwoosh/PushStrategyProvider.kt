/*
 * Supplies the list of push strategies that an implementation wants applied.
 */
package one.premier.features.pushwoosh

import one.premier.features.push.PushStrategy

interface PushStrategyProvider {
    fun get(): List<PushStrategy>
}
