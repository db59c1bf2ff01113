/*
 * Models a condition tied to a stat type and modifier, checked through the manager's stats
 * delegate. It also carries a months-and-days delay, compared with the manager's current event
 * delay. The parser picks out the objects that carry statType, so it can scan the same array the
 * tutorial parser reads.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

class ActionEventStateCondition(
  val statType: String,
  val modifierId: String,
  val delayMonths: Int,
  val delayDays: Int
): ActionEventConditionInterface {

  /**
   * False when statsIO is null or holds nothing. Otherwise the delegate, given the manager,
   * decides whether experience exists for modifierId under statType.
   */
  override fun isValid(): Boolean {
    return ActionEventsManager.instance.statsIO?.get()?.let {
      it.actionEventsManagerHasExperienceForModifierId(ActionEventsManager.instance, modifierId, statType)
    } ?: false
  }

  override fun isDelayValid(): Boolean {
    // Months are compared first, and days only when the months are equal. A requirement of 1 month
    // 10 days passes at 1/12 and at 2/0, and fails at 1/5 or 0/40.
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
          // Entries without statType are skipped. An entry with statType but a missing field makes
          // getString or getInt throw, which aborts the whole parse.
          if (jsonObject.has("statType")) {
            val statType = jsonObject.getString("statType")
            val modifierId = jsonObject.getString("modifierId")
            val delayMonths = jsonObject.getInt("delayMonths")
            val delayDays = jsonObject.getInt("delayDays")
            conditions.add(
              ActionEventStateCondition(statType, modifierId, delayMonths, delayDays)
            )
          }
        }
      }
      return conditions.toTypedArray()
    }
  }
}
