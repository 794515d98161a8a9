// Stand-in for the PersistentCookieJar library (com.franmontiel:PersistentCookieJar), which no
// registry the build uses serves.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Long-term store of the persistent cookies of a PersistentCookieJar. */
public interface CookiePersistor {

    List<Cookie> loadAll();

    /** Saves the cookies, replacing any with the same name, domain and path. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
