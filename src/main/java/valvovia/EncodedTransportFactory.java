/*
 * Builds EncodedTransport objects that share one transport context and runtime, but only for
 * encodings in the supported set. The three-argument getTransport asks for the proto encoding
 * through the four-argument form. That form either creates the transport or throws
 * IllegalArgumentException naming the requested and supported encodings.
 */
package valvovia;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import java.util.Set;

public final class EncodedTransportFactory implements TransportFactory
{
    public final Set supportedEncodings;
    public final TransportContext transportContext;
    public final TransportRuntime transportRuntime;
    
    public EncodedTransportFactory(final Set supportedEncodings, final TransportContext transportContext, final TransportRuntime transportRuntime) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.transportRuntime = transportRuntime;
    }
    
    @Override
    public final Transport getTransport(final String s, final Class clazz, final Transformer transformer) {
        // With no encoding given, proto is required, so this overload also throws when the set
        // lacks proto.
        return this.getTransport(s, clazz, Encoding.of("proto"), transformer);
    }
    
    @Override
    public final Transport getTransport(final String s, final Class clazz, final Encoding encoding, final Transformer transformer) {
        // The check is Set.contains, so it depends on the equals of the Encoding values stored in
        // the set.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncodedTransport(this.transportContext, s, encoding, transformer, this.transportRuntime);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
    }
}
