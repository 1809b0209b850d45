/*
 * Writes SamplePeopleTemp objects into the store inside the cursor's transaction, in the same way
 * as SamplePeopleCursor but linked to SampleInfoTemp and without an upload field. put stores a
 * pending sample_temp target first, then sends four strings in a first call and address plus the
 * link id in a completing call. It copies the returned id into the entity and attaches the store.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "SamplePeopleTemp". Used to do all entity operations in a single transaction.
 */
public final class SamplePeopleTempCursor extends Cursor<SamplePeopleTemp> {

    private static final SamplePeopleTemp_.SamplePeopleTempIdGetter ID_GETTER = SamplePeopleTemp_.__ID_GETTER;

    private final static int __ID_name = SamplePeopleTemp_.name.id;
    private final static int __ID_cardType = SamplePeopleTemp_.cardType.id;
    private final static int __ID_cardNo = SamplePeopleTemp_.cardNo.id;
    private final static int __ID_telephone = SamplePeopleTemp_.telephone.id;
    private final static int __ID_address = SamplePeopleTemp_.address.id;
    private final static int __ID_sample_tempId = SamplePeopleTemp_.sample_tempId.id;


    public SamplePeopleTempCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SamplePeopleTemp_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SamplePeopleTemp entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SamplePeopleTemp entity) {
        ToOne<SampleInfoTemp> sample_temp = entity.sample_temp;
        // A target that still needs saving is put through its own cursor, which the try block
        // closes, so sample_tempId below gets a real SampleInfoTemp id.
        if (sample_temp != null && sample_temp.internalRequiresPutTarget()) {
            try (Cursor<SampleInfoTemp> targetCursor = getRelationTargetCursor(SampleInfoTemp.class)) {
                sample_temp.internalPutTarget(targetCursor);
            }
        }

        // Null fields map to id 0, which tells the store to skip that slot rather than write a
        // value.
        int __id1 = entity.getName() != null ? __ID_name : 0;
        int __id2 = entity.getCardType() != null ? __ID_cardType : 0;
        int __id3 = entity.getCardNo() != null ? __ID_cardNo : 0;
        int __id4 = entity.getTelephone() != null ? __ID_telephone : 0;

        // The PUT_FLAG_FIRST call only collects these four strings; nothing is stored until the
        // PUT_FLAG_COMPLETE call that follows.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, entity.getName(),
                __id2, entity.getCardType(),
                __id3, entity.getCardNo(),
                __id4, entity.getTelephone());
        int __id5 = entity.getAddress() != null ? __ID_address : 0;

        // The only numeric slot used is the link id from sample_temp.getTargetId(); the other
        // slots carry id 0 and are ignored. The returned id is the entity's existing id, or a new
        // one picked by the store.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, entity.getAddress(),
                0, null,
                0, null,
                0, null,
                __ID_sample_tempId, entity.sample_temp.getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Storing the assigned id makes the next put of this object update its row.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * The attached store is what the entity's sample_temp link uses to load its target later.
     */
    private void attachEntity(SamplePeopleTemp entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds one SamplePeopleTempCursor for the given transaction and native cursor handle;
     * SamplePeopleTemp_ hands this factory to the store.
     */
    static final class Factory implements CursorFactory<SamplePeopleTemp> {
        @Override
        public Cursor<SamplePeopleTemp> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SamplePeopleTempCursor(tx, cursor, boxStore);
        }
    }
}
