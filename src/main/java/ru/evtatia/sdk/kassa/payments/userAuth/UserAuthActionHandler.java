/*
 * Exposes one of two UserAuthScreenActions actions as a no-argument Kotlin function, chosen by the
 * id given at construction.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

import kotlin.jvm.functions.Function0;

public final class UserAuthActionHandler implements Function0 {
    public final int id;
    public final UserAuthScreenActions screenActions;

    public UserAuthActionHandler(UserAuthScreenActions userAuthScreenActions, int i) {
        this.id = i;
        this.screenActions = userAuthScreenActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 runs runSecondAction, and every other id, not just 1, runs runFirstAction.
        switch (this.id) {
            case 0:
                return UserAuthScreenActions.runSecondAction(this.screenActions);
            default:
                return UserAuthScreenActions.runFirstAction(this.screenActions);
        }
    }
}
