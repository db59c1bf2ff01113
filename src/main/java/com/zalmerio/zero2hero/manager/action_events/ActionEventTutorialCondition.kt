/*
 * Models a condition that is met once a tutorial sequence with a given id is complete. It is gated
 * by the same months-then-days delay rule as state conditions. Completion is asked of the
 * manager's commonIO delegate, and the parser picks out the JSON objects carrying
 * completedSequenceId.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

class ActionEventTutorialCondition(
  val completedSequenceId: String,
  val delayMonths: Int,
  val delayDays: Int
) : ActionEventConditionInterface {

  override fun isValid(): Boolean {
      // False when commonIO is null or holds nothing. Otherwise the delegate gets the manager and
      // the sequence id.
      return ActionEventsManager.instance.commonIO?.get()?.let {
        it.actionEventsManagerIsTutorialSequenceCompletedWithId(ActionEventsManager.instance, completedSequenceId)
      } ?: false
    }

  override fun isDelayValid(): Boolean {
    // With a 0 month, 3 day requirement, a delay of 0 months 2 days fails, 0 months 3 days passes,
    // and any 1 month delay passes whatever its days.
    return if (ActionEventsManager.instance.currentEventMonthsDelay == delayMonths) {
      return ActionEventsManager.instance.currentEventDaysDelay >= delayDays
    }
    else ActionEventsManager.instance.currentEventMonthsDelay > delayMonths
  }

  companion object Parsable: ActionEventConditionInterfaceParsable {

    override fun parse(json: JSONArray?): Array<ActionEventConditionInterface> {
      val conditions: MutableList<ActionEventConditionInterface> = mutableListOf()
      json?.let {
        for (i in 0 until it.length()) {
          val jsonObject = json.getJSONObject(i)
          // Selection is by key alone. Through the combined parser, an object holding both
          // statType and completedSequenceId yields one condition of each kind.
          if (jsonObject.has("completedSequenceId")) {
            val completedSequenceId = jsonObject.getString("completedSequenceId")
            val delayMonths = jsonObject.getInt("delayMonths")
            val delayDays = jsonObject.getInt("delayDays")
            conditions.add(
              ActionEventTutorialCondition(completedSequenceId, delayMonths, delayDays)
            )
          }
        }
      }
      return conditions.toTypedArray()
    }
  }
}
