/*
 * Keeps the close-icon composable as a single shared lambda, created once when the class loads.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class OnboardingComposables {

    public static final OnboardingComposables INSTANCE = new OnboardingComposables();
    /**
     * The key matches the trace key inside CloseIconLambda, and false creates the lambda
     * untracked.
     */
    public static Function2 closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-318385187, false, CloseIconLambda.INSTANCE);

    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }
}
