/*
 * Mutable holder for a recompose scope, a value and a list.
 */
package valvovia;

import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;

public final class ScopeRecord {
    public RecomposeScope scope;
    public Object value;
    public ArrayList items;
}
