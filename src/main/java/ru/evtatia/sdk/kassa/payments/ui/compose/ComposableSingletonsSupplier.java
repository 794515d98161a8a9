/*
 * Function0 that captures only kind. Kind 0 returns the first error-state singleton's create()
 * result and any other kind returns the second's, calling create() again on every invoke().
 */
package ru.evtatia.sdk.kassa.payments.ui.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int kind;

    public ComposableSingletonsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ErrorStateScreenKt$1.create();
            default:
                return ComposableSingletons$ErrorStateScreenKt$2.create();
        }
    }
}
