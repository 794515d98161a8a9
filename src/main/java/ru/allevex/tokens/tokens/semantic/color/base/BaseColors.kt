package ru.allevex.tokens.tokens.semantic.color.base

import androidx.compose.runtime.Stable

/**
 * Interface for all color token categories.
 *
 * Implemented by [SemanticColors] and [ComponentsColors].
 */
@Stable
public interface BaseColors
