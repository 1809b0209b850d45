/*
 * Maps sample lists between SamplePeople and SamplePeopleTemp one element at a time, keeping their
 * order, and checks on the IO dispatcher whether a DataUser with a given uuid is stored in
 * ObjectBox.
 */
package com.alsania.detection.nucleic.acid.sd.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun List<SamplePeople>.toTempList(): List<SamplePeopleTemp> {
    val list = ArrayList<SamplePeopleTemp>()
    forEach {
        list.add(it.toTempPeople())
    }
    return list
}

fun List<SamplePeopleTemp>.toPeopleList(): List<SamplePeople> {
    val list = ArrayList<SamplePeople>()
    forEach {
        list.add(it.toSamplePeople())
    }
    return list
}

// Whether a user with this uuid exists, limited to currUuid's users when it is given.
suspend fun DataUser.contain(uuid: String, currUuid: String?): Boolean {
    return withContext(Dispatchers.IO){
        // The blocking ObjectBox lookup runs on Dispatchers.IO, and findFirst returns null when no
        // row matches, which gives false.
        val user =   ObjectBox.boxStore.boxFor(DataUser::class.java).query().equal(DataUser_.uuid, uuid).apply {
            currUuid?.also { this.equal(DataUser_.ofUuid,it) }
        }.build().findFirst()
        return@withContext user != null
    }
}
