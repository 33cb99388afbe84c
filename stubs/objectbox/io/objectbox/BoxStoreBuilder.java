// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (objectbox-java 2.9.1), used where no native ObjectBox
// library loads: only the members this app uses, with the same signatures.
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Made by the generated MyObjectBox.builder() with the model bytes and the entities' metadata. Each
 * {@link #build()} opens a new, empty in-memory store.
 */
public class BoxStoreBuilder {

    private final byte[] mModel;
    private final List<EntityInfo<?>> mEntities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        mModel = model;
    }

    /**
     * The real store keeps its files in the app's files directory; the in-memory one keeps nothing there, so the
     * context is only checked for null.
     */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        mEntities.add(entityInfo);
    }

    /**
     * Checks every registered entity against the model (same entity id, every property id present) and opens
     * the store.
     */
    public BoxStore build() {
        Map<String, Integer> entityIds = new HashMap<>();
        Set<String> propertyKeys = new HashSet<>();
        for (String line : new String(mModel, Charset.forName("UTF-8")).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("entity")) {
                entityIds.put(parts[1], Integer.parseInt(parts[2]));
            } else if (parts[0].equals("property")) {
                propertyKeys.add(parts[1] + " " + parts[2] + " " + parts[3]);
            }
        }
        for (EntityInfo<?> info : mEntities) {
            Integer modelId = entityIds.get(info.getDbName());
            if (modelId == null || modelId != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (ID " + info.getEntityId()
                        + ") does not match the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                if (!propertyKeys.contains(info.getDbName() + " " + property.dbName + " " + property.id)) {
                    throw new IllegalStateException(property + " of " + info.getDbName()
                            + " does not match the model");
                }
            }
        }
        // A new empty store on each call, while ObjectBox opens its database files with the
        // objects already in them.
        return new BoxStore(mEntities);
    }
}
