/*
 * Writes a ClientMetrics object into a Firebase ObjectEncoderContext as four named fields: window,
 * logSourceMetrics, globalMetrics and appNamespace. The shared INSTANCE and the static descriptors
 * are built once when the class loads and reused by every encode call.
 */
package valvovia;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder
        implements ObjectEncoder {

    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    /**
     * Each descriptor is built from its field name and the number beside it, 1 through 4, one
     * distinct number per field.
     */
    public static final FieldDescriptor windowDescriptor = ComposeNodeHelper.f(1, FieldDescriptor.builder("window"));
    public static final FieldDescriptor logSourceMetricsDescriptor = ComposeNodeHelper.f(2, FieldDescriptor.builder("logSourceMetrics"));
    public static final FieldDescriptor globalMetricsDescriptor = ComposeNodeHelper.f(3, FieldDescriptor.builder("globalMetrics"));
    public static final FieldDescriptor appNamespaceDescriptor = ComposeNodeHelper.f(4, FieldDescriptor.builder("appNamespace"));

    @Override
    public final void encode(Object p0, Object p1) throws IOException
    {
        // The casts throw ClassCastException if the arguments are not a ClientMetrics and an
        // ObjectEncoderContext.
        ClientMetrics clientmetrics = (ClientMetrics)p0;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext)p1;

        // Fields are added in descriptor order, and any IOException from the context propagates to
        // the caller.
        objectencodercontext.add(windowDescriptor,clientmetrics.getWindowInternal());
        objectencodercontext.add(logSourceMetricsDescriptor,clientmetrics.getLogSourceMetricsList());
        objectencodercontext.add(globalMetricsDescriptor,clientmetrics.getGlobalMetricsInternal());
        objectencodercontext.add(appNamespaceDescriptor,clientmetrics.getAppNamespace());
    }
}
