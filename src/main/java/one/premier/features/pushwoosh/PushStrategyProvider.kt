package one.premier.features.pushwoosh

/**
 * Supplies the strategies that handle incoming push messages and token updates.
 */
interface PushStrategyProvider {
    fun get(): List<PushStrategy>
}
