/*
 * A singleton that exposes one shared StreamProvider, a RootCertificateProvider created once when
 * the class loads.
 */
package com.misavel.prevention;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static final StreamProvider streamProvider = new RootCertificateProvider();
    public static final int BUFFER_SIZE = 8;

    public final StreamProvider getStreamProvider() {
        return streamProvider;
    }
}
