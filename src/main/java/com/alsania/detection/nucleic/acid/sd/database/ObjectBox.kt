/*
 * Keeps one app-wide ObjectBox store, built from the application context, and toasts database
 * errors through a listener; init must run before boxStore is read, or the lateinit access throws.
 */
package com.alsania.detection.nucleic.acid.sd.database

import android.content.Context

import com.alsania.detection.nucleic.acid.sd.util.ToastUtils

import io.objectbox.BoxStore
import io.objectbox.exception.DbException
import io.objectbox.exception.DbFullException

object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        // A build failure is rethrown unchanged and leaves boxStore unset.
        boxStore = try {
            MyObjectBox.builder().androidContext(context.applicationContext).build()
        } catch (e: DbException) {
            throw e
        }
        // Report database errors to the user as a toast
        boxStore.setDbExceptionListener {
            if (it is DbFullException) {
                ToastUtils.showToast("数据库已满，请在设置中进行清理。")
            } else {
                ToastUtils.showToast("数据库异常，请联系管理员。\n" + (it.message ?: ""))
            }
        }
    }
}
