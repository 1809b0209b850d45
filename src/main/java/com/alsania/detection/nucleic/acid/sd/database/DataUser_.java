/*
 * Describes the DataUser entity to ObjectBox: one Property per stored field, plus the entity's
 * name and numeric id, the id property, the id getter and the cursor factory. The static block
 * builds the Property objects, which DataUserCursor reads for the ids it passes when writing. The
 * interface getters hand the same static values to the store. Initialisation order matters:
 * __INSTANCE is set before the static block runs because each Property is built against it.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DataUser_ implements EntityInfo<DataUser> {
  public static final Property<DataUser> id;

  public static final Property<DataUser> uuid;

  public static final Property<DataUser> name;

  public static final Property<DataUser> department;

  public static final Property<DataUser> dutyStatus;

  public static final Property<DataUser> personCategory;

  public static final Property<DataUser> postCategory;

  public static final Property<DataUser> cardType;

  public static final Property<DataUser> cardNo;

  public static final Property<DataUser> cardType_dictText;

  public static final Property<DataUser> lastSampleTime;

  public static final Property<DataUser> nextSampleTime;

  public static final Property<DataUser> testPeriod;

  public static final Property<DataUser> createTime;

  public static final Property<DataUser> updateTime;

  public static final Property<DataUser> createBy;

  public static final Property<DataUser> updateBy;

  public static final Property<DataUser> ofUuid;

  /**
   * Listed in ordinal order, so each property's array index equals its ordinal, from id at 0
   * through ofUuid at 17.
   */
  public static final Property<DataUser>[] __ALL_PROPERTIES;

  /**
   * The same object as id; the store uses it to find the key column.
   */
  public static final Property<DataUser> __ID_PROPERTY;

  public static final DataUser_ __INSTANCE = new DataUser_();

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "DataUser";

  public static final String __DB_NAME = "DataUser";

  public static final Class<DataUser> __ENTITY_CLASS = DataUser.class;

  public static final CursorFactory<DataUser> __CURSOR_FACTORY = new DataUserCursor.Factory();

    static final DataUserIdGetter __ID_GETTER = new DataUserIdGetter();

  static {
    // The arguments are the owning entity info, the ordinal, the model property id, the Java type
    // and the name; the id property also passes true to mark it as the key. Ordinals run 0 to 17
    // in field order while model ids do not: cardNo has ordinal 8 but id 12, and cardType_dictText
    // has ordinal 9 but id 11. Code that addresses the stored column must therefore use .id.
    id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    uuid = new Property<>(__INSTANCE, 1, 21, String.class, "uuid");
    name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    department = new Property<>(__INSTANCE, 3, 4, String.class, "department");
    dutyStatus = new Property<>(__INSTANCE, 4, 5, String.class, "dutyStatus");
    personCategory = new Property<>(__INSTANCE, 5, 8, String.class, "personCategory");
    postCategory = new Property<>(__INSTANCE, 6, 9, String.class, "postCategory");
    cardType = new Property<>(__INSTANCE, 7, 10, String.class, "cardType");
    cardNo = new Property<>(__INSTANCE, 8, 12, String.class, "cardNo");
    cardType_dictText = new Property<>(__INSTANCE, 9, 11, String.class, "cardType_dictText");
    lastSampleTime = new Property<>(__INSTANCE, 10, 13, String.class, "lastSampleTime");
    nextSampleTime = new Property<>(__INSTANCE, 11, 14, String.class, "nextSampleTime");
    testPeriod = new Property<>(__INSTANCE, 12, 15, String.class, "testPeriod");
    createTime = new Property<>(__INSTANCE, 13, 16, String.class, "createTime");
    updateTime = new Property<>(__INSTANCE, 14, 17, String.class, "updateTime");
    createBy = new Property<>(__INSTANCE, 15, 18, String.class, "createBy");
    updateBy = new Property<>(__INSTANCE, 16, 19, String.class, "updateBy");
    ofUuid = new Property<>(__INSTANCE, 17, 22, String.class, "ofUuid");
    // The raw array is converted to the generic type unchecked. Its order must match the ordinals
    // given above.
    __ALL_PROPERTIES = new Property[]{
      id,
      uuid,
      name,
      department,
      dutyStatus,
      personCategory,
      postCategory,
      cardType,
      cardNo,
      cardType_dictText,
      lastSampleTime,
      nextSampleTime,
      testPeriod,
      createTime,
      updateTime,
      createBy,
      updateBy,
      ofUuid
    };
    __ID_PROPERTY = id;
  }

  @Override
  public Class<DataUser> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DataUser>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DataUser> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DataUser> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DataUser> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

    /**
     * Reads the key straight from the entity's getter, so the object passed in must be non-null.
     */
    static final class DataUserIdGetter implements IdGetter<DataUser> {
        @Override
        public long getId(DataUser object) {
    return object.getId();
        }
    }

}
