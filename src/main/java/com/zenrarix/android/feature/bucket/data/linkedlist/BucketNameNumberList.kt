/*
 * Keeps integers in ascending order in a doubly linked list between two sentinel nodes, head and
 * tail, that stay in place. add walks to the first node not smaller than the value, links the new
 * node before it and rejects duplicates. addToLast skips that search, so callers must pass a value
 * at or above getMaxData to keep the order. _size counts only the real nodes.
 */
package com.zenrarix.android.feature.bucket.data.linkedlist

import com.zenrarix.android.common.util.ULog

class BucketNameNumberList {
    private var _size = 0
    private val head: BucketNameNumberNode
    private val tail: BucketNameNumberNode

    init {
        head = BucketNameNumberNode(-1,null, null)
        tail = BucketNameNumberNode(-1, null, null)
        head.next = tail
        tail.prev = head
    }

    val size: Int
        get() = _size

    /**
     * 오름차순 위치에 삽입, 이미 있는 값이면 false
     */
    fun add(value: Int): Boolean {
        var curNode = head.next
        // With 1,3,5 and value 4 the loop stops at 5 and inserts before it; with 6 it reaches tail
        // and appends.
        while (curNode != tail) {
            val node = curNode ?: throw NullPointerException("CurNode is Null!")
            if (node.data == value) {
                ULog.e("BucketNameNumberList_add", "$value is already added!")
                // A null curNode skips the insertion below, so a duplicate returns false and the
                // size is unchanged.
                curNode = null
                break
            } else if (node.data >= value) {
                break
            }
            curNode = node.next
        }
        curNode?.let {
            val newNode = BucketNameNumberNode(value, it.prev, it)
            it.prev?.next = newNode
            it.prev = newNode
            _size++
            return true
        }
        return false
    }

    fun addToLast(value: Int) {
        val newNode = BucketNameNumberNode(value, tail.prev, tail)
        tail.prev?.next = newNode
        tail.prev = newNode
        _size++
    }

    fun clear() {
        // Relinking the sentinels drops all the inner nodes at once.
        head.next = tail
        tail.prev = head
        _size = 0
    }

    fun getMaxData(): Int {
        // An empty list gives 0, the same as a list whose largest entry is 0.
        return if (tail.prev == null || tail.prev == head) {
            0
        } else {
            tail.prev!!.data
        }
    }

    fun isEmpty(): Boolean {
        return size == 0
    }


    fun isNotEmpty(): Boolean = !isEmpty()

    fun remove(value: Int) {
        var curNode = head.next
        while (curNode != tail) {
            curNode?.let {
                if (it.data == value) {
                    val prevNode = it.prev
                    val nextNode = it.next

                    it.prev = null
                    it.next = null

                    prevNode?.next = nextNode
                    nextNode?.prev = prevNode
                    _size--
                    // 제거한 노드의 다음 노드부터 계속 탐색
                    curNode = nextNode
                    return@let
                } else if (it.data >= value) {
                    return
                }
                curNode = curNode!!.next
            } ?: throw NullPointerException("CurNode is Null!")
        }
    }

    companion object {
        private const val TAG = "BucketNameNumberList"
    }
}
