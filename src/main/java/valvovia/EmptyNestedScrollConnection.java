/*
 * A NestedScrollConnection that overrides nothing, so it keeps every interface default, shared
 * through EMPTY.
 */
package valvovia;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class EmptyNestedScrollConnection implements NestedScrollConnection {
    public static final EmptyNestedScrollConnection EMPTY = new EmptyNestedScrollConnection();
}
