package unnamed;

import net.gotev.uploadservice.network.HttpStack;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends the upload requests through the upload client that NetworkModulesKt builds.
 */
public final class UploadHttpStack implements HttpStack {
    private final OkHttpClient client;

    public UploadHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
