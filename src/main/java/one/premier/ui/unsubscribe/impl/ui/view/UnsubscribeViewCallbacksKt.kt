/*
 * Provides a callbacks instance whose two click handlers do nothing.
 */
@file:JvmName("UnsubscribeViewCallbacksKt")

package one.premier.ui.unsubscribe.impl.ui.view

internal val unsubscribeViewCallbacksStub = UnsubscribeViewCallbacks(
    onButtonClick = { },
    onCloseClick = { },
)
