/*
 * Condition contract deciding whether an event appears automatically. The companion parser
 * currently builds conditions only from ActionEventScreenAutoshowCondition's parser.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

interface ActionEventAutoshowConditionInterface {
    fun isValid(): Boolean

    companion object: ActionEventAutoshowConditionInterfaceParsable {
        override fun parse(json: JSONArray?): Array<ActionEventAutoshowConditionInterface> {
            val collection = mutableListOf<ActionEventAutoshowConditionInterface>()
            collection.addAll(
                ActionEventScreenAutoshowCondition.Parser.parse(json)
            )
            return collection.toTypedArray()
        }
    }
}
