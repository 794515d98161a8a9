/*
 * Holds the composition locals that AppTheme fills. Reading either one outside a provider throws
 * through error(), and since both are static, a newly provided value recomposes the whole subtree
 * instead of only its readers.
 */
package ru.allevex.tokens.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme

val localAppColor: ProvidableCompositionLocal<SemanticColorScheme> =
    staticCompositionLocalOf { error("No SemanticColorScheme provided") }
val localComponentsColor: ProvidableCompositionLocal<ComponentsColorScheme> =
    staticCompositionLocalOf { error("No ComponentsColorScheme provided") }
