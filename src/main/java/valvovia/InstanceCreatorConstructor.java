/*
 * Adapts a Gson InstanceCreator to ObjectConstructor, so each construct() call asks the creator
 * for an instance of the stored type.
 */
package valvovia;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor implements ObjectConstructor {
    public final int variant;
    public final InstanceCreator creator;
    public final Type type;

    public InstanceCreatorConstructor(InstanceCreator instanceCreator, Type type, int variant) {
        this.variant = variant;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Both branches make the same call, so variant has no effect on the result.
        switch (this.variant) {
            case 0:
                return this.creator.createInstance(this.type);
            default:
                return this.creator.createInstance(this.type);
        }
    }
}
