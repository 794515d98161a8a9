/*
 * A retry-delay contract: read the current delay, move to the next step with advance, or go back
 * to the first step with reset.
 */
package com.misavel.prevention;

public interface BackoffPolicy2
{
    void advance();

    void reset();

    long getCurrentDelay();
}
