/*
 * Encodes a batched log request for the Firebase encoders framework by writing its list of log
 * requests under the single field logRequest. The shared INSTANCE can be reused because the
 * encoder holds no state.
 */
package valvovia;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BatchedLogRequestEncoder implements ObjectEncoder {
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");
    public static final BatchedLogRequestEncoder INSTANCE = new BatchedLogRequestEncoder();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object arg, Object arg2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) arg2;
        objectEncoderContext.add(LOG_REQUEST_DESCRIPTOR, ((BatchedLogRequest) arg).getLogRequests());
    }
}
