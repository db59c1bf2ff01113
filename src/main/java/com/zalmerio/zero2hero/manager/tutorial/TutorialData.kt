/*
 * Jackson-bound root of tutorial JSON: a list of sequences, with unknown keys ignored instead of
 * failing parsing.
 */
package com.zalmerio.zero2hero.manager.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
class TutorialData {
    @JsonProperty("sequences")
    var sequences : ArrayList<TutorialDataSequence> = ArrayList()
}
