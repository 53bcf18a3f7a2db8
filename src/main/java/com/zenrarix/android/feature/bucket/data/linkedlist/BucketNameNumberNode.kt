package com.zenrarix.android.feature.bucket.data.linkedlist

/**
 * 폴더명 넘버링 이중 연결 리스트 노드
 */
data class BucketNameNumberNode(
    val data: Int, //폴더명 끝자리 넘버링
    var prev: BucketNameNumberNode?,
    var next: BucketNameNumberNode?
) {

    override fun toString(): String {
        return "BucketNameNumberNode{data=" + data + ", prev=" + prev?.data + ", next=" + next?.data + "}"
    }

    companion object {
        private const val TAG = "BucketNameNumberNode"
    }
}
