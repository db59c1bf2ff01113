/*
 * Contract for companion parsers that turn a JSON array into conditions.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray

interface ActionEventConditionInterfaceParsable {

  fun parse(json: JSONArray?): Array<ActionEventConditionInterface>
}
