// Stand-in for ObjectBox's io.objectbox.ModelBuilder (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses.
package io.objectbox;

import java.nio.charset.Charset;

/**
 * Collects the model that the generated MyObjectBox describes. {@link #build()} writes it as plain text lines
 * ("entity NAME ID" and "property ENTITY NAME ID"), which {@link BoxStoreBuilder#build()} checks the registered
 * entity metadata against, as the real store checks its model.
 */
public class ModelBuilder {

    private final StringBuilder mModel = new StringBuilder();
    private boolean isEntityOpen;

    public ModelBuilder() {
    }

    /**
     * ObjectBox records these last ids and uids, like entity flags, property types and property
     * flags, in the model it builds; this stub drops them all.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        if (isEntityOpen) {
            throw new IllegalStateException("Previous entity not finished: call entityDone() first");
        }
        isEntityOpen = true;
        return new EntityBuilder(name);
    }

    public byte[] build() {
        if (isEntityOpen) {
            throw new IllegalStateException("Entity not finished: call entityDone() first");
        }
        return mModel.toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * One entity of the model; its lines are written when {@link #entityDone()} is called.
     */
    public class EntityBuilder {
        private final String mName;
        private final StringBuilder mProperties = new StringBuilder();
        private int mId;

        EntityBuilder(String name) {
            mName = name;
        }

        public EntityBuilder id(int id, long uid) {
            mId = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name);
        }

        public ModelBuilder entityDone() {
            mModel.append("entity ").append(mName).append(' ').append(mId).append('\n');
            mModel.append(mProperties);
            isEntityOpen = false;
            return ModelBuilder.this;
        }
    }

    /**
     * One property of an entity; {@link #id(int, long)} writes its line.
     */
    public class PropertyBuilder {
        private final EntityBuilder mEntity;
        private final String mName;

        PropertyBuilder(EntityBuilder entity, String name) {
            mEntity = entity;
            mName = name;
        }

        public PropertyBuilder id(int id, long uid) {
            mEntity.mProperties.append("property ").append(mEntity.mName).append(' ').append(mName).append(' ')
                    .append(id).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
