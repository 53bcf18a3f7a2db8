/*
 * Mutable integer total that adds signed deltas, so negative deltas lower it.
 */
package app.counter

data class DeltaCounter(
    var count: Int = 0,
){
    fun add(delta: Int) {
        count += delta
    }
}
