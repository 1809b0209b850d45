// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
// A generated Cursor's put hands its values to collect…, whose last call gives the id; the entity
// object itself is what the Box keeps.
package io.objectbox

import io.objectbox.relation.ToMany
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

abstract class Cursor<T> protected constructor(
    @JvmField protected val tx: Transaction,
    @JvmField protected val cursor: Long,
    @JvmField protected val entityInfo: EntityInfo<T>,
    @JvmField protected val boxStoreForEntities: BoxStore,
) : Closeable {

    init {
        open[cursor] = this
    }

    abstract fun getId(entity: T): Long

    abstract fun put(entity: T): Long

    /** Puts [entity] through the generated code and keeps it in its box. */
    internal fun putEntity(entity: T): Long {
        val id = put(entity)
        boxStoreForEntities.boxFor(entityInfo.entityClass).keep(id, entity)
        return id
    }

    protected fun <TARGET> getRelationTargetCursor(targetClass: Class<TARGET>): Cursor<TARGET> =
        boxStoreForEntities.boxFor(targetClass).newCursor()

    /** Writes what was added to or removed from a backlink ToMany since the last put. */
    protected fun <TARGET> checkApplyToManyToDb(orders: List<TARGET>?, targetClass: Class<TARGET>) {
        (orders as? ToMany<TARGET>)?.internalApplyToDb(boxStoreForEntities.boxFor(targetClass))
    }

    override fun close() {
        open.remove(cursor)
    }

    companion object {
        const val PUT_FLAG_FIRST = 1
        const val PUT_FLAG_COMPLETE = 1 shl 1

        private val open = ConcurrentHashMap<Long, Cursor<*>>()
        private val handles = AtomicLong()

        internal fun nextHandle() = handles.incrementAndGet()

        /**
         * The values are dropped here, while ObjectBox writes them to its database.
         */
        @JvmStatic
        protected fun collect400000(
            cursor: Long, keyIfComplete: Long, flags: Int,
            idStr1: Int, valueStr1: String?, idStr2: Int, valueStr2: String?,
            idStr3: Int, valueStr3: String?, idStr4: Int, valueStr4: String?,
        ): Long = complete(cursor, keyIfComplete, flags)

        @JvmStatic
        protected fun collect313311(
            cursor: Long, keyIfComplete: Long, flags: Int,
            idStr1: Int, valueStr1: String?, idStr2: Int, valueStr2: String?, idStr3: Int, valueStr3: String?,
            idBA1: Int, valueBA1: ByteArray?,
            idLong1: Int, valueLong1: Long, idLong2: Int, valueLong2: Long, idLong3: Int, valueLong3: Long,
            idInt1: Int, valueInt1: Int, idInt2: Int, valueInt2: Int, idInt3: Int, valueInt3: Int,
            idFloat1: Int, valueFloat1: Float, idDouble1: Int, valueDouble1: Double,
        ): Long = complete(cursor, keyIfComplete, flags)

        private fun complete(cursor: Long, key: Long, flags: Int): Long {
            if (flags and PUT_FLAG_COMPLETE == 0) return 0
            val c = open[cursor] ?: throw IllegalStateException("Cursor $cursor is closed")
            return c.boxStoreForEntities.assignId(c.entityInfo.entityClass, key)
        }
    }
}
