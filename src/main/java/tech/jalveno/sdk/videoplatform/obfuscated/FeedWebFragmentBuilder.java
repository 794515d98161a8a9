/*
 * Creates a FeedWebFragment that carries this builder's argument Bundle, then logs the Bundle and
 * the fragment under the FEATURE_FRAGMENT tag.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import android.os.Bundle;

import tech.jalveno.sdk.videoplatform.feed.impl.ui.FeedWebFragment;

public final class FeedWebFragmentBuilder {
    /**
     * Callers fill this Bundle before calling build, and every build passes this same instance to
     * its fragment.
     */
    public final Bundle args = new Bundle();

    public final FeedWebFragment build() {
        FeedWebFragment fragment = new FeedWebFragment();
        fragment.setArguments(this.args);
        Logger2.INSTANCE.logTagFirst("Build feature fragment\nArgs : " + this.args + " \nFragment : " + fragment, "FEATURE_FRAGMENT");
        return fragment;
    }
}
