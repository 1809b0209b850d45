// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
package io.objectbox

import io.objectbox.exception.DbExceptionListener
import java.util.concurrent.atomic.AtomicLong

class BoxStore internal constructor(entityInfos: List<EntityInfo<*>>) {
    private val infos = entityInfos.associateBy { it.entityClass }
    private val boxes = HashMap<Class<*>, Box<*>>()
    private val nextIds = HashMap<Class<*>, AtomicLong>()
    private var dbExceptionListener: DbExceptionListener? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> boxFor(entityClass: Class<T>): Box<T> = boxes.getOrPut(entityClass) {
        val info = infos[entityClass] ?: throw IllegalArgumentException("$entityClass is not a known entity")
        Box(this, info as EntityInfo<T>)
    } as Box<T>

    fun setDbExceptionListener(listener: DbExceptionListener?) {
        dbExceptionListener = listener
    }

    /** A rough size of the stored objects: each one counts as one kilobyte. */
    fun sizeOnDisk(): Long = boxes.values.sumOf { it.count() } * 1024L

    /** The id for a put: the given key, else the next free one of that entity. */
    @Synchronized
    internal fun assignId(entityClass: Class<*>, key: Long): Long {
        val counter = nextIds.getOrPut(entityClass) { AtomicLong() }
        if (key != 0L) {
            if (key > counter.get()) counter.set(key)
            return key
        }
        return counter.incrementAndGet()
    }
}
