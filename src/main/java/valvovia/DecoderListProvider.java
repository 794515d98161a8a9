/*
 * Each time it is invoked, returns the result of ListFactory.listOf on the stored decoder factory.
 * The variant is kept, but both branches make the same call.
 */
package valvovia;

import coil3.decode.Decoder;

import kotlin.jvm.functions.Function0;

public final class DecoderListProvider implements Function0 {
    public final int variant;
    public final Decoder.Factory factory;

    public DecoderListProvider(Decoder.Factory factory, int variant) {
        this.variant = variant;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ListFactory.listOf(this.factory);
            default:
                return ListFactory.listOf(this.factory);
        }
    }
}
