/*
 * Checks BusinessUtil against the test build: the app name chosen by
 * MeshApplication.productFlavor, ID-card masking, and how a sample type is derived from the number
 * of people.
 */
package com.alsania.detection.nucleic.acid.sd.ui.util

import org.robolectric.RuntimeEnvironment
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusinessUtilTest {

    @Test
    fun appNameFollowsTheFlavorFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("zaozhuang", MeshApplication.productFlavor)
        assertEquals("枣庄核酸采样登记", BusinessUtil.getAppName(app))
        // productFlavor is writable, so the same app gives a different name per flavour, and an
        // unknown flavour gives the plain name.
        MeshApplication.productFlavor = "all_pre"
        assertEquals("核酸采样登记(预发布)", BusinessUtil.getAppName(app))
        MeshApplication.productFlavor = "unknown"
        assertEquals("核酸采样登记", BusinessUtil.getAppName(app))
    }

    @Test
    fun cardNumbersAreMaskedUnlessShown() {
        // An 18-character number keeps its first 6 and last 4 characters and masks the 8 between
        // them: 6 + 8 + 4 = 18.
        assertEquals("370102********1234", BusinessUtil.getCardNumString("370102199001011234", false))
        assertEquals("370102199001011234", BusinessUtil.getCardNumString("370102199001011234", true))
    }

    @Test
    fun sampleTypeComesFromThePeopleCountWhenUnset() {
        val sample = SampleInfo(sampleTube = "T1", sampleType = 0)
        repeat(7) { sample.people.add(SamplePeople(name = "P$it")) }
        // A sampleType of 0 counts as unset: with seven people the result is 10, while a set type
        // of 5 comes back unchanged.
        assertEquals(10, BusinessUtil.getSampleType(sample))
        assertEquals(5, BusinessUtil.getSampleType(SampleInfo(sampleTube = "T2", sampleType = 5)))
    }
}
