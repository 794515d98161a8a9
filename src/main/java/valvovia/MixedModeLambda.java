/*
 * Two-argument lambda whose mode picks one of three unrelated behaviours: a call into
 * KfpManager.a, a check on a list about to be saved, or traced composable content.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.KfpManager;

public final class MixedModeLambda implements Function2 {
    public final int mode;
    public final Function2 content;

    public MixedModeLambda(int i, Function2 function2) {
        this.mode = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The first argument must be a Boolean and the second a Throwable, or the casts
                // throw.
                return KfpManager.a(this.content, ((Boolean) obj).booleanValue(), (Throwable) obj2);
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                // The wrapped function produces the list to save from the scope and the value.
                List list = (List) this.content.invoke(saverScope, obj2);
                Collection collection = list;
                int size = collection.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    // Null items are allowed, but any other item the scope cannot save aborts the
                    // save. For example, an unsaveable item at position 2 gives "item at index 2
                    // can't be saved: " followed by the item.
                    if (obj3 != null && !saverScope.canBeSaved(obj3)) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + obj3);
                    }
                }
                // A non-empty result is returned as a new ArrayList copy; an empty one becomes
                // null.
                if (!collection.isEmpty()) {
                    return new ArrayList(collection);
                }
                return null;
            default:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1164886636, iIntValue, -1, "one.premier.composeatomic.theme.PremierTheme.<anonymous> (PremierTheme.kt:27)");
                    }
                    // The helper's boolean result decides whether the trace section opened above
                    // is closed.
                    if (ComposeNodeHelper.invokeContentTraced(composer, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
