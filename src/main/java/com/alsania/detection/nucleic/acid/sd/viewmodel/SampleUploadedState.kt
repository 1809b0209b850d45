/*
 * Screen state for uploaded samples: samples grouped by tube code, a fold flag for each package
 * and an all-folded flag. Each of these is persisted across state restore.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

data class SampleUploadedState(
    @PersistState
    // 试管编码相同的样本集合
    val sampleInfoGroup: Map<String?, List<SampleInfo>> = HashMap(),
    // 包信息的展开信息
    @PersistState val packageFoldGroup: Map<String?, Boolean> = HashMap(),
    // 是否全部折叠
    @PersistState val isAllFold: Boolean = false
) : MavericksState
