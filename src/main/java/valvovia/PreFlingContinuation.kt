/*
 * Calls onPreFling with Velocity.Zero and suspends until it returns its result.
 */
package valvovia

import androidx.compose.ui.unit.Velocity

import me.onebone.toolbar.ExitUntilCollapsedNestedScrollConnection

suspend fun ExitUntilCollapsedNestedScrollConnection.preFling() = onPreFling(Velocity.Zero)
