package gpm.tnt_premier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gpm.tnt_premier.R;

/**
 * Binds grace_period_retry_dialog: the icon (not present in every variant of the layout, so it may
 * be null), the title, the subtitle and the action button.
 */
public final class GracePeriodRetryDialogBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final MaterialButton button;
    @Nullable
    public final ImageView iconIv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView titleTv;

    private GracePeriodRetryDialogBinding(@NonNull View rootView, @NonNull MaterialButton button,
            @Nullable ImageView iconIv, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.button = button;
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GracePeriodRetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GracePeriodRetryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grace_period_retry_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GracePeriodRetryDialogBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.icon_iv);
            id = R.id.subtitle_tv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv != null) {
                id = R.id.title_tv;
                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                if (titleTv != null) {
                    return new GracePeriodRetryDialogBinding(rootView, button, iconIv, subtitleTv, titleTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
