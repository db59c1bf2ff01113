/*
 * Parser contract turning a nullable JSON array into autoshow conditions.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

interface ActionEventAutoshowConditionInterfaceParsable {
    fun parse(json: JSONArray?) : Array<ActionEventAutoshowConditionInterface>
}
