/*
 * Gson date type whose deserialize turns a parsed Date into a java.sql.Timestamp with the same
 * millisecond time.
 */
package valvovia;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampDateType extends DefaultDateTypeAdapter.DateType {
    public TimestampDateType(Class cls) {
        super(cls);
    }

    @Override // com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType
    public final Date deserialize(Date date) {
        return new Timestamp(date.getTime());
    }
}
