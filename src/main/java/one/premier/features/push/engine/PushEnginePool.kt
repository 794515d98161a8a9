package one.premier.features.push.engine

/**
 * The push engine pool pushEngineModule provides as a single.
 */
class PushEnginePool : AbstractPushEnginePool()
