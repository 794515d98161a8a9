package valvovia

import androidx.compose.ui.Modifier

/** Block for `conditional` that yields [modifier] in place of the receiver. */
internal fun replacingModifier(modifier: Modifier): Modifier.() -> Modifier = { modifier }

/** Block for `conditionalThen` that yields [modifier], or an empty [Modifier] when it is null. */
internal fun replacingModifierOrEmpty(modifier: Modifier?): Modifier.() -> Modifier = { modifier ?: Modifier }
