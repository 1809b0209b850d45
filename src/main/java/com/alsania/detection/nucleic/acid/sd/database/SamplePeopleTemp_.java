/*
 * Describes SamplePeopleTemp to the ObjectBox store: seven properties, the id property, the cursor
 * factory and a to-one link to SampleInfoTemp whose target id is kept in sample_tempId. The store
 * reads everything through __INSTANCE and the EntityInfo getters, which return static fields.
 * Because statics initialise top to bottom, __INSTANCE must precede the Property fields and id
 * must precede __ID_PROPERTY.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class SamplePeopleTemp_ implements EntityInfo<SamplePeopleTemp> {

public static final SamplePeopleTemp_ __INSTANCE = new SamplePeopleTemp_();

/**
 * Here each property id is its position plus one, for example address at position 5 has id 6.
 * SamplePeopleTempCursor reads these ids to fill its write slots.
 */
public static final io.objectbox.Property<SamplePeopleTemp> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final io.objectbox.Property<SamplePeopleTemp> name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

public static final io.objectbox.Property<SamplePeopleTemp> cardType = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "cardType");

public static final io.objectbox.Property<SamplePeopleTemp> cardNo = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "cardNo");

public static final io.objectbox.Property<SamplePeopleTemp> telephone = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "telephone");

public static final io.objectbox.Property<SamplePeopleTemp> address = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "address");

/**
 * sample_tempId holds the linked SampleInfoTemp's id, written by SamplePeopleTempCursor from
 * sample_temp.getTargetId().
 */
public static final io.objectbox.Property<SamplePeopleTemp> sample_tempId = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "sample_tempId", true);

/**
 * The array order must follow each Property's first number, 0 through 6.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<SamplePeopleTemp>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    name,
    cardType,
    cardNo,
    telephone,
    address,
    sample_tempId
};

public static final io.objectbox.Property<SamplePeopleTemp> __ID_PROPERTY = id;

/**
 * To-one link: the getter gives the store the entity's sample_temp ToOne, and sample_tempId is
 * where its target id is stored.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.relation.RelationInfo<SamplePeopleTemp, SampleInfoTemp> sample_temp =
    new io.objectbox.relation.RelationInfo<>(__INSTANCE, SampleInfoTemp_.__INSTANCE, sample_tempId,
    (io.objectbox.internal.ToOneGetter) new io.objectbox.internal.ToOneGetter<SamplePeopleTemp>() {
        @Override
        public io.objectbox.relation.ToOne<SampleInfoTemp> getToOne(SamplePeopleTemp entity) {
            return entity.sample_temp;
        }
    }
);

@Override
public Class<SamplePeopleTemp> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final Class<SamplePeopleTemp> __ENTITY_CLASS = SamplePeopleTemp.class;

@Override
public CursorFactory<SamplePeopleTemp> getCursorFactory() {
    return __CURSOR_FACTORY;
}

public static final CursorFactory<SamplePeopleTemp> __CURSOR_FACTORY = new SamplePeopleTempCursor.Factory();

@Override
public io.objectbox.internal.IdGetter<SamplePeopleTemp> getIdGetter() {
    return __ID_GETTER;
}

static final SamplePeopleTempIdGetter __ID_GETTER = new SamplePeopleTempIdGetter();

@Override
public io.objectbox.Property<SamplePeopleTemp>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SamplePeopleTemp> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public String getDbName() {
    return "SamplePeopleTemp";
}

@Override
public int getEntityId() {
    // Entity id 7 identifies SamplePeopleTemp in the store's model and must differ from the other
    // entities' ids.
    return 7;
}

@Override
public String getEntityName() {
    return "SamplePeopleTemp";
}

/**
 * Returns whatever id the entity holds; SamplePeopleTempCursor reads it through __ID_GETTER.
 */
static final class SamplePeopleTempIdGetter implements io.objectbox.internal.IdGetter<SamplePeopleTemp> {
    @Override
    public long getId(SamplePeopleTemp object) {
        return object.getId();
    }
}

}
