/*
 * Lazy initializer over a KPackageImpl whose mode picks which of two objects it builds for that
 * package.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

public final class KPackageLazyInit implements Function0 {
    public final int mode;
    public final KPackageImpl kPackage;

    public KPackageLazyInit(KPackageImpl kPackageImpl, int i) {
        this.mode = i;
        this.kPackage = kPackageImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        KPackageImpl kPackageImpl = this.kPackage;
        switch (i) {
            case 0:
                int i2 = KPackageImpl.f;
                return new kotlin.reflect.jvm.internal.a_2(kPackageImpl);
            default:
                // Every mode other than 0 creates a ReflectKotlinClass from the package's Java
                // class through ReflectKotlinClass.Factory.
                return ReflectKotlinClass.Factory.create(kPackageImpl.getJClass());
        }
    }
}
