/*
 * Wraps a reflected method and calls it with an argument array laid out from the counts
 * ParameterTracker gives. Callers pass only the leading values, and invokeComposable adds the
 * composer, zero ints and bit masks that mark which leading arguments are null or missing.
 * Equality and hashing use only the method and ignore the tracker.
 */
package app.reflect

import androidx.compose.runtime.v_2
import java.lang.reflect.Method
import java.lang.reflect.Parameter

class ComposableMethod(val method: Method,
    private val tracker: ParameterTracker): Any() {

    fun getParameterCount(): Int = tracker.valueParameterCount()

    /**
     * Takes the first valueParameterCount parameters, and copyOfRange throws if that count exceeds
     * the method's parameter count.
     */
    fun getValueParameters(): Array<Parameter> = method.parameters.copyOfRange(0, tracker.valueParameterCount())

    fun getValueParameterTypes(): Array<Class<*>> = method.parameterTypes.copyOfRange(0, tracker.valueParameterCount())

    // Argument layout: leading args, composer, zero-filled ints, then one bit mask per 31 leading args
    fun invokeComposable(composer: v_2, self: Any?, vararg args: Any?): Any? {
        val leading = tracker.leadingCount()
        val changedCount = tracker.changedCount()
        val maskCount = tracker.maskCount()
        val fnParamCount = method.parameterTypes.size
        val typeParamIdx = leading + 1
        val typeArgCount = leading + 2
        val impl = typeParamIdx + changedCount

        // Bit b of mask i is set when leading argument i*31+b is null or not passed, so with 3
        // leading slots and args ("a", null) the mask is 0b110 = 6.
        val masks = IntArray(maskCount) { i ->
            (i * 31 until minOf(i * 31 + 31, leading)).mapIndexed { bit, paramIdx ->
                val arg = args.getOrNull(paramIdx)
                if (arg != null) 0 else 1 shl bit
            }.fold(0) { acc, bit -> acc or bit }
        }

        val fnParamTypes: Array<Class<*>> = method.parameterTypes

        fun createFnArg(paramIdx: Int): Any? {
            return when (paramIdx) {
                in 0..<leading -> if (paramIdx in args.indices) args[paramIdx] else defaultValueOf(fnParamTypes[paramIdx])
                leading -> composer
                typeParamIdx -> 0
                in typeArgCount..<impl -> 0
                in impl..<fnParamCount -> masks[paramIdx - impl]
                else -> error("Unexpected index")
            }
        }

        val fnArgs = Array<Any?>(fnParamCount) { createFnArg(it) }
        return method.invoke(self, *fnArgs)
    }

    override fun equals(o: Any?): Boolean {
        return if (o is ComposableMethod) this.method == o.method else false
    }

    override fun hashCode(): Int {
        return this.method.hashCode()
    }
}
