/*
 * Base for full-screen dialog fragments built on the framework DialogFragment, with setup running
 * in lifecycle order. onCreate picks the full-screen style, and onCreateDialog prepares the window
 * with a blurred snapshot of the activity's root view as its background. onCreateView inflates the
 * subclass's layoutId, onViewCreated wires the accept, cancel and dismiss views by ID, and onStart
 * stretches the window. Clicks go through onAcceptClicked or onCancelClicked, which notify
 * acceptListener and then close through doClose. onDestroyView recycles the snapshot bitmap.
 */
package com.zalmerio.zero2hero.view.base.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.view.base.activity.BaseActivityInterface
import com.zalmerio.zero2hero.view.modifier.BlurUtils

abstract class BaseDialogKt : DialogFragment() {

    var acceptListener: DialogAcceptListener? = null
    /**
     * Read only in onCreateDialog, so a change takes effect only if made before the dialog is
     * created.
     */
    var blurRadius = 15

    private var backgroundBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL. The call has to come before onCreateDialog, which builds the
        // dialog with this theme.
        setStyle(0, R.style.DialogTheme_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Without a window, the dialog is returned with none of the setup below.
        val window = dialog.window ?: return dialog
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window stays not focusable until the show listener clears the flag. It starts with
        // the same system UI visibility flags as the activity.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window.decorView.systemUiVisibility = activity!!.window.decorView.systemUiVisibility

        dialog.setOnShowListener {
            // The fragment may have lost its activity by the time the dialog is shown.
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) return@setOnShowListener

            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            val windowManager = (this.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            // updateViewLayout pushes the cleared flag to the window that is already added, and it
            // needs the decor view to be attached.
            if (window.decorView.isAttachedToWindow && windowManager != null) {
                windowManager.updateViewLayout(window.decorView, window.attributes)
            }
        }

        // Throws ClassCastException if the activity does not implement BaseActivityInterface.
        // rootView may be null.
        val rootView = (activity as BaseActivityInterface).rootView
        rootView?.isClickable = true
        rootView?.isFocusable = true

        // When no blurred bitmap comes back, a flat blur_overlay color is used instead.
        backgroundBitmap = BlurUtils.getBlurredBitmapFrom(rootView, blurRadius)
        when {
            backgroundBitmap == null -> {
                val alpha = ContextCompat.getColor(activity!!, R.color.blur_overlay)
                window.setBackgroundDrawable(ColorDrawable(alpha))
            }
            else -> {
                window.setBackgroundDrawable(BitmapDrawable(resources, backgroundBitmap))
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater?.inflate(layoutId, container, false)
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            // Zero dim keeps the blurred background from being darkened further.
            layoutParams?.dimAmount = 0f
            window.attributes = layoutParams
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each ID is optional, so a layout without that view simply gets no listener. Both
        // cancelButton and dismiss lead to onCancelClicked.
        view.findViewById<View>(R.id.acceptButton)?.setOnClickListener {
            onAcceptClicked()
        }
        view.findViewById<View>(R.id.dialog_root)?.setOnClickListener {
            // Stub
        }
        view.findViewById<View>(R.id.cancelButton)?.setOnClickListener {
            onCancelClicked()
        }
        view.findViewById<View>(R.id.dismiss)?.setOnClickListener {
            onCancelClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        val layoutHeight: Int = getLayoutHeightParams()
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Copied to a local so the null and recycled checks hold for the same value that gets
        // recycled.
        val current = backgroundBitmap
        if (current != null && !current.isRecycled) {
            current.recycle()
            backgroundBitmap = null
        }
    }

    override fun show(manager: FragmentManager, tag: String) {
        try {
            val ft = manager.beginTransaction()
            // When commit throws IllegalStateException, the dialog is not added and the caller
            // gets no error.
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            // commit after onSaveInstanceState
        }
    }

    protected open fun doClose() {
        dialog?.dismiss()
    }

    /**
     * The listener is notified before the dialog is dismissed.
     */
    protected open fun onAcceptClicked() {
        acceptListener?.onAcceptClick()
        doClose()
    }

    protected open fun onCancelClicked() {
        acceptListener?.onCancelClick()
        doClose()
    }

    protected abstract val layoutId: Int

    private fun getLayoutHeightParams(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
