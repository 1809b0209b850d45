/*
 * Writes ToSamplePeople objects to the store inside the cursor's transaction. put sends uuid,
 * name, cardType and cardNo in a first call, then post, remark, ofUuid and serialno in a
 * completing call, and copies the returned id into the entity. Unlike the two people cursors, it
 * has no related object to save first and does not attach the store to the entity.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "ToSamplePeople". Used to do all entity operations in a single transaction.
 */
public final class ToSamplePeopleCursor extends Cursor<ToSamplePeople> {

    private static final ToSamplePeople_.ToSamplePeopleIdGetter ID_GETTER = ToSamplePeople_.__ID_GETTER;

    /**
     * Property ids are copied once at class load and passed to the store as slot ids on each put.
     */
    private final static int __ID_uuid = ToSamplePeople_.uuid.id;
    private final static int __ID_serialno = ToSamplePeople_.serialno.id;
    private final static int __ID_name = ToSamplePeople_.name.id;
    private final static int __ID_cardType = ToSamplePeople_.cardType.id;
    private final static int __ID_cardNo = ToSamplePeople_.cardNo.id;
    private final static int __ID_post = ToSamplePeople_.post.id;
    private final static int __ID_remark = ToSamplePeople_.remark.id;
    private final static int __ID_ofUuid = ToSamplePeople_.ofUuid.id;


    public ToSamplePeopleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ToSamplePeople_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ToSamplePeople entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ToSamplePeople entity) {
        // A null value turns its slot id into 0, so the store skips that field.
        int __id1 = entity.getUuid() != null ? __ID_uuid : 0;
        int __id2 = entity.getName() != null ? __ID_name : 0;
        int __id3 = entity.getCardType() != null ? __ID_cardType : 0;
        int __id4 = entity.getCardNo() != null ? __ID_cardNo : 0;

        // Key 0 and PUT_FLAG_FIRST only collect these four strings; the object is not stored until
        // the PUT_FLAG_COMPLETE call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, entity.getUuid(),
                __id2, entity.getName(),
                __id3, entity.getCardType(),
                __id4, entity.getCardNo());
        int __id5 = entity.getPost() != null ? __ID_post : 0;
        int __id6 = entity.getRemark() != null ? __ID_remark : 0;
        int __id7 = entity.getOfUuid() != null ? __ID_ofUuid : 0;

        // serialno goes in the first numeric slot with a fixed id and no null check, so it is
        // written on every put. The unused slots pass id 0 and are ignored.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, entity.getPost(),
                __id6, entity.getRemark(),
                __id7, entity.getOfUuid(),
                0, null,
                __ID_serialno, entity.getSerialno(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Copying the id back means a second put of the same object updates its row instead of
        // adding a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Creates a ToSamplePeopleCursor for a given transaction and native cursor handle whenever the
     * store needs one.
     */
    static final class Factory implements CursorFactory<ToSamplePeople> {
        @Override
        public Cursor<ToSamplePeople> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ToSamplePeopleCursor(tx, cursor, boxStore);
        }
    }
}
