package valvovia

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController

// Function1<NavigationTabItem, Unit> adapter that forwards the selected item to itemSelect(item),
// leaving its remaining parameter at the default.
class NavigationItemSelectAdapter(
    private val receiver: NavigationFluxController
) : Function1<NavigationTabItem, Unit> {

    override fun invoke(item: NavigationTabItem) {
        // Any value itemSelect returns is dropped, so invoke always yields Unit.
        receiver.itemSelect(item)
    }
}
