/*
 * Wraps each of the six empty slot objects from TopBarSlotLambda in a composable lambda instance
 * held in a top-level value, so every caller shares one instance per slot for the life of the
 * process.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each value pairs a distinct integer key with one slot, and the cast gives it the row-scoped
 * function type that top bar slot parameters expect.
 */
internal val lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-191519951, false, TopBarSlotLambda.slot1) as Function3<RowScope, Composer, Int, Unit>

internal val lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1641861364, false, TopBarSlotLambda.slot2) as Function3<RowScope, Composer, Int, Unit>

internal val lambda3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2073365880, false, TopBarSlotLambda.slot3) as Function3<RowScope, Composer, Int, Unit>

internal val lambda4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(783940861, false, TopBarSlotLambda.slot4) as Function3<RowScope, Composer, Int, Unit>

internal val lambda5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1780574160, false, TopBarSlotLambda.slot5) as Function3<RowScope, Composer, Int, Unit>

internal val lambda6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-205127892, false, TopBarSlotLambda.slot6) as Function3<RowScope, Composer, Int, Unit>
