package one.premier.ui_mobile.molecules.tabcomb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.ui_mobile.molecules.tabs.TabsProperties;

/**
 * Click handler for one tab. It reports the tab's id to onClick.
 */
public final class TabCombItemClickLambda implements Function0
{
    public final Function1 onClick;
    public final TabsProperties.TabItem tabItem;

    public TabCombItemClickLambda(final Function1 onClick, final TabsProperties.TabItem tabItem) {
        this.onClick = onClick;
        this.tabItem = tabItem;
    }

    @Override
    public final Object invoke() {
        // The id is a boxed Integer passed on as is, so a null id reaches onClick as null.
        final Integer id = this.tabItem.getId();
        this.onClick.invoke(id);
        return Unit.INSTANCE;
    }
}
