package valvovia;

import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.ArrayList;
import java.util.List;

public final class TabsInput implements BaseDivTabbedCardUi.Input {
    public final int id;
    public final ArrayList items;

    /**
     * Supplies tab items to a tabbed card UI from a stored list. getTabs passes the list to one of
     * two converters chosen by the id: the adapter's for 0 and the binder's for any other value.
     * The list is held by reference, so later changes to it are seen on the next call.
     */
    public TabsInput(ArrayList arrayList, int i) {
        this.id = i;
        this.items = arrayList;
    }

    @Override // com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi.Input
    public final List getTabs() {
        switch (this.id) {
            case 0:
                return DivTabsAdapter.c(this.items);
            default:
                return DivTabsBinder.a(this.items);
        }
    }
}
