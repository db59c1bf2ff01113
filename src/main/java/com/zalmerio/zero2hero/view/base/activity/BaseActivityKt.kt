package com.zalmerio.zero2hero.view.base.activity

/**
 * Base for the Kotlin screens: BaseActivity with the alert forms that take Kotlin lambdas.
 */
abstract class BaseActivityKt : BaseActivity() {

    /** A one-button alert; onAccept runs when its button is tapped. */
    fun showAlert(title: String?, message: String?, buttonTitle: String?, onAccept: () -> Unit) {
        showAlert(title, message, buttonTitle, Runnable { onAccept() }, false)
    }
}
