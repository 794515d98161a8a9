package one.premier.features.push.engine

/**
 * The pool of push engines; pushEngineModule binds it to PushEnginePool.
 */
abstract class AbstractPushEnginePool
