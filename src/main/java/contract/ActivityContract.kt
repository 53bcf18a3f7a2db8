package contract

import android.content.Context
import android.content.Intent

/**
 * ActivityResult API를 활용할 때 사용하는 Contract.
 *
 * @param I 입력 타입
 * @param O 결과 타입
 */
abstract class ActivityContract<in I, O> {
    /**
     * 지정된 입력으로 intent를 생성합니다.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * 결과 intent를 결과 값으로 반환
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * 지정된 입력에 대한 결과를 intent 없이 직접 생성할 수 있으면 반환합니다.
     *
     * @return 기본 구현은 항상 null
     */
    open fun precompute(context: Context, input: I): ResultBox<O>? {
        // Default means no shortcut result, so every input goes through createIntent and
        // parseResult.
        return null
    }

    /**
     * The wrapper lets a nullable O be returned as a real precomputed value, distinct from the
     * null that means none.
     */
    class ResultBox<T>(val value: T)
}
