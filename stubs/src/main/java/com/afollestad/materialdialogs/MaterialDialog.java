/**
 * Stand-in for material-dialogs' MaterialDialog on Android's own AlertDialog (the served 0.9.6.0 needs appcompat
 * jars that are not served).
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(Builder b) {
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context).setTitle(b.title).setMessage(b.content);
        if (b.positiveText != null) {
            ab.setPositiveButton(b.positiveText, (d, which) -> {
                if (b.callback != null) {
                    b.callback.onPositive(this);
                }
            });
        }
        if (b.negativeText != null) {
            // Here the negative button only closes the dialog. In material-dialogs it would also
            // call the ButtonCallback's onNegative, which this callback doesn't have.
            ab.setNegativeButton(b.negativeText, null);
        }
        if (b.progress) {
            // A default ProgressBar is a spinner, so a determinate progress shows no level here,
            // unlike material-dialogs' horizontal bar.
            ProgressBar bar = new ProgressBar(b.context);
            bar.setIndeterminate(b.indeterminate);
            if (!b.indeterminate) {
                bar.setMax(b.progressMax);
            }
            ab.setView(bar);
        }
        dialog = ab.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonCallback callback;
        private boolean progress;
        private boolean indeterminate;
        private int progressMax;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
