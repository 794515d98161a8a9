/*
 * A Function0 that calls one of thirty static R4 methods with the stored bundle and returns that
 * method's result. The kind fixed at construction picks the method.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import com.misavel.prevention.R4;

public final class IndexedInvoker implements Function0 {
    /**
     * Cases 0 to 28 each map to their own R4 method. For example, kind 12 calls R4.W(bundle) and
     * kind 23 calls R4.f(bundle).
     */
    public final int kind;
    /**
     * The only argument to every R4 call; invoke never reassigns it.
     */
    public final R4 bundle;

    public IndexedInvoker(R4 serviceBundle, int kind) {
        this.kind = kind;
        this.bundle = serviceBundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return R4.Z(this.bundle);
            case 1:
                return R4.V(this.bundle);
            case 2:
                return R4.f0(this.bundle);
            case 3:
                return R4.e0(this.bundle);
            case 4:
                return R4.S(this.bundle);
            case 5:
                return R4.H(this.bundle);
            case 6:
                return R4.R(this.bundle);
            case 7:
                return R4.P(this.bundle);
            case 8:
                return R4.M(this.bundle);
            case 9:
                return R4.N(this.bundle);
            case 10:
                return R4.b0(this.bundle);
            case 11:
                return R4.T(this.bundle);
            case 12:
                return R4.W(this.bundle);
            case 13:
                return R4.X(this.bundle);
            case 14:
                return R4.J(this.bundle);
            case 15:
                return R4.B(this.bundle);
            case 16:
                return R4.r(this.bundle);
            case 17:
                return R4.D(this.bundle);
            case 18:
                return R4.q(this.bundle);
            case 19:
                return R4.p(this.bundle);
            case 20:
                return R4.j(this.bundle);
            case 21:
                return R4.t(this.bundle);
            case 22:
                return R4.E(this.bundle);
            case 23:
                return R4.f(this.bundle);
            case 24:
                return R4.b(this.bundle);
            case 25:
                return R4.A(this.bundle);
            case 26:
                return R4.y(this.bundle);
            case 27:
                return R4.z(this.bundle);
            case 28:
                return R4.Y(this.bundle);
            // Kind 29, and any value outside 0 to 28 including negatives, calls R4.C.
            default:
                return R4.C(this.bundle);
        }
    }
}
