package com.zalmerio.zero2hero.view.base.dialog

/** Told after the character's new name has been stored. */
interface NameChangeDialogListener {
    fun onNameChange()
}
