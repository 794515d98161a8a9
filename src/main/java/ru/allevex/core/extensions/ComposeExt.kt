package ru.allevex.core.extensions

import androidx.compose.ui.Modifier

/**
 * Проверить условие для применения блока в chained
 *  Example:
 *
 * Box(
 *      modifier = Modifier
 *          .fillMaxSize()
 *          .condition(
 *              isNeedToSwipe,
 *          ) {
 *              swipeable(
 *                  state = swipeableState,
 *                  orientation = Orientation.Horizontal
 *                  ...
 *              )
 *          }
 *  ) { ... }
 */
fun Modifier.condition(
    condition: Boolean,
    block: Modifier.() -> Modifier,
): Modifier = if (condition) block() else this
