package ru.renritec.player.ui.utils

import androidx.compose.ui.Modifier

// Holds the modifier being extended together with a non-null value, see ifNotNull
internal class ModifierCallable<T>(
    val localModifier: Modifier,
    val value: T
)
