/*
 * A contract that supplies an InputStream through openStream; ConfigHolder hands one out.
 */
package com.misavel.prevention;

import java.io.InputStream;

public interface StreamProvider {
    InputStream openStream();
}
