/*
 * Writes LoginUser objects into an ObjectBox store, pairing each field with its property id from
 * LoginUser_. The put method sends twelve of its fourteen string fields in three batches of four.
 * The final call then carries city, county and the two Short fields, sex and status, completing
 * the write and returning the object's id. Factory builds a cursor per transaction, and getId
 * reads the key through the shared id getter.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox生成的
 */
public final class LoginUserCursor extends Cursor<LoginUser> {
    private final static LoginUser_.LoginUserIdGetter ID_GETTER = LoginUser_.__ID_GETTER;

    /**
     * These ids are not declared in the order put sends them: sex sits between departIds and phone
     * here but is written last, together with status.
     */
    private final static int __ID_uuid = LoginUser_.uuid.id;
    private final static int __ID_username = LoginUser_.username.id;
    private final static int __ID_realname = LoginUser_.realname.id;
    private final static int __ID_avatar = LoginUser_.avatar.id;
    private final static int __ID_email = LoginUser_.email.id;
    private final static int __ID_post = LoginUser_.post.id;
    private final static int __ID_departIds = LoginUser_.departIds.id;
    private final static int __ID_sex = LoginUser_.sex.id;
    private final static int __ID_phone = LoginUser_.phone.id;
    private final static int __ID_telephone = LoginUser_.telephone.id;
    private final static int __ID_birthday = LoginUser_.birthday.id;
    private final static int __ID_orgCode = LoginUser_.orgCode.id;
    private final static int __ID_workNo = LoginUser_.workNo.id;
    private final static int __ID_status = LoginUser_.status.id;
    private final static int __ID_city = LoginUser_.city.id;
    private final static int __ID_county = LoginUser_.county.id;

    public LoginUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LoginUser_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LoginUser entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LoginUser entity) {
        String uuid = entity.getUuid();
        // Id 0 marks a null value as absent, so the native call skips that slot rather than
        // storing an empty value.
        int __id1 = uuid != null ? __ID_uuid : 0;

        String username = entity.getUsername();
        int __id2 = username != null ? __ID_username : 0;

        String realname = entity.getRealname();
        int __id3 = realname != null ? __ID_realname : 0;

        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;

        // Only the first batch carries PUT_FLAG_FIRST; the next two use 0 to add to the same
        // pending write.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, uuid, __id2, username, __id3, realname, __id4, avatar);

        String email = entity.getEmail();
        int __id5 = email != null ? __ID_email : 0;

        String post = entity.getPost();
        int __id6 = post != null ? __ID_post : 0;

        String departIds = entity.getDepartIds();
        int __id7 = departIds != null ? __ID_departIds : 0;

        String phone = entity.getPhone();
        int __id8 = phone != null ? __ID_phone : 0;

        collect400000(cursor, 0, 0, __id5, email, __id6, post, __id7, departIds, __id8, phone);

        String telephone = entity.getTelephone();
        int __id9 = telephone != null ? __ID_telephone : 0;

        String birthday = entity.getBirthday();
        int __id10 = birthday != null ? __ID_birthday : 0;

        String orgCode = entity.getOrgCode();
        int __id11 = orgCode != null ? __ID_orgCode : 0;

        String workNo = entity.getWorkNo();
        int __id12 = workNo != null ? __ID_workNo : 0;

        collect400000(cursor, 0, 0, __id9, telephone, __id10, birthday, __id11, orgCode, __id12, workNo);

        String city = entity.getCity();
        int __id13 = city != null ? __ID_city : 0;

        String county = entity.getCounty();
        int __id14 = county != null ? __ID_county : 0;

        // The Short wrappers can be null, unlike the numeric slots they are written to.
        Short sex = entity.getSex();
        int __id15 = sex != null ? __ID_sex : 0;

        Short status = entity.getStatus();
        int __id16 = status != null ? __ID_status : 0;

        // City and county fill two of the three string slots, while sex and status fill the first
        // two numeric slots. When either Short is null, its id and value both become 0, so the
        // slot is skipped and the null Short is never unboxed. PUT_FLAG_COMPLETE ends the write,
        // with entity.getId() as the key.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id13, city, __id14, county, 0, null, 0, null,
                __id15, __id15 != 0 ? sex : 0, __id16, __id16 != 0 ? status : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0f, 0, 0.0);
        // Writing the assigned id back lets later puts of the same object update that record
        // instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store open a LoginUserCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<LoginUser> {
        @Override
        public Cursor<LoginUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LoginUserCursor(tx, cursor, boxStore);
        }
    }
}
