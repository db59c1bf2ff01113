/*
 * Accept and cancel callbacks a dialog reports to its caller, with the same shape as
 * BaseDialog.OnAcceptListener.
 */
package com.zalmerio.zero2hero.view.base.dialog

interface DialogAcceptListener {
    fun onAcceptClick()
    fun onCancelClick()
}
