/*
 * Replays a context menu area composable for a selection manager and its content when invoked with
 * a Composer and an Integer. The variant picks between the common implementation for 0 and the
 * Android one for any other value. Both receive the same manager, content and updated changed
 * mask.
 */
package valvovia;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaInvoker implements Function2 {
    public final int variant;
    public final SelectionManager manager;
    public final Function2 content;
    /**
     * Changed mask of the original call; bit 0 is set before updateChangedFlags, e.g. 4 becomes 5.
     */
    public final int changed;

    public ContextMenuAreaInvoker(SelectionManager manager, Function2 content, int changed, int variant) {
    	this.variant = variant;
        this.manager = manager;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
    	int i;
    	Composer composer;
        switch (this.variant) {
            case 0:
            	i = this.changed;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CommonContextMenuAreaKt.CommonContextMenuArea(this.manager, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
            	i = this.changed;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ContextMenu_androidKt.ContextMenuArea(this.manager, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
