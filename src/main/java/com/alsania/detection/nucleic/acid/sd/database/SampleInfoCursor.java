/*
 * Writes SampleInfo entities into the store. The static __ID_ fields cache property ids from
 * SampleInfo_, put turns the entity's fields into collect calls, and the nested Factory lets
 * SampleInfo_ create cursors. After the write, put stores the returned id on the entity, attaches
 * the box store and applies pending changes to its people list.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * {@link SampleInfo} 实体的 ObjectBox 游标。
 */
public final class SampleInfoCursor extends Cursor<SampleInfo> {
    private static final SampleInfo_.SampleInfoIdGetter ID_GETTER = SampleInfo_.__ID_GETTER;

    /**
     * Property ids are read once from SampleInfo_, so put passes plain ints.
     */
    private final static int __ID_categoryCode = SampleInfo_.categoryCode.id;
    private final static int __ID_sampleTube = SampleInfo_.sampleTube.id;
    private final static int __ID_zddqCat = SampleInfo_.zddqCat.id;
    private final static int __ID_zddqType = SampleInfo_.zddqType.id;
    private final static int __ID_sampleDate = SampleInfo_.sampleDate.id;
    private final static int __ID_sampleType = SampleInfo_.sampleType.id;
    private final static int __ID_packageNo = SampleInfo_.packageNo.id;
    private final static int __ID_upload = SampleInfo_.upload.id;
    private final static int __ID_delete = SampleInfo_.delete.id;

    public SampleInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SampleInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SampleInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 创建本游标的内部工厂。
     */
    static final class Factory implements CursorFactory<SampleInfo> {
        @Override
        public Cursor<SampleInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SampleInfoCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(SampleInfo entity) {
        String categoryCode = entity.getCategoryCode();
        // A property id of 0 tells collect to skip that slot, so a null getter result is not
        // written.
        int __id1 = categoryCode != null ? __ID_categoryCode : 0;
        String sampleTube = entity.getSampleTube();
        int __id2 = sampleTube != null ? __ID_sampleTube : 0;
        String zddqCat = entity.getZddqCat();
        int __id3 = zddqCat != null ? __ID_zddqCat : 0;
        String zddqType = entity.getZddqType();
        int __id4 = zddqType != null ? __ID_zddqType : 0;

        // First of two calls: PUT_FLAG_FIRST starts the put with the four strings, and the second
        // call, marked PUT_FLAG_COMPLETE, finishes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, categoryCode, __id2, sampleTube, __id3, zddqCat, __id4, zddqType);

        String sampleDate = entity.getSampleDate();
        int __id5 = sampleDate != null ? __ID_sampleDate : 0;
        String packageNo = entity.getPackageNo();
        int __id6 = packageNo != null ? __ID_packageNo : 0;
        Integer sampleType = entity.getSampleType();
        int __id7 = sampleType != null ? __ID_sampleType : 0;
        Boolean upload = entity.getUpload();
        int __id8 = upload != null ? __ID_upload : 0;
        Boolean delete = entity.getDelete();
        int __id9 = delete != null ? __ID_delete : 0;

        // The conditionals keep nulls from being unboxed. sampleType is read only when __id7 is
        // non-zero, and `__id8 != 0 && upload` evaluates upload only when it is not null, giving 1
        // or 0. For example, upload = null gives __id8 = 0, and 0 is passed for that slot. Unused
        // slots are filled with 0 and null.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5, sampleDate, __id6, packageNo, 0, null, 0, null, __id7, __id7 != 0 ? sampleType : 0, __id8, __id8 != 0 && upload ? 1 : 0, __id9, __id9 != 0 && delete ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // setId runs before the to-many step so that step sees the id just returned.
        entity.setId(id);
        attachEntity(entity);
        checkApplyToManyToDb(entity.people, SamplePeople.class);
        return id;
    }

    private void attachEntity(SampleInfo entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
