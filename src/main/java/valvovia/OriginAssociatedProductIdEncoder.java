/*
 * A Firebase ObjectEncoder that writes an ExternalPRequestContext as a single field,
 * originAssociatedProductId, filled from getOriginAssociatedProductId.
 */
package valvovia;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder<ExternalPRequestContext> {
    /**
     * The class has no instance fields, so this one shared instance can serve every encode call.
     */
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    /**
     * Built once, so each encode call reuses the same descriptor and the field name stays fixed.
     */
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = FieldDescriptor.of("originAssociatedProductId");

    @Override // com.google.firebase.encoders.ObjectEncoder
    public void encode(ExternalPRequestContext externalPRequestContext, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, externalPRequestContext.getOriginAssociatedProductId());
    }
}
