// Stand-in for the camera (see CameraScan): its permission helpers, over the platform's.
package com.king.mlkit.vision.camera.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestPermission(fragment: Fragment, permission: String, requestCode: Int) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }

    @JvmStatic
    fun requestPermissionsResult(permission: String, permissions: Array<out String>, grantResults: IntArray): Boolean =
        permissions.indices.any { permissions[it] == permission && grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED }
}
