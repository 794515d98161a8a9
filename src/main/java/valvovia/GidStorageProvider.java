/*
 * Supplies a value from a GidStorage on demand by calling one of two static GidStorage methods,
 * chosen by kind.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import ru.ralveto.sdk.datalayer.GidStorage;

public final class GidStorageProvider implements Function0 {
    public final int kind;
    public final GidStorage storage;

    public GidStorageProvider(GidStorage gidStorage, int i) {
        this.kind = i;
        this.storage = gidStorage;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls n; every other value, such as 1 or -1, calls o.
        switch (this.kind) {
            case 0:
                return GidStorage.n(this.storage);
            default:
                return GidStorage.o(this.storage);
        }
    }
}
