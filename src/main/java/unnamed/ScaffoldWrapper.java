/*
 * Static entry point that forwards every argument, unchanged and in the same order, to
 * ScaffoldImpl.drawScaffold, including the Composer and the $changed, $changed1 and $default
 * bitmasks. Arguments pass purely by position, so this parameter list must keep the same order and
 * types as the callee's.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScaffoldWrapper {
    public static final void drawScaffold(Function0 handleNavigationBack, Modifier modifier, ImageType drawerContent, Function2 drawerCustomContent, Function2 topBar, Function0 drawerGestureEnabled, ContentSlot fab, ImageOptions fabPosition, boolean floatingActionButton, Function1 floatingActionButtonPosition, Painter bottomBar, QuadFunction drawerHeader, FiveArgFunction drawerFooter, QuadFunction bottomAppBarBackgroundColor, Composer $composer, final int $changed, final int $changed1, final int $default) {
        ScaffoldImpl.drawScaffold(handleNavigationBack, modifier, drawerContent, drawerCustomContent, topBar, drawerGestureEnabled, fab, fabPosition, floatingActionButton, floatingActionButtonPosition, bottomBar, drawerHeader, drawerFooter, bottomAppBarBackgroundColor, $composer, $changed, $changed1, $default);
    }
}
