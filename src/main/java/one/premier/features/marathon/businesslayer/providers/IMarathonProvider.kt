/*
 * Contract for a single suspending operation that synchronizes marathon state.
 */
package one.premier.features.marathon.businesslayer.providers

interface IMarathonProvider {
    suspend fun syncMarathon()
}
