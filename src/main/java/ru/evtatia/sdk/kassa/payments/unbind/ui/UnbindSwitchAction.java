/*
 * Wraps one of three actions on a shared UnbindScreenState as a no-argument Kotlin function, and
 * the id set at construction selects it on every invoke.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

import kotlin.jvm.functions.Function0;

public final class UnbindSwitchAction implements Function0 {
    public final int id;
    public final UnbindScreenState screenState;

    public UnbindSwitchAction(UnbindScreenState unbindScreenState, int i) {
        this.id = i;
        this.screenState = unbindScreenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 goes through UnbindScreenActions and id 1 goes to runSecondAction. Every other id
        // goes to runFirstAction.
        switch (this.id) {
            case 0:
                return UnbindScreenActions.runAction(this.screenState);
            case 1:
                return UnbindScreenState.runSecondAction(this.screenState);
            default:
                return UnbindScreenState.runFirstAction(this.screenState);
        }
    }
}
