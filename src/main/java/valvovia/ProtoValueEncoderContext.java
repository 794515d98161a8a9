/*
 * Lets a single value be written to one protobuf field through c_2. Every add overload first calls
 * checkNotEncoded, then forwards the value with the current fieldDescriptor and repeated flag to
 * the matching c_2 method, and returns this. Callers must set fieldDescriptor and repeated before
 * adding, since they start as null and false.
 */
package valvovia;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.c_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    /**
     * Nothing in this class resets encoded, so each instance accepts one add call; a second throws
     * EncodingException.
     */
    public boolean encoded = false;
    public FieldDescriptor fieldDescriptor;
    public final c_2 protoWriter;
    public boolean repeated = false;

    public ProtoValueEncoderContext(c_2 protoWriter) {
        this.protoWriter = protoWriter;
    }

    /**
     * Sets encoded on the first call and throws on any later one, so it guards the write that
     * follows it.
     */
    public final void checkNotEncoded() {
        if (!this.encoded) {
            this.encoded = true;
            return;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(String str) throws IOException {
        checkNotEncoded();
        this.protoWriter.e(this.fieldDescriptor, str, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(float f) throws IOException {
        checkNotEncoded();
        this.protoWriter.b(this.fieldDescriptor, f, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(double d) throws IOException {
        checkNotEncoded();
        this.protoWriter.a(this.fieldDescriptor, d, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(int i) throws IOException {
        checkNotEncoded();
        this.protoWriter.c(this.fieldDescriptor, i, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotEncoded();
        this.protoWriter.d(this.fieldDescriptor, value, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotEncoded();
        // Booleans go through the int writer as 1 or 0, not through a separate boolean path.
        this.protoWriter.c(this.fieldDescriptor, value ? 1 : 0, this.repeated);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] bytes) throws IOException {
        checkNotEncoded();
        this.protoWriter.e(this.fieldDescriptor, bytes, this.repeated);
        return this;
    }
}
