// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox

import io.objectbox.query.QueryBuilder
import io.objectbox.relation.resetRelations
import io.objectbox.relation.storeFieldOf
import java.util.concurrent.ConcurrentSkipListMap

class Box<T> internal constructor(private val store: BoxStore, internal val entityInfo: EntityInfo<T>) {
    private val objects = ConcurrentSkipListMap<Long, T>()

    internal fun newCursor(): Cursor<T> =
        entityInfo.cursorFactory.createCursor(Transaction(store), Cursor.nextHandle(), store)

    internal fun keep(id: Long, entity: T) {
        objects[id] = entity
    }

    private fun read(entity: T): T = entity.also { resetRelations(it!!) }

    fun put(entity: T): Long = newCursor().use { it.putEntity(entity) }

    fun put(entities: Collection<T>) {
        newCursor().use { cursor -> entities.toList().forEach { cursor.putEntity(it) } }
    }

    operator fun get(id: Long): T? = objects[id]?.let(::read)

    val all: List<T>
        get() = objects.values.map(::read)

    fun count(): Long = objects.size.toLong()

    fun remove(id: Long): Boolean = objects.remove(id) != null

    fun remove(entity: T) {
        remove(entityInfo.idGetter.getId(entity))
    }

    fun remove(entities: Collection<T>) {
        entities.toList().forEach { remove(it) }
    }

    fun removeAll() = objects.clear()

    /** Gives [entity] its store, so that its relations can load. */
    fun attach(entity: T) {
        storeFieldOf(entity!!)?.set(entity, store)
    }

    fun query(): QueryBuilder<T> = QueryBuilder(this)
}
