/*
 * Defers creating a config-dependent module until this Function0 is invoked. The SecureConfig is
 * captured at construction, and each invoke passes it to one of two ModuleProviders factory
 * methods chosen by index.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.secure.SecureConfig;

public final class ConfigModuleProvider implements Function0 {
    public final SecureConfig config;
    // Selects which provider is called on invoke.
    public final int index;

    public ConfigModuleProvider(SecureConfig config, int i) {
        this.index = i;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ModuleProviders.provideFirstForConfig(this.config);
            // Any index other than 0, negative ones included, lands here.
            default:
                return ModuleProviders.provideSecondForConfig(this.config);
        }
    }
}
