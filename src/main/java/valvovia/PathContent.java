/*
 * Lottie content that can supply its shape as an Android Path.
 */
package valvovia;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathContent extends Content {
    Path getPath();
}
