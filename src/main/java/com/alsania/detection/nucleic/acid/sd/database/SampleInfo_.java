/*
 * Describes the SampleInfo entity to the ObjectBox store: one static Property per stored field,
 * the id property, the cursor factory used for writes and a backlink to the SamplePeople rows that
 * point here. The store reaches all of it through __INSTANCE and the EntityInfo getters, each of
 * which just returns a static field. Java sets static fields in textual order, so __INSTANCE must
 * stay above every Property built from it, and id must stay above __ID_PROPERTY.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class SampleInfo_ implements EntityInfo<SampleInfo> {

public static final SampleInfo_ __INSTANCE = new SampleInfo_();

/**
 * The first number is the position in __ALL_PROPERTIES and the second is the property id that
 * cursors send when writing. Here the ids jump from 1 to 5 after id, so the two numbers differ and
 * must not be swapped.
 */
public static final io.objectbox.Property<SampleInfo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final io.objectbox.Property<SampleInfo> categoryCode = new io.objectbox.Property<>(__INSTANCE, 1, 5, String.class, "categoryCode");

public static final io.objectbox.Property<SampleInfo> sampleTube = new io.objectbox.Property<>(__INSTANCE, 2, 6, String.class, "sampleTube");

public static final io.objectbox.Property<SampleInfo> zddqCat = new io.objectbox.Property<>(__INSTANCE, 3, 7, String.class, "zddqCat");

public static final io.objectbox.Property<SampleInfo> zddqType = new io.objectbox.Property<>(__INSTANCE, 4, 8, String.class, "zddqType");

public static final io.objectbox.Property<SampleInfo> sampleDate = new io.objectbox.Property<>(__INSTANCE, 5, 9, String.class, "sampleDate");

/**
 * The boxed types on sampleType, upload and delete differ from the primitive long used for id.
 */
public static final io.objectbox.Property<SampleInfo> sampleType = new io.objectbox.Property<>(__INSTANCE, 6, 10, Integer.class, "sampleType");

public static final io.objectbox.Property<SampleInfo> packageNo = new io.objectbox.Property<>(__INSTANCE, 7, 11, String.class, "packageNo");

public static final io.objectbox.Property<SampleInfo> upload = new io.objectbox.Property<>(__INSTANCE, 8, 12, Boolean.class, "upload");

public static final io.objectbox.Property<SampleInfo> delete = new io.objectbox.Property<>(__INSTANCE, 9, 13, Boolean.class, "delete");

/**
 * The order must match each Property's first number, from id at 0 to delete at 9.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<SampleInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    categoryCode,
    sampleTube,
    zddqCat,
    zddqType,
    sampleDate,
    sampleType,
    packageNo,
    upload,
    delete
};

public static final io.objectbox.Property<SampleInfo> __ID_PROPERTY = id;

/**
 * Backlink: SampleInfo.people is filled with the SamplePeople rows whose sampleId holds this
 * entity's id. The second getter hands the store each SamplePeople.sample, the ToOne that owns the
 * link.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.relation.RelationInfo<SampleInfo, SamplePeople> people =
    new io.objectbox.relation.RelationInfo<>(__INSTANCE, SamplePeople_.__INSTANCE,
    (io.objectbox.internal.ToManyGetter) new io.objectbox.internal.ToManyGetter<SampleInfo>() {
        @Override
        public java.util.List<SamplePeople> getToMany(SampleInfo entity) {
            return entity.people;
        }
    }, SamplePeople_.sampleId,
    (io.objectbox.internal.ToOneGetter) new io.objectbox.internal.ToOneGetter<SamplePeople>() {
        @Override
        public io.objectbox.relation.ToOne<SampleInfo> getToOne(SamplePeople entity) {
            return entity.sample;
        }
    }
);

@Override
public Class<SampleInfo> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final Class<SampleInfo> __ENTITY_CLASS = SampleInfo.class;

@Override
public CursorFactory<SampleInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
}

public static final CursorFactory<SampleInfo> __CURSOR_FACTORY = new SampleInfoCursor.Factory();

@Override
public io.objectbox.internal.IdGetter<SampleInfo> getIdGetter() {
    return __ID_GETTER;
}

static final SampleInfoIdGetter __ID_GETTER = new SampleInfoIdGetter();

@Override
public io.objectbox.Property<SampleInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SampleInfo> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public String getDbName() {
    return "SampleInfo";
}

@Override
public int getEntityId() {
    // Entity id 3 identifies SampleInfo in the store's model; the other entities here use 4 for
    // SamplePeople and 7 for SamplePeopleTemp.
    return 3;
}

@Override
public String getEntityName() {
    return "SampleInfo";
}

/**
 * Reads the id straight from the entity, so the value is whatever the entity currently holds,
 * including an id not yet assigned by the store.
 */
static final class SampleInfoIdGetter implements io.objectbox.internal.IdGetter<SampleInfo> {
    @Override
    public long getId(SampleInfo object) {
        return object.getId();
    }
}

}
