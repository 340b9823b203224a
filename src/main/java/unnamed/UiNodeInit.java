package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public abstract class UiNodeInit {

    static {
        // Reading the companion forces ComposeUiNode to load when this class initializes.
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    }

    // Calling this only makes sure the static initializer has run.
    public static void init() {}
}
