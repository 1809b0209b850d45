// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox.relation

import io.objectbox.Cursor

class ToOne<TARGET>(private val entity: Any, private val relationInfo: RelationInfo<*, TARGET>) : java.io.Serializable {
    private var resolvedTarget: TARGET? = null
    private var storedTargetId = 0L

    private fun idOf(target: TARGET): Long = relationInfo.targetInfo.idGetter.getId(target)

    var targetId: Long
        get() = resolvedTarget?.let { idOf(it) }?.takeIf { it != 0L } ?: storedTargetId
        set(value) {
            storedTargetId = value
            if (resolvedTarget?.let { idOf(it) } != value) resolvedTarget = null
        }

    /** The target, loaded from the store by its id; null (as in Java) when there is none. */
    @Suppress("UNCHECKED_CAST")
    var target: TARGET
        get() {
            if (resolvedTarget == null && storedTargetId != 0L) {
                // An entity with no store leaves the target null here, where ObjectBox throws
                // DbDetachedException instead.
                resolvedTarget = storeOf(entity)?.boxFor(relationInfo.targetInfo.entityClass)?.get(storedTargetId)
            }
            return resolvedTarget as TARGET
        }
        set(value) = setTargetOrNull(value)

    internal fun setTargetOrNull(value: TARGET?) {
        resolvedTarget = value
        storedTargetId = value?.let { idOf(it) } ?: 0L
    }

    fun internalRequiresPutTarget(): Boolean = resolvedTarget?.let { idOf(it) == 0L } ?: false

    fun internalPutTarget(targetCursor: Cursor<TARGET>) {
        resolvedTarget?.let { storedTargetId = targetCursor.putEntity(it) }
    }
}
