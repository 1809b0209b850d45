/*
 * Base fragment that runs a camera scanner: when the views are set up, it builds a CameraScan from
 * a preview view and analyzer that subclasses supply, and registers itself as the result callback.
 * It then starts the preview if camera permission is already granted, or asks for it. The
 * permission answer either starts the camera or calls goBack. initCameraScan must run before
 * startCamera, since startCamera does nothing while mCameraScan is null, and the scanner is
 * released in onDestroy.
 */
package com.alsania.detection.nucleic.acid.sd.base

import android.Manifest
import android.view.View
import androidx.camera.view.PreviewView
import com.king.mlkit.vision.camera.BaseCameraScan
import com.king.mlkit.vision.camera.CameraScan
import com.king.mlkit.vision.camera.analyze.Analyzer
import com.king.mlkit.vision.camera.util.LogUtils
import com.king.mlkit.vision.camera.util.PermissionUtils
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast

abstract class BaseCameraScanFragment<T> : BaseFragment(), CameraScan.OnScanResultCallback<T> {
    /**
     * Stays null when there is no preview view or building the scanner throws, and then
     * startCamera and toggleTorchState do nothing.
     */
    protected var mCameraScan: CameraScan<*>? = null

    /**
     * BaseFragment calls this from onViewCreated(rootView).
     */
    override fun initViews() {
        initCameraScan()
        startCamera()
    }

    /**
     * 初始化CameraScan
     */
    open fun initCameraScan() {
        // 获取CameraScan实例
        val previewView = getPreviewView()
        // With no preview view no scanner is created, so the camera never starts.
        if (previewView == null) return
        try {
            val analyzer = createAnalyzer()
            mCameraScan = createCameraScan(previewView).setAnalyzer(analyzer)
                // 设置分析结果回调
                .setOnScanResultCallback(this)

        } catch (e: IllegalStateException) {
            // If the scanner cannot be built, an error toast is shown and the screen is left.
            showToast(R.string.common_camera_error)
            navigateUp()
        }
    }

    /**
     * 开启相机预览
     */
    private fun startCamera() {
        if (mCameraScan == null) {
            return
        }
        if (PermissionUtils.checkPermission(requireContext(), Manifest.permission.CAMERA)) {
            // 开启预览
            mCameraScan?.startCamera()
        } else {
            LogUtils.d("checkPermissionResult != PERMISSION_GRANTED")
            // The answer comes back in onRequestPermissionsResult under this request code.
            PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE)
        }

    }

    /**
     * 释放相机
     */
    private fun releaseCamera() {
        mCameraScan?.release()
    }

    /**
     * 初始化闪光灯按钮,提供者需要实现该方法
     */
    abstract fun getFlashlightView(): View?

    /**
     * 初始化预览控件,提供者需要实现该方法
     */
    abstract fun getPreviewView(): PreviewView?

    /**
     * 创建分析器
     */
    abstract fun createAnalyzer(): Analyzer<T>

    /**
     * 创建CameraScan，重写该方法，可以返回自己的CameraScan实现类
     */
    open fun createCameraScan(previewView: PreviewView): CameraScan<T> {
        return BaseCameraScan<T>(this, previewView)
    }

    /**
     * 切换闪光灯状态（开启/关闭）
     */
    protected fun toggleTorchState() {
        // A missing scanner counts as torch off; for example, torch off gives enableTorch(true)
        // and marks the flashlight view selected.
        val isTorch = mCameraScan?.isTorchEnabled ?: false
        mCameraScan?.enableTorch(!isTorch)
        getFlashlightView()?.isSelected = !isTorch
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to other request codes are ignored here.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults)
        }
    }

    /**
     * 请求相机权限回执
     */
    open fun requestCameraPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        // On grant, startCamera runs again and now passes the permission check; on denial the
        // subclass leaves through goBack.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            //权限请求成功
            startCamera()
        } else {
            //权限请求失败
            goBack()
        }
    }

    /**
     * 退出界面
     */
    abstract fun goBack()


    override fun onDestroy() {
        // The camera is released before the base class finishes its own teardown.
        releaseCamera()
        super.onDestroy()
    }

    companion object {

        /**
         * 请求Camera权限码
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 0x86
    }
}
