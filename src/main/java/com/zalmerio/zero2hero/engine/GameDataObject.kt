/*
 * Holds a record's type tag, bound by Jackson to the JSON "type" field.
 */
package com.zalmerio.zero2hero.engine

import com.fasterxml.jackson.annotation.JsonProperty

class GameDataObject {

    @JsonProperty("type")
    var dataType: String? = null
}
