/*
 * Builds a Packet from an event and headers; building can fail with IOException.
 */
package com.misavel.prevention;

import java.io.IOException;

public interface ResponseFactory
{
    Packet create(BaseEvent3 event, Headers2 headers) throws IOException;
}
