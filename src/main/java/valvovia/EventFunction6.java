package valvovia;

import kotlin.jvm.functions.Function6;

/**
 * Six-argument function (two Longs, four Strings) that forwards to one of two
 * static methods of {@code com.misavel.prevention.j0}, selected by {@code kind}.
 */
public final class EventFunction6 implements Function6 {
    public final int kind;

    public EventFunction6(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object idValue, Object serviceId, Object errorCode, Object lastErrorTime, Object offset, Object extra) {
        Long id = (Long) idValue;
        switch (kind) {
            case 0:
                return com.misavel.prevention.j0.b(id.longValue(), ((Long) serviceId).longValue(), (String) errorCode, (String) lastErrorTime, (String) offset, (String) extra);
            default:
                return com.misavel.prevention.j0.a(id.longValue(), ((Long) serviceId).longValue(), (String) errorCode, (String) lastErrorTime, (String) offset, (String) extra);
        }
    }
}
