/*
 * Holds an event's id, optional speech id, special flag and actions.
 */
package com.zalmerio.zero2hero.manager.action_events

class ActionEventModel(
  val id: String,
  val speechId: String?,
  val isSpecial: Boolean,
  val actions: Array<ActionEventActionModel>
)
