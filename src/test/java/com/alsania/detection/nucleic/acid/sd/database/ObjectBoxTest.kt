/*
 * Robolectric tests against the app's ObjectBox store that check how samples and their people
 * relation are saved, queried and removed. One test queries by the upload flag with people loaded
 * eagerly, searches people by a part of the name or card number, and then removes a sample and its
 * people. The other shows that an attached copy of a sample sees its people, and that dropping a
 * person from the copy's relation and putting it unlinks that person without deleting the row.
 */
package com.alsania.detection.nucleic.acid.sd.database

import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's entities in the store that MeshApplication opens. */
@RunWith(RobolectricTestRunner::class)
class ObjectBoxTest {
    private val sampleBox = ObjectBox.boxStore.boxFor<SampleInfo>()
    private val peopleBox = ObjectBox.boxStore.boxFor<SamplePeople>()

    private fun putSample(tube: String, vararg names: String): SampleInfo {
        val sample = SampleInfo(categoryCode = "16", sampleTube = tube, sampleDate = "2026-12-12 10:00:00")
        // Card numbers differ in their last digit by index, so for "张三" and "李四" they end in 1230
        // and 1231.
        names.forEachIndexed { i, name -> sample.people.add(SamplePeople(name = name, cardNo = "37010219900101123$i")) }
        sampleBox.put(sample)
        return sample
    }

    @Test
    fun sampleWithPeopleIsFoundAgainAndRemoved() {
        putSample("TUBE-1", "张三", "李四")
        // The second put updates the same row, because the sample has had an id since the first
        // put.
        putSample("TUBE-2", "王五").also { it.upload = true; sampleBox.put(it) }

        val notUploaded = sampleBox.query {
            equal(SampleInfo_.upload, false)
            eager(SampleInfo_.people)
        }.find()
        assertEquals(listOf("TUBE-1"), notUploaded.map { it.sampleTube })
        assertEquals(setOf("张三", "李四"), notUploaded[0].people.map { it.name }.toSet())

        // "李" matches only 李四's name and no card number, and or() joins the two conditions.
        val byName = peopleBox.query {
            contains(SamplePeople_.name, "李")
            or()
            contains(SamplePeople_.cardNo, "李")
        }.find()
        assertEquals(1, byName.size)
        assertEquals("TUBE-1", byName[0].sample.target.sampleTube)
        // "1231" occurs only in the card number of the second person of TUBE-1.
        val byCard = peopleBox.query { contains(SamplePeople_.name, "1231"); or(); contains(SamplePeople_.cardNo, "1231") }.find()
        assertEquals(listOf("李四"), byCard.map { it.name })

        // People are removed apart from the sample; afterwards only TUBE-2's person remains.
        peopleBox.remove(notUploaded[0].people)
        sampleBox.remove(notUploaded[0])
        assertNull(sampleBox.query { equal(SampleInfo_.sampleTube, "TUBE-1") }.findFirst())
        assertEquals(listOf("王五"), peopleBox.all.map { it.name })
    }

    @Test
    fun removedPersonLeavesTheSampleAndAttachedCopiesSeeThePeople() {
        val sample = putSample("TUBE-3", "甲", "乙")
        // The copy keeps the id, so putting it updates the stored sample, and it must be attached
        // before its relation can load.
        val copy = sample.copy(delete = true)
        sampleBox.attach(copy)
        assertEquals(2, copy.people.size)

        copy.people.removeAt(0)
        sampleBox.put(copy)
        // The person count stays at 2, because removing from the relation only unlinks the person.
        assertEquals(2, peopleBox.count())
        assertEquals(1, sampleBox.get(sample.id)!!.people.size)
        assertEquals(true, sampleBox.get(sample.id)!!.delete)
    }
}
