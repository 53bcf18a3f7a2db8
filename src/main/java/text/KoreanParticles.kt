package text

object KoreanParticles {

    // 조사 유형
    enum class ParticleType {
        SUBJECT,    // 은/는
        OBJECT,     // 을/를
        NOMINATIVE, // 이/가
        WITH        // 과/와
    }

    // 받침 존재 여부 확인
    private fun hasFinalConsonant(str: String): Boolean {
        // Empty input counts as having no final consonant, which gives 는/를/가/와.
        if (str.isEmpty()) return false
        val lastChar = str.last()

        // 1. 한글 처리
        if (lastChar in '가'..'힣') {
            // Precomposed syllables advance by 28 for each vowel step, so a multiple of 28 means
            // no final consonant. For example, '가' gives 0 (false) and '각' gives 1 (true).
            val code = lastChar.toInt() - '가'.toInt()
            return code % 28 != 0
        }

        // 2. 한글로 읽을 때 받침이 생기는 영문/숫자
        val c = lastChar.lowercaseChar()
        // Letters and digits whose Korean reading ends in a consonant count as having one.
        // Anything else, punctuation included, counts as none.
        return when (c) {
            'l', '1', 'm', '3', 'n' -> true  // 엘, 쓰리, 엠, 엔
            'r', '0', '6', '7', '8' -> true
            else -> false
        }
    }

    // 조사 붙이기
    fun attachParticle(keywords: String, particleType: ParticleType): String {
        // 쉼표로 분리
        val keywordArray = keywords.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // 첫 번째 단어 가져오기
        val firstWord = keywordArray.firstOrNull() ?: return ""

        // 조사 유형에 따라 처리
        return when (particleType) {
            // Only the first non-blank comma-separated keyword decides the result. Only the
            // particle is returned, not the word.
            ParticleType.SUBJECT -> {
                topicParticle(firstWord)
            }
            ParticleType.OBJECT -> {
                objectParticle(firstWord)
            }
            ParticleType.NOMINATIVE -> {
                nominativeParticle(firstWord)
            }
            ParticleType.WITH -> {
                withParticle(firstWord)
            }
        }
    }

    // 은/는 선택
    fun topicParticle(word: String): String {
        return if (hasFinalConsonant(word)) "은" else "는"
    }

    // 을/를 선택
    fun objectParticle(word: String): String {
        return if (hasFinalConsonant(word)) "을" else "를"
    }

    // 이/가 선택
    fun nominativeParticle(word: String): String {
        return if (hasFinalConsonant(word)) "이" else "가"
    }

    // 과/와 선택
    fun withParticle(word: String): String {
        return if (hasFinalConsonant(word)) "과" else "와"
    }
}
