/*
 * Shows a subclass layout as a full-width dialog. Its window background is a blurred snapshot of
 * the host activity's root, or a flat overlay colour when no snapshot is made. onCreateDialog
 * creates that bitmap, and onDestroyView unbinds the views and recycles it. onViewCreated binds
 * the subclass fields and wires the standard ids. Accept and cancel tell the listener first and
 * then dismiss, and onDismiss runs onDismissAction once. show adds the fragment with a plain
 * commit and drops the failure when the state is already saved.
 */
package com.zalmerio.zero2hero.view.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerio.zero2hero.R;
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface;
import com.zalmerio.zero2hero.view.base.button.TextButton;
import com.zalmerio.zero2hero.view.modifier.BlurUtils;

/**
 * Full-screen dialog over a blurred snapshot of the activity's root view. Subclasses give the
 * layout; their ButterKnife fields are bound in onViewCreated, and the ids accept_button,
 * cancel_button and dismiss are wired to onAcceptClicked / onCancelClicked.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * accept_button leads to onAcceptClick; both cancel_button and dismiss lead to onCancelClick.
     */
    public interface OnAcceptListener {
        void onAcceptClick();

        void onCancelClick();
    }

    /**
     * Null when the subclass layout has no such id; cleared again in onDestroyView.
     */
    @Nullable
    protected TextButton acceptButton;
    @Nullable
    protected TextButton cancelButton;

    /**
     * May stay null, in which case the buttons only close the dialog.
     */
    protected OnAcceptListener listener;
    /** Runs when the dialog is dismissed, however it closes. */
    public Runnable onDismissAction;

    private Unbinder unbinder;
    private Bitmap backgroundBitmap;

    public void setListener(OnAcceptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is already in place when onCreateDialog builds the
        // Dialog.
        setStyle(STYLE_NORMAL, R.style.DialogTheme_FullScreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        Activity activity = getActivity();
        // Without a window or an attached activity, the plain dialog is returned with no backdrop
        // and no copied system UI flags.
        if (window == null || activity == null) return dialog;

        // Copying the activity's system UI flags keeps the dialog window's bars in the same state
        // as the screen beneath, for example hidden in immersive mode.
        window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        // Only a BaseActivityInterface host supplies a root view. For any other host the blur
        // source is null, and a null result below falls back to the overlay colour.
        View rootView = activity instanceof BaseActivityInterface
                ? ((BaseActivityInterface) activity).getRootView() : null;
        backgroundBitmap = BlurUtils.getBlurredBitmapFrom(rootView);
        if (backgroundBitmap == null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.blur_overlay)));
        } else {
            window.setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundBitmap));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Dim is set to zero so the backdrop is shown as it is, not darkened further by the
            // window's default dim.
            window.setDimAmount(0f);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the ButterKnife fields.
        unbinder = ButterKnife.bind(this, view);

        acceptButton = view.findViewById(R.id.accept_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        if (acceptButton != null) acceptButton.setOnClickListener(v -> onAcceptClicked());
        if (cancelButton != null) cancelButton.setOnClickListener(v -> onCancelClicked());
        View dismiss = view.findViewById(R.id.dismiss);
        if (dismiss != null) dismiss.setOnClickListener(v -> onCancelClicked());
        View root = view.findViewById(R.id.dialog_root);
        // Setting a listener also makes the root clickable, which is what stops the touch from
        // going further.
        if (root != null) root.setOnClickListener(v -> { /* taps on the backdrop are consumed */ });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // The width always fills the screen, and the height comes from getLayoutHeightParams.
            // This is set in onStart, once the dialog window exists and is being shown.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getLayoutHeightParams());
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        acceptButton = null;
        cancelButton = null;
        super.onDestroyView();
        // The bitmap is recycled only after super.onDestroyView has run. The field is then nulled
        // so a later call finds nothing to recycle.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissAction != null) {
            // The action is cleared before it runs, so it fires once even if running it leads to
            // another dismiss.
            Runnable action = onDismissAction;
            onDismissAction = null;
            action.run();
        }
    }

    /** A commit after the activity saved its state is dropped, so the dialog is not shown. */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // This does the same add-and-commit as a normal show, but the commit is wrapped so a
            // state-loss IllegalStateException does not crash the caller.
            manager.beginTransaction().add(this, tag).commit();
        } catch (IllegalStateException e) {
            // commit after onSaveInstanceState
        }
    }

    /** The listener is told before the dialog closes. */
    protected void onAcceptClicked() {
        if (listener != null) listener.onAcceptClick();
        close();
    }

    protected void onCancelClicked() {
        // The listener goes first, then close. The dismiss it triggers reaches onDismiss, which
        // runs onDismissAction.
        if (listener != null) listener.onCancelClick();
        close();
    }

    private void close() {
        Dialog dialog = getDialog();
        // getDialog is null before the dialog is created and after it is torn down, so close does
        // nothing then.
        if (dialog != null) dialog.dismiss();
    }

    protected abstract int getLayoutId();

    protected int getLayoutHeightParams() {
        // Subclasses override this to fill the height; the default sizes the window to its
        // content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
