/*
 * Supplies a Boolean picked by index from the static checks of
 * SafeActivityEmbeddingComponentProvider. Each invoke calls exactly one check, chosen by the index
 * fixed at construction, and boxes its result; nothing is cached, so every call asks the provider
 * again.
 */
package valvovia;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class EmbeddingFlagSupplier implements Function0 {
    /**
     * Selects the check; values 0 to 28 each map to their own provider method, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int index;

    public EmbeddingFlagSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds the chosen check's result until it is boxed after the switch.
        boolean z;
        // Each index calls a different provider method, and no two cases share one, so changing a
        // case number changes which check callers get.
        switch (this.index) {
            case 0:
                z = SafeActivityEmbeddingComponentProvider.Q();
                break;
            case 1:
                z = SafeActivityEmbeddingComponentProvider.C();
                break;
            case 2:
                z = SafeActivityEmbeddingComponentProvider.t();
                break;
            case 3:
                z = SafeActivityEmbeddingComponentProvider.y();
                break;
            case 4:
                z = SafeActivityEmbeddingComponentProvider.e();
                break;
            case 5:
                z = SafeActivityEmbeddingComponentProvider.M();
                break;
            case 6:
                z = SafeActivityEmbeddingComponentProvider.p();
                break;
            case 7:
                z = SafeActivityEmbeddingComponentProvider.m();
                break;
            case 8:
                z = SafeActivityEmbeddingComponentProvider.x();
                break;
            case 9:
                z = SafeActivityEmbeddingComponentProvider.o();
                break;
            case 10:
                z = SafeActivityEmbeddingComponentProvider.c();
                break;
            case 11:
                z = SafeActivityEmbeddingComponentProvider.j();
                break;
            case 12:
                z = SafeActivityEmbeddingComponentProvider.L();
                break;
            case 13:
                z = SafeActivityEmbeddingComponentProvider.h();
                break;
            case 14:
                z = SafeActivityEmbeddingComponentProvider.g();
                break;
            case 15:
                z = SafeActivityEmbeddingComponentProvider.i();
                break;
            case 16:
                z = SafeActivityEmbeddingComponentProvider.n();
                break;
            case 17:
                z = SafeActivityEmbeddingComponentProvider.w();
                break;
            case 18:
                z = SafeActivityEmbeddingComponentProvider.G();
                break;
            case 19:
                z = SafeActivityEmbeddingComponentProvider.z();
                break;
            case 20:
                z = SafeActivityEmbeddingComponentProvider.d();
                break;
            case 21:
                z = SafeActivityEmbeddingComponentProvider.b();
                break;
            case 22:
                z = SafeActivityEmbeddingComponentProvider.H();
                break;
            case 23:
                z = SafeActivityEmbeddingComponentProvider.l();
                break;
            case 24:
                z = SafeActivityEmbeddingComponentProvider.u();
                break;
            case 25:
                z = SafeActivityEmbeddingComponentProvider.A();
                break;
            case 26:
                z = SafeActivityEmbeddingComponentProvider.D();
                break;
            case 27:
                z = SafeActivityEmbeddingComponentProvider.k();
                break;
            case 28:
                z = SafeActivityEmbeddingComponentProvider.v();
                break;
            default:
                // The default covers every index not listed, so no index makes invoke throw from
                // the switch itself.
                z = SafeActivityEmbeddingComponentProvider.K();
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instances, so no new object is made per
        // call.
        return Boolean.valueOf(z);
    }
}
