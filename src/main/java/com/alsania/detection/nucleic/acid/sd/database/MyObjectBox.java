/*
 * Builds the ObjectBox model for the seven entities of this database as a byte array, and wraps it
 * in a BoxStoreBuilder together with each entity's EntityInfo instance. getModel first declares
 * the highest entity and index ids. Then one builder method per entity adds that entity's
 * properties and closes it with entityDone. Entity names and property ids written here are the
 * same ones the underscore classes use, for example LoginUser with id 2 and SampleInfoTemp with id
 * 6, so the model and those classes change together.
 */
package com.alsania.detection.nucleic.acid.sd.database;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * 构建 ObjectBox 模型及 {@link BoxStoreBuilder}。
 */
public class MyObjectBox {

    /**
     * Returns a new builder on each call, and callers finish it to open the store. Every entity
     * declared in getModel has its info registered here.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DataUser_.__INSTANCE);
        builder.entity(SampleInfo_.__INSTANCE);
        builder.entity(ToSamplePeople_.__INSTANCE);
        builder.entity(SampleInfoTemp_.__INSTANCE);
        builder.entity(SamplePeopleTemp_.__INSTANCE);
        builder.entity(LoginUser_.__INSTANCE);
        builder.entity(SamplePeople_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids in use run from 1 to 7 (DataUser 1, LoginUser 2, SampleInfo 3, SamplePeople
        // 4, ToSamplePeople 5, SampleInfoTemp 6, SamplePeopleTemp 7). The last entity id repeats
        // the id 7 and the long value that SamplePeopleTemp uses.
        modelBuilder.lastEntityId(7, 2287791854120463721L);
        // Index 9 is the highest index id, the one on SamplePeopleTemp.sample_tempId; the other
        // index ids used are 3, 4, 7 and 8.
        modelBuilder.lastIndexId(9, 9072595254897859705L);
        modelBuilder.lastRelationId(2, 7661241909676314770L);

        // Each builder method opens its entity with modelBuilder.entity and ends it with
        // entityDone before the next entity is opened.
        buildEntityDataUser(modelBuilder);
        buildEntitySampleInfo(modelBuilder);
        buildEntityToSamplePeople(modelBuilder);
        buildEntitySampleInfoTemp(modelBuilder);
        buildEntitySamplePeopleTemp(modelBuilder);
        buildEntityLoginUser(modelBuilder);
        buildEntitySamplePeople(modelBuilder);
        // build() serializes the finished model into the byte array handed to BoxStoreBuilder.
        return modelBuilder.build();
    }

    private static void buildEntityDataUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DataUser");
        // Each id call takes a small id and a long uid. lastPropertyId(22) repeats the pair of
        // ofUuid, the highest property id. Ids 2, 6, 7 and 20 are used by no property here.
        entityBuilder.id(1, 3310640247205042105L).lastPropertyId(22, 6311692048049707524L);
        // Type codes can be read from the Java classes in LoginUser_, which match
        // buildEntityLoginUser: 6 for the long id and 9 for String properties.
        entityBuilder.property("id", 6).id(1, 6445142484577331418L).flags(1);
        entityBuilder.property("uuid", 9).id(21, 2461693201136734900L).flags(2080).indexId(3, 6170968269263214485L);
        entityBuilder.property("name", 9).id(3, 7767569977357002487L);
        entityBuilder.property("department", 9).id(4, 2997648948575586812L);
        entityBuilder.property("dutyStatus", 9).id(5, 5594727113546304418L);
        entityBuilder.property("personCategory", 9).id(8, 7833205291166821422L);
        entityBuilder.property("postCategory", 9).id(9, 3862298135844274409L);
        entityBuilder.property("cardType", 9).id(10, 3158648622822286175L);
        entityBuilder.property("cardNo", 9).id(12, 2567300141307748757L);
        // Properties are listed in field order, not id order: cardType_dictText has id 11 but
        // comes after cardNo, which has id 12.
        entityBuilder.property("cardType_dictText", 9).id(11, 7480866810581171294L);
        entityBuilder.property("lastSampleTime", 9).id(13, 138154501145800199L);
        entityBuilder.property("nextSampleTime", 9).id(14, 5975993348184693935L);
        entityBuilder.property("testPeriod", 9).id(15, 2210414419413594394L);
        entityBuilder.property("createTime", 9).id(16, 3119355268332279223L);
        entityBuilder.property("updateTime", 9).id(17, 2853034004454758123L);
        entityBuilder.property("createBy", 9).id(18, 8714011997362254347L);
        entityBuilder.property("updateBy", 9).id(19, 8341140669562195250L);
        entityBuilder.property("ofUuid", 9).id(22, 6311692048049707524L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySampleInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SampleInfo");
        entityBuilder.id(3, 3928321050318269831L).lastPropertyId(14, 9072112901969896680L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7320911808888933416L).flags(1);
        entityBuilder.property("categoryCode", 9).id(5, 2196904275199167309L);
        entityBuilder.property("sampleTube", 9).id(6, 8212951974818687122L);
        entityBuilder.property("zddqCat", 9).id(7, 5558540414687633064L);
        entityBuilder.property("zddqType", 9).id(8, 7584957827712365876L);
        entityBuilder.property("sampleDate", 9).id(9, 4513809015026457071L);
        // Code 5 is the int type, since SampleInfoTemp_ declares its code-5 sampleType with
        // int.class. SampleInfoCursor writes this value from an Integer.
        entityBuilder.property("sampleType", 5).id(10, 8120194267018007920L).flags(2);
        entityBuilder.property("packageNo", 9).id(11, 5580714712409124169L);
        // upload and delete use code 1; SampleInfoCursor reads them as Boolean and stores 1 or 0.
        entityBuilder.property("upload", 1).id(12, 2768809066959565002L).flags(2);
        entityBuilder.property("delete", 1).id(13, 2637690070404074603L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityToSamplePeople(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ToSamplePeople");
        entityBuilder.id(5, 7847903402207419466L).lastPropertyId(9, 6555467960345999609L);
        entityBuilder.property("id", 6).id(1, 8733210363034687255L).flags(1);
        entityBuilder.property("uuid", 9).id(2, 3117706973910980571L).flags(2080).indexId(8, 8677217967870063737L);
        entityBuilder.property("serialno", 5).id(3, 3168775889067383765L).flags(4);
        entityBuilder.property("name", 9).id(4, 1255243330595416895L);
        entityBuilder.property("cardType", 9).id(5, 5342889800647634013L);
        entityBuilder.property("cardNo", 9).id(6, 3911329703489774511L);
        entityBuilder.property("post", 9).id(7, 7555622935913794727L);
        entityBuilder.property("remark", 9).id(8, 8754456906630147379L);
        entityBuilder.property("ofUuid", 9).id(9, 6555467960345999609L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySampleInfoTemp(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SampleInfoTemp");
        // Property ids 2, 4, 5, 8 and 9 are unused, so the highest id, 10, belongs to zddqCat,
        // which lastPropertyId repeats.
        entityBuilder.id(6, 7545090747598525037L).lastPropertyId(10, 4547397568440899907L);
        entityBuilder.property("id", 6).id(1, 2268780724073182858L).flags(1);
        entityBuilder.property("sampleType", 5).id(7, 3440866041303799318L).flags(4);
        entityBuilder.property("sampleTube", 9).id(3, 3104389143190009880L);
        entityBuilder.property("sampleDate", 9).id(6, 5540813851792608419L);
        entityBuilder.property("zddqCat", 9).id(10, 4547397568440899907L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySamplePeopleTemp(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SamplePeopleTemp");
        entityBuilder.id(7, 2287791854120463721L).lastPropertyId(7, 6964737867007920035L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 287392207267815808L).flags(1);
        entityBuilder.property("name", 9).id(2, 2954700093303781327L);
        entityBuilder.property("cardType", 9).id(3, 1487486453354581396L);
        entityBuilder.property("cardNo", 9).id(4, 458831532740979222L);
        entityBuilder.property("telephone", 9).id(5, 5844285421821253997L);
        entityBuilder.property("address", 9).id(6, 2414100551680507038L);
        // To-one link from a SamplePeopleTemp row to its SampleInfoTemp. The arguments are the id
        // property name, the target entity name and the ToOne field name sample_temp.
        // SampleInfoTemp_.people uses this property as its backlink, and its index id 9 is the
        // last index id declared in getModel.
        entityBuilder.property("sample_tempId", "SampleInfoTemp", "sample_temp", 11).id(7, 6964737867007920035L).flags(1548).indexId(9, 9072595254897859705L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLoginUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginUser");
        // Entity id 2 and property ids 1 to 17 are those in LoginUser_, which lists the same
        // properties in the same order.
        entityBuilder.id(2, 5938585574311024210L).lastPropertyId(17, 7206984620753269103L);
        entityBuilder.property("id", 6).id(1, 1358053847376847398L).flags(1);
        entityBuilder.property("uuid", 9).id(7, 7847768027423754462L).flags(2080).indexId(4, 5855329050461738903L);
        entityBuilder.property("username", 9).id(2, 8025318607872206559L);
        entityBuilder.property("realname", 9).id(3, 3162063069974316623L);
        entityBuilder.property("avatar", 9).id(8, 5477469570786322560L);
        entityBuilder.property("email", 9).id(9, 822277006778413220L);
        entityBuilder.property("post", 9).id(10, 6448719850066840005L);
        entityBuilder.property("departIds", 9).id(11, 5100073647091905243L);
        // sex and status use code 3, the Short type given in LoginUser_.
        entityBuilder.property("sex", 3).id(4, 9199644091051936610L).flags(2);
        entityBuilder.property("phone", 9).id(5, 2599227711637692727L);
        entityBuilder.property("telephone", 9).id(12, 6790995173884779837L);
        entityBuilder.property("birthday", 9).id(6, 7784442508752533284L);
        entityBuilder.property("orgCode", 9).id(13, 8631144498551660294L);
        entityBuilder.property("workNo", 9).id(14, 7007205733220778238L);
        entityBuilder.property("status", 3).id(15, 3489948600613490579L).flags(2);
        entityBuilder.property("city", 9).id(16, 5571897534246841317L);
        entityBuilder.property("county", 9).id(17, 7206984620753269103L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySamplePeople(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SamplePeople");
        entityBuilder.id(4, 410917116769043026L).lastPropertyId(13, 1210272213524613233L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7835291050865225949L).flags(1);
        entityBuilder.property("name", 9).id(2, 813745538826808170L);
        entityBuilder.property("cardType", 9).id(3, 1206198322496593489L);
        entityBuilder.property("cardNo", 9).id(4, 2543016952756522286L);
        entityBuilder.property("telephone", 9).id(5, 8056176366786283180L);
        entityBuilder.property("address", 9).id(6, 7962097599698909589L);
        entityBuilder.property("upload", 1).id(13, 1210272213524613233L).flags(4);
        // Same to-one pattern as sample_tempId, here linking SamplePeople to SampleInfo through
        // the sample field. SampleInfoCursor applies the people list of SampleInfo as SamplePeople
        // rows.
        entityBuilder.property("sampleId", "SampleInfo", "sample", 11).id(12, 7258604046332719917L).flags(1548).indexId(7, 6070460579735250469L);
        entityBuilder.entityDone();
    }
}
