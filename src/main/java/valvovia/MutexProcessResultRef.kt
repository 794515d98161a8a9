/*
 * Exposes MutexImpl's lock-result processing function as a three-argument function value.
 */
package valvovia

import kotlinx.coroutines.sync.MutexImpl

val mutexProcessResultRef: (MutexImpl, Any?, Any?) -> Any? = MutexImpl::onLockProcessResult
