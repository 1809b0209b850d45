// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.relation.RelationInfo

class Query<T> internal constructor(
    private val box: Box<T>,
    private val matches: (T) -> Boolean,
    private val eagerRelations: List<RelationInfo<*, *>>,
) {
    fun find(): MutableList<T> = box.all.filter(matches).toMutableList().onEach { entity ->
        box.attach(entity)
        eagerRelations.forEach { it.load(entity!!) }
    }

    fun findFirst(): T? = find().firstOrNull()

    fun count(): Long = box.all.count(matches).toLong()
}
