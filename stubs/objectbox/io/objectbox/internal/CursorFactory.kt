// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.internal

import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction

interface CursorFactory<T> : java.io.Serializable {
    fun createCursor(tx: Transaction, cursorHandle: Long, boxStore: BoxStore): Cursor<T>
}
