/*
 * Zero-argument click callback that passes its stored TariffUi to the Function1 onClick and
 * returns Unit.INSTANCE. Both type branches do the same, so type does not change behavior.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi;

public final class TariffClickAction implements Function0 {
    public final Function1 onClick;
    public final TariffUi tariff;
    public final int type;

    public TariffClickAction(Function1 function1, TariffUi tariffUi, int i) {
        this.type = i;
        this.onClick = function1;
        this.tariff = tariffUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.onClick.invoke(this.tariff);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.tariff);
                return Unit.INSTANCE;
        }
    }
}
