/*
 * Uploads the selected sample records as one flat list of per-person entries, tagged with an
 * upload id. On success it marks those records as uploaded on the view model, reports completion
 * and then reloads the records. On failure it passes false, a code and a message to the optional
 * callback. Every callback runs on the main dispatcher.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.model.SamplePeopleRequestInfo
import com.alsania.detection.nucleic.acid.sd.util.toJsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 上传样本信息任务
 */
internal class UploadSampleInfoTask(
    private val selectedList: List<SampleInfo>,
    private val viewModel: SampleRecordsViewModel,
    private val uploadUuid: String,
    private val callback: ((Boolean, Int, String?) -> Unit)?
) {
    suspend operator fun invoke() {

        val samples = arrayListOf<SamplePeopleRequestInfo>()
        // Each person becomes one entry, so records with 3 people and 1 person give 4 entries, and
        // a record with no people adds none.
        for (item in selectedList) {
            for (people in item.people) {
                // Missing optional values are sent as empty strings.
                val sample = SamplePeopleRequestInfo(
                    sampleTube = item.sampleTube,
                    categoryCode = item.categoryCode,
                    zddqCat = item.zddqCat ?: "",
                    zddqType = item.zddqType ?: "",
                    createTime = item.sampleDate ?: "",
                    name = people.name,
                    cardType = people.cardType,
                    cardNo = people.cardNo,
                    telephone = people.telephone ?: "",
                    address = people.address ?: ""
                )
                samples.add(sample)
            }
        }

        // With nothing to send, no request is made.
        if (samples.isEmpty()) {
            withContext(Dispatchers.Main) {
                reportNoUploadableRecords(callback)
            }
            return
        }

        try {
            val body = samples.toJsonArray()
            val response =
                viewModel.service.uploadSamplePeople(uploadUuid, body)
            // The success flag and code 200 are both required. Otherwise the server's code and
            // message go to the callback.
            if (response.success && response.code == 200) {
                // 标记为已上传
                viewModel.setUploadOrDeleteSampleInfo(selectedList, true, uploadUuid)
                withContext(Dispatchers.Main) {
                    reportUploadFinished(callback)
                }
                // 重新加载
                viewModel.reloadSampleInfo()
            } else {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, response.code, response.message)
                }
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                // HTTP failures report their status code, and any other exception reports -1.
                if (ex is HttpException) {
                    callback?.invoke(false, ex.code(), ex.message)
                } else {
                    callback?.invoke(false, -1, ex.message)
                }
            }
        }
    }
}
