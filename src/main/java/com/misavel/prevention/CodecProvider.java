/*
 * A singleton that returns the shared Base64Decoder and Base64Encoder instances through the
 * Decoder2 and Encoder2 interfaces.
 */
package com.misavel.prevention;

public final class CodecProvider
{

    public static final CodecProvider INSTANCE;

    public final Decoder2 getDecoder()
    {
        return Base64Decoder.INSTANCE;
    }

    public final Encoder2 getEncoder()
    {
        return Base64Encoder.INSTANCE;
    }

    static
    {
        INSTANCE = new CodecProvider();
    }
}
