/*
 * Packs the arguments of one of two composable renderers into a two-argument function that Compose
 * calls with a Composer and an Integer change mask. Each constructor fixes the selector and stores
 * its arguments in the same untyped slots. invoke casts those slots back according to the
 * selector, so what a slot holds depends on which constructor built the instance.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class EntryPointScreenDispatcher implements Function2 {
    // 0 renders the entry point controller, 1 the phone call screen
    public final int selector;
    /**
     * Holds the Config for selector 0 or the PhoneCallUiState for selector 1.
     */
    public final Object input;
    /**
     * Holds the EntryPointInteractor for selector 0 or the ReceiveChannel for selector 1.
     */
    public final Object source;
    /**
     * Holds the ResourceMapper for selector 0 but the phone call action callback for selector 1.
     */
    public final Object resources;
    public final Function1 onEvent;
    public final Function0 onBack;
    /**
     * Change mask captured at construction and passed through unchanged, separate from the mask
     * Compose supplies as the second invoke argument.
     */
    public final int changed;

    public EntryPointScreenDispatcher(Config config, EntryPointInteractor entryPointInteractor, ResourceMapper resourceMapper, Function1 function1, Function0 function0, int changed) {
        this.selector = 0;
        this.input = config;
        this.source = entryPointInteractor;
        this.resources = resourceMapper;
        this.onEvent = function1;
        this.onBack = function0;
        this.changed = changed;
    }

    public EntryPointScreenDispatcher(PhoneCallUiState phoneCallUiState, ReceiveChannel receiveChannel, Function0 onBack, Function0 action, Function1 function1, int changed) {
        this.selector = 1;
        this.input = phoneCallUiState;
        this.source = receiveChannel;
        this.onBack = onBack;
        this.resources = action;
        this.onEvent = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return EntryPointControllerKt.e((Config) this.input, (EntryPointInteractor) this.source, (ResourceMapper) this.resources, this.onEvent, this.onBack, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The second argument is unboxed from Integer, so any other boxed type throws
                // ClassCastException.
                return PhoneCallScreenKt.b((PhoneCallUiState) this.input, (ReceiveChannel) this.source, this.onBack, (Function0) this.resources, this.onEvent, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
