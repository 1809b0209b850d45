/*
 * Describes SamplePeople to the ObjectBox store: eight properties, the id property, the cursor
 * factory and a to-one link to SampleInfo stored in sampleId. SampleInfo_ builds its people
 * backlink on top of this sampleId property. All getters return static fields set in textual
 * order, so __INSTANCE must come first and id must come before __ID_PROPERTY.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class SamplePeople_ implements EntityInfo<SamplePeople> {

public static final SamplePeople_ __INSTANCE = new SamplePeople_();

/**
 * The first number is the position in __ALL_PROPERTIES and the second is the property id used by
 * SamplePeopleCursor.
 */
public static final io.objectbox.Property<SamplePeople> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final io.objectbox.Property<SamplePeople> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

public static final io.objectbox.Property<SamplePeople> cardType = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "cardType");

public static final io.objectbox.Property<SamplePeople> cardNo = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "cardNo");

public static final io.objectbox.Property<SamplePeople> telephone = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "telephone");

public static final io.objectbox.Property<SamplePeople> address = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "address");

/**
 * upload sits at position 6 but has id 13, while sampleId is at position 7 with id 12. Cursors
 * write by id, so these numbers must not be swapped.
 */
public static final io.objectbox.Property<SamplePeople> upload = new io.objectbox.Property<>(__INSTANCE, 6, 13, boolean.class, "upload");

/**
 * sampleId holds the linked SampleInfo's id. The same property is the one SampleInfo_.people
 * searches to find the people for a sample.
 */
public static final io.objectbox.Property<SamplePeople> sampleId = new io.objectbox.Property<>(__INSTANCE, 7, 12, long.class, "sampleId", true);

/**
 * The order must match each Property's first number, with upload before sampleId.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<SamplePeople>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    name,
    cardType,
    cardNo,
    telephone,
    address,
    upload,
    sampleId
};

public static final io.objectbox.Property<SamplePeople> __ID_PROPERTY = id;

/**
 * To-one link from SamplePeople to SampleInfo: the getter returns the entity's sample ToOne, and
 * its target id is written into sampleId.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.relation.RelationInfo<SamplePeople, SampleInfo> sample =
    new io.objectbox.relation.RelationInfo<>(__INSTANCE, SampleInfo_.__INSTANCE, sampleId,
    (io.objectbox.internal.ToOneGetter) new io.objectbox.internal.ToOneGetter<SamplePeople>() {
        @Override
        public io.objectbox.relation.ToOne<SampleInfo> getToOne(SamplePeople entity) {
            return entity.sample;
        }
    }
);

@Override
public Class<SamplePeople> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final Class<SamplePeople> __ENTITY_CLASS = SamplePeople.class;

@Override
public CursorFactory<SamplePeople> getCursorFactory() {
    return __CURSOR_FACTORY;
}

public static final CursorFactory<SamplePeople> __CURSOR_FACTORY = new SamplePeopleCursor.Factory();

@Override
public io.objectbox.internal.IdGetter<SamplePeople> getIdGetter() {
    return __ID_GETTER;
}

static final SamplePeopleIdGetter __ID_GETTER = new SamplePeopleIdGetter();

@Override
public io.objectbox.Property<SamplePeople>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SamplePeople> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public String getDbName() {
    return "SamplePeople";
}

@Override
public int getEntityId() {
    // Entity id 4 identifies SamplePeople in the store's model; SampleInfo uses 3.
    return 4;
}

@Override
public String getEntityName() {
    return "SamplePeople";
}

/**
 * Used by SamplePeopleCursor.getId, and the result is simply the entity's stored id field.
 */
static final class SamplePeopleIdGetter implements io.objectbox.internal.IdGetter<SamplePeople> {
    @Override
    public long getId(SamplePeople object) {
        return object.getId();
    }
}

}
