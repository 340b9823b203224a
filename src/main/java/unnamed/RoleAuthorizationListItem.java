/*
 * Compose UI for one role permission row: a row with vertically centred children, holding a
 * checkbox bound to the item's checked state and the item's name as text taking the remaining
 * width. Toggling the checkbox calls onCheckedChanged with the item and the new value; the row
 * doesn't change itemVo itself. The body opens restart and replaceable groups and a layout node on
 * the Composer and must close them in reverse order. At the end it registers a lambda that re-runs
 * the method with the same arguments when this scope recomposes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import com.sysabex.lifebox.business.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.ui.RolePermissionItemVo;
import kotlin.Unit;

public abstract class RoleAuthorizationListItem {
    
    /**
     * Requires a non-null $composer, since startRestartGroup is called on it without a check;
     * $changed carries the caller's change flags into the restart lambda.
     */
    public static final void renderRoleItem(@NonNull final RolePermissionItemVo itemVo, @NonNull final Function2 onCheckedChanged, @Nullable final Composer $composer, final int $changed) {
        Intrinsics.g(itemVo, "itemVo");
        Intrinsics.g(onCheckedChanged, "onCheckedChanged");
        // The integer keys identify each group to the Composer; changing one makes the runtime
        // treat that content as new.
        Composer $composer2 = $composer.startRestartGroup(-1204136831);
        // Tracing runs only while a composition trace is active and is paired with traceEventEnd
        // near the end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1204136831, $changed, -1, "tr.com.sysabex.ui.settings.createrole.RoleAuthorizationListItem (RoleAuthorizationListItem.kt:18)");
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion_2.getCenterVertically();
        $composer2.startReplaceableGroup(693286680);
        Modifier.Companion modifier = Modifier.Companion_2;
        // Children are arranged from the start edge and centred vertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer2, 48);
        $composer2.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
        CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
        Function0 factory$iv = nodeCompanion.getConstructor();
        ModifierMaterializer materializer = LayoutKt.modifierMaterializerOf(modifier);
        // invalidApplier is called when the composer's applier isn't an Applier.
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // A new layout node is created while inserting (first composition); on recomposition the
        // existing node is reused.
        if ($composer2.getInserting()) {
            $composer2.createNode(factory$iv);
        } else {
            $composer2.useNode();
        }
        // Measure policy and composition locals are set on each pass; the composite key hash is
        // written only when inserting or when it differs from the remembered value, which avoids
        // redundant node updates.
        Composer updaterComposer = Updater.constructor_impl($composer2);
        Updater.set_impl_2(updaterComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl_2(updaterComposer, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash$iv = nodeCompanion.getSetCompositeKeyHash();
        if (updaterComposer.getInserting() || !Intrinsics.b(updaterComposer.rememberedValue(), currentCompositeKeyHash$iv)) {
            updaterComposer.updateRememberedValue(currentCompositeKeyHash$iv);
            updaterComposer.apply(currentCompositeKeyHash$iv, setCompositeKeyHash$iv);
        }
        // Applies the row modifier to the node before any child is emitted.
        materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        boolean checked = itemVo.isChecked();
        // Adapts the checkbox's one-argument boolean callback to the two-argument
        // onCheckedChanged, passing the captured itemVo first.
        final class CheckedChangedLambda extends Lambda implements Function1 {
            CheckedChangedLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // Unboxes the argument, so anything other than a Boolean throws
                // ClassCastException.
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(final boolean it) {
                onCheckedChanged.invoke(itemVo, it);
            }
        }
        CheckedChangedLambda onCheckedChange = new CheckedChangedLambda();
        AppCheckboxDefaults checkbox = AppCheckboxDefaults.INSTANCE;
        // checkmark and border colors are resolved before the fill colors
        long checkmarkColor = ColorResources_androidKt.colorResource(R.color.titleColor, $composer2, 6);
        long borderColor = ColorResources_androidKt.colorResource(R.color.checkbox_bg_border, $composer2, 6);
        // Fill colour goes into both of the first two colour slots, titleColor into the checkmark
        // slot and the border resource into the border slot.
        CheckboxKt.Checkbox(
            checked, 
            onCheckedChange, 
            null, 
            false, 
            null, 
            checkbox.colors(
                ColorResources_androidKt.colorResource(R.color.checkbox_bg_fill_color, $composer2, 6), 
                ColorResources_androidKt.colorResource(R.color.checkbox_bg_fill_color, $composer2, 6), 
                checkmarkColor, 0L, 0L, 
                borderColor, $composer2, 1572864, 24), 
            $composer2, 
            0, 
            28);
        // Weight 1 gives the text all the width left after the checkbox.
        Modifier modifier2 = ModifierUtils.weight(rowScope, modifier, 1.0f, false, 2, null);
        String name = itemVo.getName();
        final FontFamily fontFamily = AppFonts.INSTANCE.getFontFamily();
        long fontSize = TextUnitKt.getSp(14);
        // Shows the item name at 14sp in the app font family with the account_and_billing text
        // colour resource.
        TextKt.Text__4IGK_g(
            name, 
            modifier2, 
            ColorResources_androidKt.colorResource(R.color.account_and_billing_text_color, $composer2, 6), 
            fontSize, 
            null, 
            null, 
            fontFamily, 
            0L, 
            null, 
            null, 
            0L, 
            0, 
            false, 
            0, 
            0, 
            null, 
            null, 
            $composer2, 1575936, 0, 130992);
        // Closes, in reverse order of opening, the content group, the layout node, then the layout
        // and row groups.
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a scope is returned, the lambda is stored so the runtime can re-run this method for
        // that scope alone.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int force) {
                    // Restarts with the same item and callback, ORing 1 into $changed before
                    // updateChangedFlags; the force argument isn't passed on.
                    RoleAuthorizationListItem.renderRoleItem(itemVo, onCheckedChanged, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
