// Stand-in for the PersistentCookieJar library (com.franmontiel:PersistentCookieJar), which no
// registry the build uses serves.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar that can drop its session cookies or all of its cookies. */
public interface ClearableCookieJar extends CookieJar {

    /** Drops the in-memory cookies and reloads the persisted ones. */
    void clearSession();

    /** Drops every cookie, in memory and persisted. */
    void clear();
}
