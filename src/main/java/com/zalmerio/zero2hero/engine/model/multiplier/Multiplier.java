package com.zalmerio.zero2hero.engine.model.multiplier;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.engine.model.modifier.DependentValue;
import com.zalmerio.zero2hero.util.ResourceHelper;

import java.util.List;

/**
 * A happiness multiplier: the first of its values whose clause holds gives the factor, and a
 * multiplier with no satisfied value is inactive.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Multiplier {
    @JsonProperty("description_key")
    protected String descriptionKey;

    @JsonProperty("values")
    protected List<DependentValue> values;

    /**
     * Null when no clause holds.
     */
    public Double getValue(Context context) {
        if (values != null) {
            for (DependentValue value : values) {
                if (value.isSatisfy(context)) {
                    return value.getValue(context);
                }
            }
        }
        return null;
    }

    public String localizedDescription(Context context) {
        return ResourceHelper.getLocalizedString(context, descriptionKey);
    }
}
