/*
 * Writes SamplePeople objects into the store inside the cursor's transaction. put first stores a
 * linked SampleInfo that still needs saving, then sends the string fields in a first call and the
 * rest in a completing call. It then writes the returned id back into the entity and attaches the
 * store to it. Property ids are read from SamplePeople_ once, into static fields.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "SamplePeople". Used to do all entity operations in a single transaction.
 */
public final class SamplePeopleCursor extends Cursor<SamplePeople> {

    private static final SamplePeople_.SamplePeopleIdGetter ID_GETTER = SamplePeople_.__ID_GETTER;

    private final static int __ID_name = SamplePeople_.name.id;
    private final static int __ID_cardType = SamplePeople_.cardType.id;
    private final static int __ID_cardNo = SamplePeople_.cardNo.id;
    private final static int __ID_telephone = SamplePeople_.telephone.id;
    private final static int __ID_address = SamplePeople_.address.id;
    private final static int __ID_upload = SamplePeople_.upload.id;
    private final static int __ID_sampleId = SamplePeople_.sampleId.id;


    public SamplePeopleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SamplePeople_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SamplePeople entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SamplePeople entity) {
        ToOne<SampleInfo> sample = entity.sample;
        // Saving the target first gives it an id, so the sampleId written below points at a stored
        // SampleInfo. The try block closes the target cursor afterwards.
        if (sample != null && sample.internalRequiresPutTarget()) {
            try (Cursor<SampleInfo> targetCursor = getRelationTargetCursor(SampleInfo.class)) {
                sample.internalPutTarget(targetCursor);
            }
        }

        // A null string keeps id 0, so that slot is skipped and the property is left unset instead
        // of being written.
        int __id1 = entity.getName() != null ? __ID_name : 0;
        int __id2 = entity.getCardType() != null ? __ID_cardType : 0;
        int __id3 = entity.getCardNo() != null ? __ID_cardNo : 0;
        int __id4 = entity.getTelephone() != null ? __ID_telephone : 0;

        // Key 0 with PUT_FLAG_FIRST only opens the write. The object is stored when the
        // PUT_FLAG_COMPLETE call below runs, so the two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, entity.getName(),
                __id2, entity.getCardType(),
                __id3, entity.getCardNo(),
                __id4, entity.getTelephone());
        int __id5 = entity.getAddress() != null ? __ID_address : 0;

        // The entity's current id selects the row, and for a new object the store picks an id and
        // returns it. Slots with id 0 are ignored. upload goes into a numeric slot as 1 or 0, so
        // true becomes 1.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, entity.getAddress(),
                0, null,
                0, null,
                0, null,
                __ID_sampleId, entity.sample.getTargetId(),
                __ID_upload, entity.getUpload() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Copying the id back lets a later put of the same object update its row instead of adding
        // a new one.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * The entity keeps this store so its sample link can load the SampleInfo later.
     */
    private void attachEntity(SamplePeople entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<SamplePeople> {
        @Override
        public Cursor<SamplePeople> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SamplePeopleCursor(tx, cursor, boxStore);
        }
    }
}
