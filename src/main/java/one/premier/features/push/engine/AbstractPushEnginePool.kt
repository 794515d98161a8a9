package one.premier.features.push.engine

/**
 * The pool of push engines; pushEngineModule binds it to PushEnginePool. No caller in the tree
 * uses a member of it yet.
 */
abstract class AbstractPushEnginePool
