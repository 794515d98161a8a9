/*
 * Lookup table indexed by ProtoSyntax ordinal: PROTO3 maps to 1 and every other constant to 0. If
 * PROTO3 is missing at run time, the NoSuchFieldError catch leaves its entry at 0.
 */
package valvovia;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

public abstract class ProtoSyntaxSwitchMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$protobuf$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
