/*
 * Mutable holder that groups a reusable or paused composition with its state, composable lambda,
 * content and three flags; it has no behaviour of its own.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PausedComposition;
import androidx.compose.runtime.ReusableComposition;

import kotlin.jvm.functions.Function2;

public final class CompositionSlot {
    public boolean isDisposed;
    public boolean isReused;
    public boolean isPaused;
    public ReusableComposition reusableComposition;
    public PausedComposition pausedComposition;
    public MutableState state;
    public Function2 composable;
    public Object content;
}
