/*
 * Defers building a log string: get renders the held argument array with Arrays.toString only when
 * a caller asks for it. Every value of type leads to the same rendering.
 */
package valvovia;

import android.util.LruCache;

import androidx.test.espresso.remote.ConstructorInvocation;
import androidx.test.internal.util.LogUtil;

import java.util.Arrays;

public final class ArrayStringSupplier implements LogUtil.Supplier {
    public final Object[] args;
    public final int type;

    public ArrayStringSupplier(Object[] objArr, int i) {
        this.type = i;
        this.args = objArr;
    }

    @Override // androidx.test.internal.util.LogUtil.Supplier
    public final String get() {
        switch (this.type) {
            case 0: {
                LruCache cache = ConstructorInvocation.d;
                return Arrays.toString(this.args);
            }
            case 1: {
                LruCache cache = ConstructorInvocation.d;
                return Arrays.toString(this.args);
            }
            default: {
                LruCache cache = ConstructorInvocation.d;
                return Arrays.toString(this.args);
            }
        }
    }
}
