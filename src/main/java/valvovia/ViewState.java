/*
 * Mutable holder pairing width, height, visible and enabled flags with two ViewGroup references.
 */
package valvovia;

import android.view.ViewGroup;

public final class ViewState {

    public int width;

    public int height;

    public boolean visible;

    public boolean enabled;

    public ViewGroup parentView;

    public ViewGroup contentView;
}
