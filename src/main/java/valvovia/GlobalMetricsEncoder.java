/*
 * Firebase ObjectEncoder that writes a GlobalMetrics value as a single storageMetrics field
 * through the given context; the instance and the descriptor are static and reused across calls.
 */
package valvovia;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class GlobalMetricsEncoder implements ObjectEncoder {
    public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();
    /**
     * Built once from the name storageMetrics and the number 1 via ComposeNodeHelper.withTag.
     */
    public static final FieldDescriptor storageMetricsDescriptor = ComposeNodeHelper.withTag(1, FieldDescriptor.builder("storageMetrics"));

    /**
     * Both arguments are cast without checks, so a value that is not a GlobalMetrics throws
     * ClassCastException.
     */
    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(storageMetricsDescriptor, ((GlobalMetrics) value).getStorageMetricsInternal());
    }
}
