/*
 * Shows an AlertDialog whose title, message and button labels come from the fragment's argument
 * Bundle, and reports button presses and cancellation to a DialogActionsListener. The nested
 * Builder collects the values, and build() packs them under fixed string keys that onCreateDialog
 * reads back. onAttach must find the listener first, because every callback goes through
 * mButtonClickListener.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class SimpleDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, which runs before the dialog is created, so it is in place before any
     * button or cancel callback can run.
     */
    public DialogActionsListener mButtonClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The hosting activity is tried before the target fragment, so if both implement the
        // interface the activity gets the callbacks; if neither does, attaching stops with an
        // IllegalStateException.
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements OnDialogButtonClickListener!");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for a back press or an allowed outside touch; the two buttons report through
        // onPositive or onNegative instead.
        mButtonClickListener.onCancel(SimpleDialogFragment.this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Read without a null check, so the fragment must be created with arguments, as
        // Builder.build() does.
        Bundle args = getArguments();

        // Each part is added only when its key exists; build() stores every key even when its
        // value is null, so for a Builder-made fragment each of these checks passes.
        if (args.containsKey("title")) {
            builder.setTitle(args.getString("title"));
        }

        if (args.containsKey("content")) {
            builder.setMessage(args.getString("content"));
        }

        if (args.containsKey("positive_text")) {
            builder.setPositiveButton(args.getString("positive_text"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mButtonClickListener.onPositive(SimpleDialogFragment.this);
                }
            });
        }

        if (args.containsKey("negative_text")) {
            builder.setNegativeButton(args.getString("negative_text"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mButtonClickListener.onNegative(SimpleDialogFragment.this);
                }
            });
        }

        Dialog dialog = builder.create();
        // The true default applies only when the key is absent; a Builder-made fragment always
        // carries the key, which is false unless canceledOnTouchOutside(true) was called.
        dialog.setCanceledOnTouchOutside(args.getBoolean("canceled_on_touch_outside", true));

        return dialog;
    }

    public interface DialogActionsListener {

        void onNeutral(SimpleDialogFragment dialog);

        void onPositive(SimpleDialogFragment dialog);

        void onNegative(SimpleDialogFragment dialog);

        void onCancel(SimpleDialogFragment dialog);
    }

    /**
     * Each setter stores one value and returns this so calls chain; nothing reaches the fragment
     * until build().
     */
    public static class Builder {

        public String mTitle;
        public String mContent;
        public String mPositiveText;
        public String mNegativeText;
        /**
         * Starts as false, so Builder-made dialogs ignore outside touches unless this is set.
         */
        public boolean mCanceledOnTouchOutside;
        public Bundle mAdditionalParams;

        public Builder() {
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(String content) {
            mContent = content;
            return this;
        }

        public Builder positiveText(String positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder negativeText(String negativeText) {
            mNegativeText = negativeText;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder addArguments(Bundle additionalArgs) {
            // Keeps only the latest Bundle; a second call replaces the first rather than merging
            // with it.
            mAdditionalParams = additionalArgs;
            return this;
        }

        public SimpleDialogFragment build() {
            SimpleDialogFragment builtFragment = new SimpleDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", mTitle);
            args.putString("content", mContent);
            args.putString("positive_text", mPositiveText);
            args.putString("negative_text", mNegativeText);
            args.putBoolean("canceled_on_touch_outside", mCanceledOnTouchOutside);

            if (mAdditionalParams != null) {
                // Copied after the fixed keys, so a matching key wins: an extra Bundle holding
                // "title" = "A" combined with title("B") yields a dialog titled "A".
                args.putAll(mAdditionalParams);
            }

            builtFragment.setArguments(args);
            return builtFragment;
        }
    }
}
