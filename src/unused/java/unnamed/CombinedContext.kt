/*
 * Holds a coroutine context as a left-leaning chain: each node pairs one element with the rest of
 * the context on its left, and the innermost left is a plain context. Lookup, size, equality and
 * removal walk that chain in loops. fold recurses left first, so elements come out oldest first.
 * Equality ignores order: two chains match when they have the same size and every element of one
 * is found by key in the other.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    internal fun size(): Int {
        var cur = this
        // Starts at 2 because the last node's left is taken as one element, so a chain of three
        // nodes counts 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node holds the key, the left side is returned whole; the identity checks below
        // avoid building a new node when nothing was removed.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
