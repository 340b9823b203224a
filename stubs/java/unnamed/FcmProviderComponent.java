package unnamed;

import android.content.Context;

/**
 * Stand-in for the Obsalio SDK's Firebase Cloud Messaging push provider (the SDK is not served):
 * it holds the context that a provider would register with.
 */
public final class FcmProviderComponent {
    private final Context context;

    public FcmProviderComponent(Context context) {
        this.context = context;
    }
}
