/*
 * Builds one Gson on first use and hands that same instance to every caller.
 */
package util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the app. The ORM's own bookkeeping fields (declared in org.litepal classes,
 * e.g. the stored row id) stay out of the JSON, so an exported subscription carries no local
 * row ids.
 */
public final class GsonHolder {
    private static Gson gson;

    private GsonHolder() {
    }

    /**
     * Synchronized so two threads calling it for the first time cannot build two instances; later
     * calls only return the stored one.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Matches on the class that declares the field, so fields a model inherits
                    // from org.litepal types are dropped while the model's own fields are kept.
                    return f.getDeclaringClass().getName().startsWith("org.litepal.");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No whole class is excluded; filtering is per field.
                    return false;
                }
            }).create();
        }
        return gson;
    }
}
