// Stand-in for ObjectBox 2.9 on Arm (objectbox-linux ships only the x86-64 JNI library): an in-memory store
// with the members that the checked-in generated code and the app call.
// A backlink list: the targets whose to-one points at the source. It loads from the store on first
// use after a read of the source, and a put of the source writes what was added or removed.
package io.objectbox.relation

import io.objectbox.Box

class ToMany<TARGET>(private val entity: Any, private val relationInfo: RelationInfo<*, TARGET>) :
    AbstractMutableList<TARGET>(), java.io.Serializable {
    private var entities: MutableList<TARGET> = mutableListOf()
    private var loaded = false
    private val added = mutableListOf<TARGET>()
    private val removed = mutableListOf<TARGET>()

    @Suppress("UNCHECKED_CAST")
    private fun sourceId() = (relationInfo.sourceInfo.idGetter as io.objectbox.internal.IdGetter<Any>).getId(entity)

    private fun backlink(target: TARGET): ToOne<Any> = relationInfo.backlinkToOneGetter!!.getToOne(target)

    private fun ensureEntities(): MutableList<TARGET> {
        val store = storeOf(entity)
        if (!loaded && store != null && sourceId() != 0L) {
            val sourceId = sourceId()
            entities = store.boxFor(relationInfo.targetInfo.entityClass).all
                .filter { backlink(it).targetId == sourceId }.toMutableList()
            loaded = true
        }
        return entities
    }

    override val size: Int get() = ensureEntities().size

    override fun get(index: Int): TARGET = ensureEntities()[index]

    override fun add(index: Int, element: TARGET) {
        ensureEntities().add(index, element)
        if (!removed.remove(element)) added.add(element)
    }

    override fun removeAt(index: Int): TARGET = ensureEntities().removeAt(index).also {
        if (!added.remove(it)) removed.add(it)
    }

    override fun set(index: Int, element: TARGET): TARGET = removeAt(index).also { add(index, element) }

    fun internalApplyToDb(targetBox: Box<TARGET>) {
        added.forEach { backlink(it).target = entity; targetBox.put(it) }
        removed.forEach { backlink(it).setTargetOrNull(null); targetBox.put(it) }
        added.clear()
        removed.clear()
    }

    /** Read again from the store on next use, as a freshly read entity would; pending changes stay. */
    internal fun reset() {
        if (added.isEmpty() && removed.isEmpty()) loaded = false
    }
}
