/*
 * Describes a booster read from JSON. Keys the class does not know are ignored, and keys that are
 * missing keep the defaults shown. Setters are private, so values are assigned only by the JSON
 * mapper or from inside the class.
 */
package com.zalmerio.zero2hero.engine.model.boosters

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.zalmerio.zero2hero.manager.PackType

@JsonIgnoreProperties(ignoreUnknown = true)
class Booster
{
    @JsonProperty("type")
    private var _rawType: Int = 0
    // The raw number is used as an index into PackType.values(). The default 0 gives the first
    // entry, and an out-of-range number throws each time type is read.
    val type: PackType
        get() = PackType.values()[_rawType]

    // Define changes for your booster here

    @JsonProperty("duration")           var duration: Long = 0L
        private set
    @JsonProperty("related_products")   var relatedProducts: Array<String>? = null
        private set
    @JsonProperty("trigger_modifier")   var triggerModifier: String = ""
        private set
    // This defaults to 2 when the key is absent.
    @JsonProperty("trigger_modifier_cycles")    var triggerModifierCycles: Int = 2
        private set
    @JsonProperty("applicable_stats")   var applicableStats = HashMap<String, String>()
        private set
    @JsonProperty("boundary_modifier")  var boundaryModifier: String? = null
        private set

    @JsonProperty("info_details")       var infoDetails: Array<BoosterDetailItem> = arrayOf()
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class BoosterDetailItem {
        @JsonProperty("stat")   var stat = ""
            private set
        @JsonProperty("modifiers") var modifiers: Array<String> = arrayOf()
            private set
    }
}
