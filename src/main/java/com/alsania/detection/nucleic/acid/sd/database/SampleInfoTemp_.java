/*
 * Describes the SampleInfoTemp entity to ObjectBox: entity id 6, five properties, the cursor
 * factory and id getter, plus the people relation to SamplePeopleTemp. The getters return the
 * static fields, and MyObjectBox.builder registers __INSTANCE. Property ids here match
 * buildEntitySampleInfoTemp and the local names used in SampleInfoTempCursor.put.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * ObjectBox 实体信息.
 * <p>
 * 为每个 {@link SampleInfoTemp} 属性实例生成。
 */
public final class SampleInfoTemp_ implements EntityInfo<SampleInfoTemp> {

    public static final Class<SampleInfoTemp> __ENTITY_CLASS = SampleInfoTemp.class;

    /**
     * 内部 DB 名称。
     */
    public static final String __DB_NAME = "SampleInfoTemp";

    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "SampleInfoTemp";

    public static final CursorFactory<SampleInfoTemp> __CURSOR_FACTORY = new SampleInfoTempCursor.Factory();

    static final SampleInfoTempIdGetter __ID_GETTER = new SampleInfoTempIdGetter();

    /**
     * Created before the Property fields and the relation below, which all take it as an argument;
     * static initialization runs top to bottom.
     */
    public static final SampleInfoTemp_ __INSTANCE = new SampleInfoTemp_();

    public static final Property<SampleInfoTemp> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Declared as int.class, not Integer, so the cursor always writes this value. It is ordinal 1
     * but property id 7.
     */
    public static final Property<SampleInfoTemp> sampleType = new Property<>(__INSTANCE, 1, 7, int.class, "sampleType");
    public static final Property<SampleInfoTemp> sampleTube = new Property<>(__INSTANCE, 2, 3, String.class, "sampleTube");
    public static final Property<SampleInfoTemp> sampleDate = new Property<>(__INSTANCE, 3, 6, String.class, "sampleDate");
    public static final Property<SampleInfoTemp> zddqCat = new Property<>(__INSTANCE, 4, 10, String.class, "zddqCat");

    /**
     * The positions follow the ordinals 0 to 4 set above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SampleInfoTemp>[] __ALL_PROPERTIES = new Property[]{
        id,
        sampleType,
        sampleTube,
        sampleDate,
        zddqCat
    };

    public static final Property<SampleInfoTemp> __ID_PROPERTY = id;

    @Override
    public Class<SampleInfoTemp> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SampleInfoTemp> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<SampleInfoTemp>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SampleInfoTemp> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SampleInfoTemp> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class SampleInfoTempIdGetter implements IdGetter<SampleInfoTemp> {
        @Override
        public long getId(SampleInfoTemp object) {
            // Reads the id through the entity's getter; SampleInfoTempCursor.getId goes through
            // this getter.
            return object.getId();
        }
    }

    /** @see SamplePeopleTemp */
    public final static RelationInfo<SampleInfoTemp, SamplePeopleTemp> people =
    new RelationInfo<>(__INSTANCE, SamplePeopleTemp_.__INSTANCE,
    new ToManyGetter<SampleInfoTemp>() {
        // The people relation is a backlink: the ToMany on SampleInfoTemp is filled from
        // SamplePeopleTemp rows whose sample_tempId points here. This getter hands the relation
        // the entity's people list, the same list SampleInfoTempCursor.put passes to
        // checkApplyToManyToDb.
        @Override
        public List<SamplePeopleTemp> getToMany(SampleInfoTemp entity) {
            return entity.people;
        }
    }, SamplePeopleTemp_.sample_tempId,
    new ToOneGetter<SamplePeopleTemp>() {
        // Gives the relation each SamplePeopleTemp row's sample_temp ToOne, the link stored in
        // sample_tempId.
        @Override
        public ToOne<SampleInfoTemp> getToOne(SamplePeopleTemp entity) {
            return entity.sample_temp;
        }
    });
}
