/*
 * Builds a feed data source on demand from one WatchAllData: invoke picks the source type by the
 * mode fixed at construction. Mode 0 gives a CatchUpDataSource over the data's URL, and every
 * other mode gives a CardGroupDataSource over its object id, style and name.
 */
package valvovia;

import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource;
import gpm.tnt_premier.features.feed.datalayer.sources.CatchUpDataSource;
import gpm.tnt_premier.features.feed.presentationlayer.models.WatchAllViewModel;
import gpm.tnt_premier.objects.feed.WatchAllData;

import kotlin.jvm.functions.Function0;

import one.premier.features.catalog.presentationlayer.WatchAllController;

public final class CardSourceFactory implements Function0 {

    public final int mode;

    public final WatchAllData data;

    public CardSourceFactory(WatchAllData data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // A null URL becomes this empty string instead of being passed on.
        String fallback = "";
        WatchAllData data = this.data;
        switch (mode) {
            case 0: {
                WatchAllController.Companion companion = WatchAllController.Companion;
                String url = data.getUrl();
                return new CatchUpDataSource(url != null ? url : fallback);
            }
            default: {
                WatchAllViewModel.Companion companion = WatchAllViewModel.Companion;
                String objectId = data.getObjectId();
                String style = data.getStyle();
                String name = data.getName();
                // A null id, style or name each becomes an empty string; the group type is always
                // "card_group", followed by an empty map and fixed trailing arguments.
                return new CardGroupDataSource(objectId == null ? "" : objectId, style == null ? "" : style,
                        name == null ? "" : name, "card_group", null, MapsUtils.emptyMap(), 16, null);
            }
        }
    }
}
