// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

import java.util.HashMap;
import java.util.Map;

/** Registry of the schema singletons by model class. */
public final class Schemas {

    private static final Map<Class<?>, Schema<?>> schemas = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public static synchronized <T extends Schema> T register(T schema) {
        schemas.put(schema.getModelClass(), schema);
        return schema;
    }
}
