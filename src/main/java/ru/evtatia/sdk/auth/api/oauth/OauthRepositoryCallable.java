/*
 * Defers one of two OauthV2RepositoryImpl requests behind a no-argument Function0, capturing the
 * repository and a string at construction. Selector 0 calls executeRequest, and every other value
 * calls executeAlternativeRequest with the same repository and argument.
 */
package ru.evtatia.sdk.auth.api.oauth;

import kotlin.jvm.functions.Function0;

public final class OauthRepositoryCallable implements Function0 {
    // Index of the wrapped repository request to run.
    public final int selector;
    public final OauthV2RepositoryImpl repository;
    public final String argument;

    /**
     * Here the selector is the last parameter, after the string.
     */
    public OauthRepositoryCallable(OauthV2RepositoryImpl oauthV2RepositoryImpl, String str, int i) {
        this.selector = i;
        this.repository = oauthV2RepositoryImpl;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OauthV2RepositoryImpl.executeRequest(repository, argument);
            default:
                return OauthV2RepositoryImpl.executeAlternativeRequest(repository, argument);
        }
    }
}
