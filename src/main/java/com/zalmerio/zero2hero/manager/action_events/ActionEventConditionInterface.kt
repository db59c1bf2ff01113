/*
 * Declares the condition contract of an availability check plus a delay check, and a combined
 * parser. The parser runs one JSON array through both the tutorial parser and the state parser, so
 * a single array can yield both kinds.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

interface ActionEventConditionInterface {

  fun isValid(): Boolean
  fun isDelayValid(): Boolean

  companion object Parser: ActionEventConditionInterfaceParsable {

    override fun parse(json: JSONArray?): Array<ActionEventConditionInterface> {
      val conditions: MutableList<ActionEventConditionInterface> = mutableListOf()
      // A null array gives an empty result. Tutorial conditions always come before state
      // conditions in the returned array.
      json?.let {
        conditions.addAll(
          ActionEventTutorialCondition.parse(json)
        )
        conditions.addAll(
          ActionEventStateCondition.parse(json)
        )
      }
      return conditions.toTypedArray()
    }
  }
}
