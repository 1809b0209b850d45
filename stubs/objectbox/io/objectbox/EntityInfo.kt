// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox

import io.objectbox.internal.CursorFactory
import io.objectbox.internal.IdGetter

interface EntityInfo<T> : java.io.Serializable {
    val entityName: String
    val dbName: String
    val entityClass: Class<T>
    val entityId: Int
    val allProperties: Array<Property<T>>
    val idProperty: Property<T>
    val idGetter: IdGetter<T>
    val cursorFactory: CursorFactory<T>
}
