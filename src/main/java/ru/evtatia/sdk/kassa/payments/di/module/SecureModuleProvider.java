/*
 * Defers creating a session-dependent module until this Function0 is invoked. The SecureSession is
 * captured at construction, and each invoke passes it to one of two ModuleProviders methods chosen
 * by index.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.secure.SecureSession;

public final class SecureModuleProvider implements Function0 {
    // Selects which provider is called on invoke.
    public final int index;
    public final SecureSession secureSession;

    public SecureModuleProvider(SecureSession secureSession, int i) {
        this.index = i;
        this.secureSession = secureSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ModuleProviders.provideFirst(this.secureSession);
            // Any index other than 0, negative ones included, reaches provideSecond.
            default:
                return ModuleProviders.provideSecond(this.secureSession);
        }
    }
}
