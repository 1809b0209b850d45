// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.internal

import io.objectbox.relation.ToOne

interface ToOneGetter<SOURCE> : java.io.Serializable {
    fun <TARGET> getToOne(entity: SOURCE): ToOne<TARGET>
}
