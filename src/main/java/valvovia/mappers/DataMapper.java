package valvovia.mappers;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;

/**
 * Mappers chosen by number; 13 gives an event's database id (its synthetic id).
 */
public final class DataMapper implements CollectionUtils.Mapper {

    private final int kind;

    public DataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object from) {
        switch (kind) {
            case 13:
                return ((AnalyticsData) from).getSyntheticId();
            default:
                throw new UnsupportedOperationException("DataMapper " + kind);
        }
    }
}
