/*
 * Describes scripted action events parsed from JSON and checks whether they are valid. The array
 * parser sends each object through the single-object parser. That parser hands actions, conditions
 * and autoshow conditions to their own parsers and takes isSpecial from the caller, not from the
 * JSON. The three validity checks are independent, so callers choose which ones to combine. As
 * Timing, an event is identified by its id and has a fixed duration.
 */
package com.zalmerio.zero2hero.manager.action_events

import com.zalmerio.zero2hero.manager.inapp.Timing

import org.json.JSONArray
import org.json.JSONObject

val CHRISTMAS_EVENT_DELAY = 7200L

class ActionEvent (
        val id: String,
        val speechId: String?,
        val priority: Int,
        val isSpecial: Boolean,
        val actions: Array<ActionEventAction>,
        val conditions: Array<ActionEventConditionInterface> = arrayOf(),
        val autoshowCondition: Array<ActionEventAutoshowConditionInterface> = arrayOf()
) : Timing {

    companion object Parser : ActionEventParsable {
        override fun parse(json: JSONObject, isSpecial: Boolean): ActionEvent {
            // getString throws when id is missing, which also aborts parsing of the whole array
            // the object belongs to.
            val id = json.getString("id")
            // A missing speechId and an empty one both become null.
            val speechId = json.optString("speechId").let {
                if (it == "") null else it
            }
            // Priority defaults to 0 when absent.
            val priority = json.optInt("priority", 0)
            val actions = ActionEventAction.Parser.parse(json.optJSONArray("actions"))
            val conditions = ActionEventConditionInterface.Parser.parse(json.optJSONArray("conditions"))
            val autoshowConditions = ActionEventAutoshowConditionInterface.parse(json.optJSONArray("autoshowConditions"))
            return ActionEvent(id, speechId, priority, isSpecial, actions, conditions, autoshowConditions)
        }

        override fun parse(json: JSONArray?, isSpecial: Boolean): Array<ActionEvent> {
            val items = mutableListOf<ActionEvent>()
            // A null array yields an empty result instead of failing.
            if (json != null) {
                for (i in 0 until json.length()) {
                    val item = json.getJSONObject(i)
                    val parsedItem = parse(item, isSpecial)
                    items.add(parsedItem)
                }
            }
            return items.toTypedArray()
        }
    }

    fun isValidByConditions(): Boolean {
        // all() returns true for an empty list, so an event without conditions always passes this
        // check and the delay check below.
        return conditions.all { condition -> condition.isValid() }
    }

    fun isValidByConditionsDelay(): Boolean {
        return conditions.all { condition -> condition.isDelayValid() }
    }

    fun isValidByAutoshowConditions(): Boolean {
        return autoshowCondition.all { condition -> condition.isValid() }
    }

    /**
     * The model keeps only each action's id and type, and drops its stat expressions and key-value
     * changes.
     */
    fun createActionEvent(): ActionEventModel {
        return ActionEventModel(
                id,
                speechId,
                isSpecial,
                actions = actions.map {
                    ActionEventActionModel(
                            it.id,
                            it.type
                    )
                }.toTypedArray()
        )
    }

    override val timingIdentifier: String
        get() = this.id

    /**
     * Every event reports the same duration, whatever its id.
     */
    override val duration: Long
        get() = CHRISTMAS_EVENT_DELAY

}
