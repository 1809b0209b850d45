/*
 * Describes the LoginUser entity to ObjectBox: its name, its numeric entity id, one Property per
 * stored field, the cursor factory and the id getter. MyObjectBox.builder registers __INSTANCE.
 * The overridden getters return these static fields, so the store reads everything through the
 * EntityInfo interface. The entity id and each property id are the same numbers used in
 * buildEntityLoginUser in MyObjectBox.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 实体信息.
 * <p>
 * 为每个 {@link LoginUser} 属性实例生成。
 */
public final class LoginUser_ implements EntityInfo<LoginUser> {

    public static final Class<LoginUser> __ENTITY_CLASS = LoginUser.class;

    /**
     * 内部 DB 名称。
     */
    public static final String __DB_NAME = "LoginUser";

    /**
     * Matches id(2, ...) in MyObjectBox.buildEntityLoginUser.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "LoginUser";

    /**
     * Supplies LoginUserCursor instances when the store opens a cursor for this entity.
     */
    public static final CursorFactory<LoginUser> __CURSOR_FACTORY = new LoginUserCursor.Factory();

    /**
     * Package-private so the cursor class in this package can reuse it, as SampleInfoCursor does
     * with SampleInfo_.__ID_GETTER.
     */
    static final LoginUserIdGetter __ID_GETTER = new LoginUserIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in textual order, so each
     * Property below would otherwise receive a null entity info.
     */
    public static final LoginUser_ __INSTANCE = new LoginUser_();

    /**
     * The arguments are the entity info, the ordinal (position in __ALL_PROPERTIES), the property
     * id from the model, the Java type and the name. true marks this as the id property that
     * __ID_PROPERTY points to.
     */
    public static final Property<LoginUser> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal and model id differ here: uuid is ordinal 1 but property id 7, matching id(7, ...)
     * in buildEntityLoginUser. Neither number can be derived from the other.
     */
    public static final Property<LoginUser> uuid = new Property<>(__INSTANCE, 1, 7, String.class, "uuid");
    public static final Property<LoginUser> username = new Property<>(__INSTANCE, 2, 2, String.class, "username");
    public static final Property<LoginUser> realname = new Property<>(__INSTANCE, 3, 3, String.class, "realname");
    public static final Property<LoginUser> avatar = new Property<>(__INSTANCE, 4, 8, String.class, "avatar");
    public static final Property<LoginUser> email = new Property<>(__INSTANCE, 5, 9, String.class, "email");
    public static final Property<LoginUser> post = new Property<>(__INSTANCE, 6, 10, String.class, "post");
    public static final Property<LoginUser> departIds = new Property<>(__INSTANCE, 7, 11, String.class, "departIds");
    /**
     * Short.class here corresponds to type code 3 in the model, as it does for status.
     */
    public static final Property<LoginUser> sex = new Property<>(__INSTANCE, 8, 4, Short.class, "sex");
    public static final Property<LoginUser> phone = new Property<>(__INSTANCE, 9, 5, String.class, "phone");
    public static final Property<LoginUser> telephone = new Property<>(__INSTANCE, 10, 12, String.class, "telephone");
    public static final Property<LoginUser> birthday = new Property<>(__INSTANCE, 11, 6, String.class, "birthday");
    public static final Property<LoginUser> orgCode = new Property<>(__INSTANCE, 12, 13, String.class, "orgCode");
    public static final Property<LoginUser> workNo = new Property<>(__INSTANCE, 13, 14, String.class, "workNo");
    public static final Property<LoginUser> status = new Property<>(__INSTANCE, 14, 15, Short.class, "status");
    public static final Property<LoginUser> city = new Property<>(__INSTANCE, 15, 16, String.class, "city");
    public static final Property<LoginUser> county = new Property<>(__INSTANCE, 16, 17, String.class, "county");

    /**
     * The order must follow the ordinals 0 to 16 given above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LoginUser>[] __ALL_PROPERTIES = new Property[]{
        id,
        uuid,
        username,
        realname,
        avatar,
        email,
        post,
        departIds,
        sex,
        phone,
        telephone,
        birthday,
        orgCode,
        workNo,
        status,
        city,
        county
    };

    public static final Property<LoginUser> __ID_PROPERTY = id;

    @Override
    public Class<LoginUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<LoginUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LoginUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<LoginUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LoginUser> getIdGetter() {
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

    static final class LoginUserIdGetter implements IdGetter<LoginUser> {
        @Override
        public long getId(LoginUser object) {
            return object.getId();
        }
    }
}
