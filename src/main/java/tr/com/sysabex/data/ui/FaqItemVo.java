/*
 * Immutable question-and-answer value with value equality: two items are equal when both strings
 * match, and the hash and string forms use the same two fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FaqItemVo {
    public static final int $stable = 0;
    private final String answer;
    private final String question;

    /**
     * Both arguments must be non-null; a null throws here, which lets hashCode call hashCode on
     * each field without null checks.
     */
    public FaqItemVo(String question, String answer) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.question = question;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqItemVo)) {
            return false;
        }
        FaqItemVo faqItemVo = (FaqItemVo) obj;
        return Intrinsics.areEqual(this.question, faqItemVo.question) && Intrinsics.areEqual(this.answer, faqItemVo.answer);
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    @Override
    public int hashCode() {
        // Example: a question hash of 2 and an answer hash of 5 give 2 * 31 + 5 = 67.
        return (this.question.hashCode() * 31) + this.answer.hashCode();
    }

    @Override
    public String toString() {
        return "FaqItemVo(question=" + this.question + ", answer=" + this.answer + ")";
    }
}
