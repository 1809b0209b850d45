/*
 * Writes SampleInfoTemp entities in a single collect call. It then stores the returned id on the
 * entity, attaches the box store and applies changes to its people list of SamplePeopleTemp rows.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * {@link SampleInfoTemp} 实体的 ObjectBox 游标。
 */
public final class SampleInfoTempCursor extends Cursor<SampleInfoTemp> {
    private static final SampleInfoTemp_.SampleInfoTempIdGetter ID_GETTER = SampleInfoTemp_.__ID_GETTER;

    private final static int __ID_sampleType = SampleInfoTemp_.sampleType.id;
    private final static int __ID_sampleTube = SampleInfoTemp_.sampleTube.id;
    private final static int __ID_sampleDate = SampleInfoTemp_.sampleDate.id;
    private final static int __ID_zddqCat = SampleInfoTemp_.zddqCat.id;

    public SampleInfoTempCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SampleInfoTemp_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SampleInfoTemp entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 创建本游标的内部工厂。
     */
    static final class Factory implements CursorFactory<SampleInfoTemp> {
        @Override
        public Cursor<SampleInfoTemp> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SampleInfoTempCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(SampleInfoTemp entity) {
        String sampleTube = entity.getSampleTube();
        // The local names follow the property ids from SampleInfoTemp_: sampleTube is id 3,
        // sampleDate 6 and zddqCat 10.
        int __id3 = sampleTube != null ? __ID_sampleTube : 0;
        String sampleDate = entity.getSampleDate();
        int __id6 = sampleDate != null ? __ID_sampleDate : 0;
        String zddqCat = entity.getZddqCat();
        int __id10 = zddqCat != null ? __ID_zddqCat : 0;

        // All values fit in one call, so it carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE.
        // sampleType is an int property, so its id is passed unconditionally and the value is
        // always written, even when it is 0.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, sampleTube, __id6, sampleDate, __id10, zddqCat, 0, null, __ID_sampleType, entity.getSampleType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        attachEntity(entity);
        // Runs after setId so the people list is applied with this entity's id.
        checkApplyToManyToDb(entity.people, SamplePeopleTemp.class);
        return id;
    }

    private void attachEntity(SampleInfoTemp entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
