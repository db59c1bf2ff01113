/*
 * Models an autoshow condition that is met once the user has stayed idle on a named screen for
 * long enough. Its parser builds such conditions from the JSON objects that carry a screenName
 * key. Validity comes from the delegate held in the manager's userInterfaceIO.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

class ActionEventScreenAutoshowCondition(
  val screenName: String,
  val idleSeconds: Int
): ActionEventAutoshowConditionInterface {

  /**
   * Compares the idle seconds the delegate reports for screenName with idleSeconds: 30 reported
   * against 20 needed gives true. If userInterfaceIO is null or holds nothing, the result is
   * false.
   */
  override fun isValid(): Boolean {
    return ActionEventsManager.instance.userInterfaceIO?.get()?.let {
      it.actionEventsManagerIdleSecondsForScreenName(ActionEventsManager.instance, screenName) >= idleSeconds
    } ?: false
  }

  companion object Parser: ActionEventAutoshowConditionInterfaceParsable {
    override fun parse(json: JSONArray?): Array<ActionEventAutoshowConditionInterface> {
      val conditions: MutableList<ActionEventAutoshowConditionInterface> = mutableListOf()
      json?.let {
        for (i in 0 until it.length()) {
          val jsonObject = it.getJSONObject(i)
          // Only objects with screenName become conditions, so entries for other condition types
          // are skipped. If screenName is present but idleSeconds is missing, getInt throws and
          // the whole parse stops.
          if (jsonObject.has("screenName")) {
            val screenName = jsonObject.getString("screenName")
            val idleSeconds = jsonObject.getInt("idleSeconds")
            conditions.add(
              ActionEventScreenAutoshowCondition(screenName, idleSeconds)
            )
          }
        }
      }
      return conditions.toTypedArray()
    }
  }
}
