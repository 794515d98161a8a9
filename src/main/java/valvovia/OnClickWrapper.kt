package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

// Ignores its argument and returns the result of the wrapped function.
private class IgnoreArgumentWrapper(val function: () -> Any?) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return function()
    }
}

private class OnClickWrapper(val onClick: () -> Unit) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Wraps the given modifier with a click handler that is always enabled and calls onClick
        // on each click.
        return modifier.clickable(
            enabled = true,
            onClick = onClick,
        )
    }
}
