/*
 * Abstract base that only forwards its coroutine dispatcher to ActorBase.
 */
package com.misavel.prevention

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class DispatchedBaseScope(
    dispatcher: CoroutineDispatcher,
) : ActorBase(dispatcher)
