/*
 * Renders a 15 dp white close icon as a Compose lambda of arity two. The generic invoke unboxes
 * the composer and change flags and hands them to the typed invoke. That method either skips
 * recomposition or draws the icon, wrapping the work in trace events when tracing is on. One
 * shared instance is kept in INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.sysabex.lifebox.business.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final class CloseIconLambda extends Lambda implements Function2 {

    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    CloseIconLambda() {
        // The arity passed up is 2, matching the composer and change-flags parameters of
        // Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // The second argument must be a Number; its int value carries the change flags.
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body runs unless the masked change flags equal 2 and the composer reports it may
        // skip; in that case the group is skipped to its end instead.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key used when the lambda is registered in
                // OnboardingComposables.
                ComposerKt.traceEventStart(-318385187, changed, -1, "tr.com.sysabex.ui.onboarding.ComposableSingletons$OnboardingScreenContentKt.lambda-1.<anonymous> (OnboardingScreenContent.kt:180)");
            }

            Modifier modifierSizeIn3ABfNKs = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(15));
            long iconColor = Color.Companion.getWhite_0d7_KjU();
            // The content description comes from the close string resource, so accessibility
            // services can announce the icon; the size and white tint replace the defaults.
            IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(R.drawable.ic_close_white, composer, 6),
                    StringResources_androidKt.stringResource(R.string.close, composer, 6),
                    modifierSizeIn3ABfNKs,
                    iconColor,
                    composer, 3464, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
