/*
 * Adapts six static output builders of UserAuthBusinessLogic to one Kotlin Function1 type. Each
 * instance keeps one business logic object and an id. The id decides which builder receives that
 * object together with the Out.Builder passed to invoke.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class UserAuthOutHandler implements Function1 {
    public final int id;
    public final UserAuthBusinessLogic businessLogic;

    public UserAuthOutHandler(UserAuthBusinessLogic userAuthBusinessLogic, int i) {
        this.id = i;
        this.businessLogic = userAuthBusinessLogic;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 4 map in order to the first through fifth builders. Id 5 and any other value,
        // negative ones too, reach buildSixthOut. A non-Out.Builder argument throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return UserAuthBusinessLogic.buildFirstOut(this.businessLogic, (Out.Builder) obj);
            case 1:
                return UserAuthBusinessLogic.buildSecondOut(this.businessLogic, (Out.Builder) obj);
            case 2:
                return UserAuthBusinessLogic.buildThirdOut(this.businessLogic, (Out.Builder) obj);
            case 3:
                return UserAuthBusinessLogic.buildFourthOut(this.businessLogic, (Out.Builder) obj);
            case 4:
                return UserAuthBusinessLogic.buildFifthOut(this.businessLogic, (Out.Builder) obj);
            default:
                return UserAuthBusinessLogic.buildSixthOut(this.businessLogic, (Out.Builder) obj);
        }
    }
}
