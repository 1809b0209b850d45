/*
 * Writes DataUser objects into an ObjectBox store. The put method reads each of the seventeen
 * string fields and pairs it with its property id taken from DataUser_. It sends these to the
 * native cursor in four batches of four, then a final call that carries the last field, completes
 * the write and yields the object's id. Factory lets the store build one of these cursors for a
 * transaction, and getId reads the key through the shared id getter.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox生成的
 */
public final class DataUserCursor extends Cursor<DataUser> {
    /**
     * Shared with DataUser_, so getId here and the store's own id lookups read the key the same
     * way.
     */
    private final static DataUser_.DataUserIdGetter ID_GETTER = DataUser_.__ID_GETTER;

    /**
     * These are the model property ids, not positions: uuid is 21 although its ordinal is 1. They
     * are copied once at class load, and put passes them to the native layer to say which column
     * each value fills.
     */
    private final static int __ID_uuid = DataUser_.uuid.id;
    private final static int __ID_name = DataUser_.name.id;
    private final static int __ID_department = DataUser_.department.id;
    private final static int __ID_dutyStatus = DataUser_.dutyStatus.id;
    private final static int __ID_personCategory = DataUser_.personCategory.id;
    private final static int __ID_postCategory = DataUser_.postCategory.id;
    private final static int __ID_cardType = DataUser_.cardType.id;
    private final static int __ID_cardNo = DataUser_.cardNo.id;
    private final static int __ID_cardType_dictText = DataUser_.cardType_dictText.id;
    private final static int __ID_lastSampleTime = DataUser_.lastSampleTime.id;
    private final static int __ID_nextSampleTime = DataUser_.nextSampleTime.id;
    private final static int __ID_testPeriod = DataUser_.testPeriod.id;
    private final static int __ID_createTime = DataUser_.createTime.id;
    private final static int __ID_updateTime = DataUser_.updateTime.id;
    private final static int __ID_createBy = DataUser_.createBy.id;
    private final static int __ID_updateBy = DataUser_.updateBy.id;
    private final static int __ID_ofUuid = DataUser_.ofUuid.id;

    public DataUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DataUser_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DataUser entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DataUser entity) {
        String uuid = entity.getUuid();
        // A null field gets id 0, which tells the native collect call to skip that slot, so the
        // stored object has no value for it rather than an empty string. For example, a DataUser
        // with a null department sends 0 instead of 4 for that pair.
        int __id1 = uuid != null ? __ID_uuid : 0;

        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;

        String department = entity.getDepartment();
        int __id3 = department != null ? __ID_department : 0;

        String dutyStatus = entity.getDutyStatus();
        int __id4 = dutyStatus != null ? __ID_dutyStatus : 0;

        // PUT_FLAG_FIRST opens the multi-call write. The later batches pass flag 0 so they add to
        // the same pending object, and the calls must stay in the order first, middle, complete.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, uuid, __id2, name, __id3, department, __id4, dutyStatus);

        String personCategory = entity.getPersonCategory();
        int __id5 = personCategory != null ? __ID_personCategory : 0;

        String postCategory = entity.getPostCategory();
        int __id6 = postCategory != null ? __ID_postCategory : 0;

        String cardType = entity.getCardType();
        int __id7 = cardType != null ? __ID_cardType : 0;

        String cardNo = entity.getCardNo();
        int __id8 = cardNo != null ? __ID_cardNo : 0;

        collect400000(cursor, 0, 0, __id5, personCategory, __id6, postCategory, __id7, cardType, __id8, cardNo);

        String cardType_dictText = entity.getCardType_dictText();
        int __id9 = cardType_dictText != null ? __ID_cardType_dictText : 0;

        String lastSampleTime = entity.getLastSampleTime();
        int __id10 = lastSampleTime != null ? __ID_lastSampleTime : 0;

        String nextSampleTime = entity.getNextSampleTime();
        int __id11 = nextSampleTime != null ? __ID_nextSampleTime : 0;

        String testPeriod = entity.getTestPeriod();
        int __id12 = testPeriod != null ? __ID_testPeriod : 0;

        collect400000(cursor, 0, 0, __id9, cardType_dictText, __id10, lastSampleTime, __id11, nextSampleTime,
                __id12, testPeriod);

        String createTime = entity.getCreateTime();
        int __id13 = createTime != null ? __ID_createTime : 0;

        String updateTime = entity.getUpdateTime();
        int __id14 = updateTime != null ? __ID_updateTime : 0;

        String createBy = entity.getCreateBy();
        int __id15 = createBy != null ? __ID_createBy : 0;

        String updateBy = entity.getUpdateBy();
        int __id16 = updateBy != null ? __ID_updateBy : 0;

        collect400000(cursor, 0, 0, __id13, createTime, __id14, updateTime, __id15, createBy, __id16, updateBy);

        String ofUuid = entity.getOfUuid();
        int __id17 = ofUuid != null ? __ID_ofUuid : 0;

        // The last call carries ofUuid and gives id 0 to every unused string, byte array and
        // numeric slot. PUT_FLAG_COMPLETE ends the write, and entity.getId() is passed as the key
        // for the record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id17, ofUuid, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The id from the store is written back so a later put of the same object targets the same
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Handed out through DataUser_.__CURSOR_FACTORY so the store can create a DataUserCursor for a
     * given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DataUser> {
        @Override
        public Cursor<DataUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DataUserCursor(tx, cursor, boxStore);
        }
    }
}
