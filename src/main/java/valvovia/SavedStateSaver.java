/*
 * Adapts three kinds of owner to SavedStateProvider: kind 0 delegates to ComponentActivity.a, kind
 * 1 turns a SaveableStateRegistry's saved map into a Bundle, and any other kind delegates to
 * FragmentManager.S.
 */
package valvovia;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public SavedStateSaver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle state;
        switch (this.kind) {
            case 0:
                state = ComponentActivity.a((ComponentActivity) this.target);
                return state;
            case 1:
                // Each key is stored as a parcelable ArrayList. A value that is already an
                // ArrayList is reused as is, and any other list is copied, because
                // putParcelableArrayList accepts only ArrayList. An empty map gives an empty
                // Bundle.
                Map<String, List<Object>> performSave = ((SaveableStateRegistry) this.target).performSave();
                Bundle bundle = new Bundle();
                Iterator<Map.Entry<String, List<Object>>> iterator = performSave.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<Object>> next = iterator.next();
                    String key = next.getKey();
                    List value = next.getValue();
                    bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value));
                }
                return bundle;
            default:
                return ((FragmentManager) this.target).S();
        }
    }
}
