package com.zalmerio.zero2hero.manager.action_events

/**
 * An action as the choice dialog shows it.
 */
class ActionEventActionModel(
  val id: String,
  val type: ActionEventActionType
)
