/*
 * Describes the ToSamplePeople entity to ObjectBox: entity id 5, its database name, nine stored
 * properties, which one is the id, and how to make cursors and read ids. ObjectBox reads this
 * through the EntityInfo getters, and each getter returns one of the static constants. The static
 * Property fields also serve as handles for building queries on this entity. Every Property is
 * built with the single shared __INSTANCE, so all of them point back to the same descriptor.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ToSamplePeople". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ToSamplePeople_ implements EntityInfo<ToSamplePeople> {

    public static final String __DB_NAME = "ToSamplePeople";

    /**
     * Model id of this entity, which ObjectBox gets back from getEntityId.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ToSamplePeople";

    public static final Class<ToSamplePeople> __ENTITY_CLASS = ToSamplePeople.class;

    /**
     * One factory instance is handed out on every getCursorFactory call.
     */
    public static final CursorFactory<ToSamplePeople> __CURSOR_FACTORY = new ToSamplePeopleCursor.Factory();

    static final ToSamplePeopleIdGetter __ID_GETTER = new ToSamplePeopleIdGetter();

    /**
     * Must stay above the Property fields, because static fields start up in the order they are
     * written; if it moved below them, each Property would get a null entity.
     */
    public static final ToSamplePeople_ __INSTANCE = new ToSamplePeople_();

    /**
     * Only this property passes true as its id flag and gives an explicit database name. Across
     * all nine properties the ordinal (second argument) runs 0 to 8 and the property id (third
     * argument) runs 1 to 9, so each id is its ordinal plus one.
     */
    public static final Property<ToSamplePeople> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ToSamplePeople> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public static final Property<ToSamplePeople> serialno = new Property<>(__INSTANCE, 2, 3, int.class, "serialno");

    public static final Property<ToSamplePeople> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<ToSamplePeople> cardType = new Property<>(__INSTANCE, 4, 5, String.class, "cardType");

    public static final Property<ToSamplePeople> cardNo = new Property<>(__INSTANCE, 5, 6, String.class, "cardNo");

    public static final Property<ToSamplePeople> post = new Property<>(__INSTANCE, 6, 7, String.class, "post");

    public static final Property<ToSamplePeople> remark = new Property<>(__INSTANCE, 7, 8, String.class, "remark");

    public static final Property<ToSamplePeople> ofUuid = new Property<>(__INSTANCE, 8, 9, String.class, "ofUuid");

    /**
     * Listed in ordinal order, so each Property's index here equals its ordinal, for example
     * ofUuid at index 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ToSamplePeople>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            serialno,
            name,
            cardType,
            cardNo,
            post,
            remark,
            ofUuid
    };

    /**
     * Same object as id, so getIdProperty and the query handle id are the same Property.
     */
    public static final Property<ToSamplePeople> __ID_PROPERTY = id;

    @Override
    public Class<ToSamplePeople> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ToSamplePeople>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ToSamplePeople> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ToSamplePeople> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ToSamplePeople> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Stateless, so the one __ID_GETTER instance serves every lookup.
     */
    static final class ToSamplePeopleIdGetter implements IdGetter<ToSamplePeople> {
        @Override
        public long getId(ToSamplePeople object) {
            // Reads the long id straight from the entity; a null object throws
            // NullPointerException here.
            return object.getId();
        }
    }

}
