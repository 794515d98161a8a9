/*
 * Holds one shared composable lambda for the notifications dialog, built once with a fixed key. It
 * also exposes that lambda as Row content, typed as a composable taking RowScope.
 */
package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.ComposeLambda8

object `ComposableSingletons$EnablePushNotificationsDialogKt` {

    /**
     * Created once when the object initialises, so every caller reuses this same instance.
     */
    @JvmField val lambda1 = composableLambdaInstance(208799425, false, ComposeLambda8(16))

    // Row content lambda, exposed with its composable function type.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$208799425`: Function3<RowScope, Composer, Int, Unit>
        get() = lambda1 as Function3<RowScope, Composer, Int, Unit>
}
