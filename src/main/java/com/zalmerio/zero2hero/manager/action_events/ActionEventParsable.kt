/*
 * Contract for parsers that build events from one JSON object, with a nullable result, or from an
 * array; isSpecial defaults to false.
 */
package com.zalmerio.zero2hero.manager.action_events

import org.json.JSONArray
import org.json.JSONObject

interface ActionEventParsable {

  fun parse(json: JSONObject, isSpecial: Boolean = false): ActionEvent?
  fun parse(json: JSONArray?, isSpecial: Boolean = false): Array<ActionEvent>
}
