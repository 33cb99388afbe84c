/*
 * Assembles the ObjectBox store schema for four recent-search entities. builder() creates a
 * BoxStoreBuilder from the bytes that getModel encodes and registers each entity's EntityInfo
 * instance, then returns the builder for further settings and building. getModel declares each
 * entity by name with a numeric id and a paired long value. It then declares the entity's
 * properties with ids counting up from 1 and closes the entity with entityDone before the next one
 * begins. The ids here must match the *_ classes; for example, BoxCityRecentSearch is entity 3
 * both here and in BoxCityRecentSearch_.__ENTITY_ID.
 */
package com.pelvovel.livapp.object_box_entities;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // Entities are registered in the same order they are declared in getModel. Each instance
        // supplies the descriptors and cursor factory for its entity.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BoxActivityCityRecentSearch_.__INSTANCE);
        builder.entity(BoxCarRecentSearch_.__INSTANCE);
        builder.entity(BoxCityRecentSearch_.__INSTANCE);
        builder.entity(BoxCarCityRecentSearch_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair equals the id and long value given to BoxCarCityRecentSearch below, which has
        // the highest entity id, 4.
        modelBuilder.lastEntityId(4, 3860074526239991852L);
        // Zero for both counters agrees with the properties below, since none is declared with an
        // index flag and no relations are declared.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // BoxActivityCityRecentSearch
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BoxActivityCityRecentSearch");
        // lastPropertyId repeats the id and long of the highest-numbered property, which is
        // activity_city_label with id 5.
        entityBuilder.id(1, 4256458433951832636L).lastPropertyId(5, 3909062337416389229L);
        // With this flag, objects are built through the no-argument constructor.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // ID marks the key property. ID_MONOTONIC_SEQUENCE asks the store to assign ids in
        // increasing order.
        entityBuilder.property("id", PropertyType.Long).id(1, 9115247728904789336L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        entityBuilder.property("user_id", PropertyType.String).id(2, 1972174246223446699L);
        entityBuilder.property("inserted_date", PropertyType.Long).id(3, 1301233089137586123L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("activity_city_id", PropertyType.String).id(4, 4082601998366584829L);
        entityBuilder.property("activity_city_label", PropertyType.String).id(5, 3909062337416389229L);
        entityBuilder.entityDone();

        // BoxCarRecentSearch
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("BoxCarRecentSearch");
        // Entity 2 has twelve properties, so lastPropertyId is 12. It repeats the values given to
        // inserted_date, and the entity id matches BoxCarRecentSearch_.__ENTITY_ID.
        entityBuilder1.id(2, 5189259859185655932L).lastPropertyId(12, 8563388936575280484L);
        entityBuilder1.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder1.property("id", PropertyType.Long).id(1, 2386809277359080423L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        entityBuilder1.property("user_id", PropertyType.String).id(2, 569096671200364978L);
        entityBuilder1.property("isSameDropoffSelected", PropertyType.String).id(3, 7100007175125765823L);
        entityBuilder1.property("pickup_car_value", PropertyType.String).id(4, 9092594136693897298L);
        entityBuilder1.property("pickup_car_code", PropertyType.String).id(5, 5271602842023841881L);
        entityBuilder1.property("pickup_car_label", PropertyType.String).id(6, 7550003993560386290L);
        entityBuilder1.property("pickup_searched_for", PropertyType.String).id(7, 4196731366105378866L);
        entityBuilder1.property("dropoff_car_value", PropertyType.String).id(8, 3830018937422104505L);
        entityBuilder1.property("dropoff_car_code", PropertyType.String).id(9, 5212146645936520395L);
        entityBuilder1.property("dropoff_car_label", PropertyType.String).id(10, 8202910618758997434L);
        entityBuilder1.property("dropoff_searched_for", PropertyType.String).id(11, 3244673673403034579L);
        // NOT_NULL agrees with the long.class type of this property in BoxCarRecentSearch_.
        entityBuilder1.property("inserted_date", PropertyType.Long).id(12, 8563388936575280484L).flags(PropertyFlags.NOT_NULL);
        entityBuilder1.entityDone();

        // BoxCityRecentSearch
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("BoxCityRecentSearch");
        // Entity 3 has seven properties. Its ids 1 to 7 are the ones BoxCityRecentSearchCursor
        // caches for writing.
        entityBuilder2.id(3, 3993079107430928768L).lastPropertyId(7, 3131121191691462817L);
        entityBuilder2.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder2.property("id", PropertyType.Long).id(1, 295946606808246333L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        entityBuilder2.property("user_id", PropertyType.String).id(2, 3251803293430145397L);
        entityBuilder2.property("airport_id", PropertyType.String).id(3, 7633101565444887764L);
        entityBuilder2.property("airport_code", PropertyType.String).id(4, 4528772327037146994L);
        entityBuilder2.property("airport_label", PropertyType.String).id(5, 6666875683269557680L);
        entityBuilder2.property("searched_for", PropertyType.String).id(6, 5880824305330762009L);
        // Property 7 is the NOT_NULL long that the cursor always writes, even when it is 0.
        entityBuilder2.property("inserted_date", PropertyType.Long).id(7, 3131121191691462817L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.entityDone();

        // BoxCarCityRecentSearch
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("BoxCarCityRecentSearch");
        // Entity 4 with eight properties. Its id and long value are the ones repeated in
        // lastEntityId above.
        entityBuilder3.id(4, 3860074526239991852L).lastPropertyId(8, 5059040791051875937L);
        entityBuilder3.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder3.property("id", PropertyType.Long).id(1, 921281656899038803L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        entityBuilder3.property("user_id", PropertyType.String).id(2, 5951937166884477795L);
        entityBuilder3.property("car_value", PropertyType.String).id(3, 8174502592367481420L);
        entityBuilder3.property("car_code", PropertyType.String).id(4, 7720283808854606473L);
        entityBuilder3.property("car_label", PropertyType.String).id(5, 20483554940024612L);
        entityBuilder3.property("searched_for", PropertyType.String).id(6, 7636813535198262174L);
        entityBuilder3.property("searched_for_location", PropertyType.String).id(7, 3540174272340219100L);
        entityBuilder3.property("inserted_date", PropertyType.Long).id(8, 5059040791051875937L).flags(PropertyFlags.NOT_NULL);
        entityBuilder3.entityDone();

        // The finished model is returned as bytes, which builder() hands to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}
