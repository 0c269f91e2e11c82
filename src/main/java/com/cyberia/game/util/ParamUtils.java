/*
 * Collects name/value pairs, in the order they are added, for IntentUtils.startAty.
 */
package com.cyberia.game.util;

import java.util.ArrayList;
import java.util.List;

/** Builds the name/value extras an Intent is started with: ParamUtils.build().put(k, v).create(). */
public class ParamUtils {
    private final List<NameValue> values = new ArrayList<>();

    public static ParamUtils build() {
        return new ParamUtils();
    }

    public ParamUtils put(String name, Object value) {
        values.add(new NameValue(name, value));
        return this;
    }

    public List<NameValue> create() {
        // Returns the builder's own list, not a copy, so later put calls on the same builder still
        // show up in it.
        return values;
    }

    public static class NameValue {
        public final String name;
        public final Object value;

        public NameValue(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
