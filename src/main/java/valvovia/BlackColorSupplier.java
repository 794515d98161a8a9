/*
 * Singleton supplier that returns opaque black as a boxed Color.
 */
package valvovia;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class BlackColorSupplier implements Function0 {
    public static final BlackColorSupplier INSTANCE = new BlackColorSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Function0 returns Object, so the packed color long is boxed.
        return Color.box_impl(Color.Companion.getBlack_0d7_KjU());
    }
}
