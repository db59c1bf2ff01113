package com.zalmerio.zero2hero.manager.router

import com.zalmerio.zero2hero.engine.model.Message

/**
 * A warning popup: its kind and the messages it lists.
 */
class Warning(message: Message, val warningType: WarningType) {
    val messages: MutableList<Message> = mutableListOf(message)
}
