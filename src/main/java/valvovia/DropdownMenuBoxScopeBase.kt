/*
 * Abstract base extending ExposedDropdownMenuBoxScope, adding no members of its own.
 */
package valvovia

import androidx.compose.material3.ExposedDropdownMenuBoxScope

abstract class DropdownMenuBoxScopeBase : ExposedDropdownMenuBoxScope() {
}
