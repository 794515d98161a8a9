/*
 * Firebase ObjectEncoder singleton that writes a TimeWindow as its startMs and endMs fields, in
 * that order.
 */
package valvovia;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    /**
     * Each descriptor is built from its field name and the number 1 or 2 through
     * ComposeNodeHelper.f.
     */
    public static final FieldDescriptor startMsField = ComposeNodeHelper.f(1, FieldDescriptor.builder("startMs"));
    public static final FieldDescriptor endMsField = ComposeNodeHelper.f(2, FieldDescriptor.builder("endMs"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so anything other than a TimeWindow and an
        // ObjectEncoderContext throws ClassCastException.
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(startMsField, timeWindow.getStartMs());
        objectEncoderContext.add(endMsField, timeWindow.getEndMs());
    }
}
