/*
 * A Function0 that reports a click on one showcase item to a RowSectionListener: invoke calls
 * listener.onClick with the stored item and position and returns Unit. The listener, item and
 * position are fixed at construction, so each invoke reports the same click.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener;
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem;

public final class ShowcaseClickAction implements Function0 {
    /**
     * Selects a switch branch in invoke, but every branch, the default included, makes the same
     * onClick call, so the value does not change behaviour.
     */
    public final int variant;
    public final RowSectionListener listener;
    public final ShowcaseItem item;
    /**
     * Passed unchanged to onClick together with item.
     */
    public final int position;

    /**
     * Arguments are stored as given and none is checked here, so a null listener fails with
     * NullPointerException only when invoke runs.
     */
    public ShowcaseClickAction(RowSectionListener listener, ShowcaseItem item, int position, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 1:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 2:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 3:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 4:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 5:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 6:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 7:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 8:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 9:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 10:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 11:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            case 12:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
            default:
                this.listener.onClick(this.item, this.position);
                return Unit.INSTANCE;
        }
    }
}
