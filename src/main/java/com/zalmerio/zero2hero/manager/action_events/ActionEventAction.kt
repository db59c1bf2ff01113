/*
 * Parses the actions attached to an action event and evaluates their static stat expressions.
 * Entries without both id and resultId are dropped rather than raising an error. The optional maps
 * and list stay null when their keys are absent. getStaticStatExpression looks up a stat's
 * expression and evaluates it through ExpressionParser, which needs a Context.
 */
package com.zalmerio.zero2hero.manager.action_events

import android.content.Context

import com.zalmerio.zero2hero.engine.ExpressionParser

import org.json.JSONArray
import org.json.JSONObject

class ActionEventAction(
        val id: String,
        val resultId: String,
        val type: ActionEventActionType,
        val staticStatsValueUpdateExpressions: Map<String, String>?,
        val dynamicStatsToRemoveModifiers: Array<String>?,
        val customKeyValueChanges: Map<String, String>?
) {
    companion object Parser {
        fun parse(json: JSONArray?): Array<ActionEventAction> {
            val items = mutableListOf<ActionEventAction>()
            if (json != null) {
                for (i in 0 until json.length()) {
                    val item = json.getJSONObject(i)
                    val parsedItem = parse(item)
                    // Invalid entries are filtered out here, so the array can have fewer items
                    // than the JSON array.
                    if (parsedItem != null) {
                        items.add(parsedItem)
                    }
                }
            }
            return items.toTypedArray()
        }

        fun parse(json: JSONObject): ActionEventAction? {
            if (json.has("id") && json.has("resultId")) {
                val id = json.getString("id")
                val resultId = json.getString("resultId")
                // Every key of the nested object is copied as a string, which gives a
                // stat-to-expression map.
                val staticStats = json.optJSONObject("staticStatsValueUpdateExpressions")?.let {
                    val map = mutableMapOf<String, String>()
                    it.keys().forEach { key ->
                        map[key] = it.getString(key)
                    }
                    map
                }
                val customKeyValueChanges = json.optJSONObject("customKeyValueChanges")?.let {
                    val map = mutableMapOf<String, String>()
                    it.keys().forEach { key ->
                        map[key] = it.getString(key)
                    }
                    map
                }
                // For example, ["a","b"] becomes arrayOf("a","b"), and an absent key stays null.
                val dynamicStatsToRemoveModifiers = json.optJSONArray("dynamicStatsToRemoveModifiers")?.let {
                    val list = mutableListOf<String>()
                    for (i in 0 until it.length()) {
                        list.add(it.getString(i))
                    }
                    list.toTypedArray()
                }
                // Only "ad" selects ads. A missing, "default" or unknown type falls back to
                // default.
                val type = when (json.optString("type")) {
                    "default" -> ActionEventActionType.default
                    "ad" -> ActionEventActionType.ads
                    else -> ActionEventActionType.default
                }
                return ActionEventAction(id,
                        resultId,
                        type,
                        staticStats,
                        dynamicStatsToRemoveModifiers,
                        customKeyValueChanges
                )
            }
            return null
        }
    }

    /**
     * Returns 0.0 when there is no expression map or the stat has no entry. Otherwise the
     * expression is evaluated each time this is called.
     */
    fun getStaticStatExpression(context: Context, stat: String): Double {
        staticStatsValueUpdateExpressions?.let {
            val expression = it[stat]
            if (expression != null) {
                return ExpressionParser.parseDoubleValue(context, expression)
            }
        }
        return 0.0
    }
}
