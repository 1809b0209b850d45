/*
 * Copy-on-write list helpers: each one copies the receiver into a new mutable list, applies one
 * change and returns the copy, so the original list is never modified.
 */
package com.alsania.detection.nucleic.acid.sd.util

fun <T> List<T>.upsert(value: T, finder: (T) -> Boolean): List<T> {
    // Replaces only the first match; with no match it appends, so upserting c into [a, b] with no
    // match gives [a, b, c].
    return indexOfFirst(finder).let { index -> if (index >= 0) copy(index, value) else add(value) }
}

fun <T> List<T>.copy(i: Int, value: T): List<T> {
    val r = toMutableList()
    r[i] = value
    return r
}

fun <T> List<T>.add(value: T): List<T> {
    val r = toMutableList()
    r.add(value)
    return r
}

fun <T> List<T>.add(value: List<T>): List<T> {
    val r = toMutableList()
    r.addAll(value)
    return r
}

fun <T> List<T>.insert(i: Int, value: T): List<T> {
    val r = toMutableList()
    r.add(i, value)
    return r
}

/**
 * Removes only the first element that matches; with no match it returns an unchanged copy.
 */
fun <T> List<T>.delete(filter: (T) -> Boolean): List<T> {
    val r = toMutableList()
    val index = r.indexOfFirst(filter)
    if (index >= 0) r.removeAt(index)
    return r
}

fun <T> List<T>.delete(i: Int): List<T> {
    val r = toMutableList()
    r.removeAt(i)
    return r
}
