/*
 * Handles the Play Install Referrer connection callback. On a successful setup it reads the
 * referrer details and drops them if they match the last stored referrer and click time. Otherwise
 * it parses the referrer string into a map, which must hold two campaign keys, adds install
 * metadata and hands the map to result. Each report to result passes either null with a message or
 * a map with a null message. The connection is ended on every exit from
 * onInstallReferrerSetupFinished, including after an exception. A non-zero response code or a
 * client that is not ready ends it without calling result.
 */
package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.obsalio.InstallReferrerResult;

import java.util.HashMap;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerResult result;
    public final String lastReferrer;
    public final String lastClickTime;

    public InstallReferrerHandler(InstallReferrerClient client, InstallReferrerResult result, String lastReferrer, String lastClickTime) {
        this.client = client;
        this.result = result;
        this.lastReferrer = lastReferrer;
        this.lastClickTime = lastClickTime;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Connection to the InstallReferrer service lost
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // 0 is InstallReferrerResponse.OK; any other code, or a client not ready, goes
            // straight to endConnection below.
            if (responseCode == 0 && client.isReady()) {
                // Connection established successfully
                ReferrerDetails response = client.getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(response, "referrerClient.installReferrer");
                ReferrerParser parser = ReferrerParser.INSTANCE;
                String referrer = response.getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(referrer, "response.installReferrer");
                // Compare referrer and click time against the previously stored values
                if (ReferrerParser.isSameReferrer(parser,
                        referrer,
                        String.valueOf(response.getReferrerClickTimestampSeconds()),
                        lastReferrer, lastClickTime)) {
                    // Referrer responded with no change, skip!
                    result.onInstallReferrerReceived(null, "No change on InstallReferrer, skipping!!");
                    if (client != null) {
                        client.endConnection();
                    }
                    return;
                }
                // The same referrer string compared above is parsed here; a null map is reported
                // the same way as a map missing a key.
                HashMap referrerParams = parser.parseReferrer(response.getInstallReferrer());
                // Both "nm_fid" and "nm_campid" must be present; either one missing rejects the
                // referrer.
                if (referrerParams == null || !referrerParams.containsKey("nm_fid") || !referrerParams.containsKey("nm_campid")) {
                    result.onInstallReferrerReceived(null, "InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found");
                    if (client != null) {
                        client.endConnection();
                    }
                    return;
                }
                // The extra entries are stored as strings, timestamps in seconds, beside the
                // parsed query keys; an existing key with the same name is overwritten.
                referrerParams.put("installTime", String.valueOf(this.client.getInstallReferrer().getInstallBeginTimestampSeconds()));
                referrerParams.put("installVersion", response.getInstallVersion());
                referrerParams.put("instantExperienceLaunched", String.valueOf(response.getGooglePlayInstantParam()));
                referrerParams.put("clickTime", String.valueOf(response.getReferrerClickTimestampSeconds()));
                referrerParams.put("referrerLink", response.getInstallReferrer());
                // Success path: after this the flow falls through to the common endConnection.
                result.onInstallReferrerReceived(referrerParams, null);
            }

            if (client != null) {
                client.endConnection();
            }

        } catch (Exception e) {
            if (client != null) {
                client.endConnection();
            }
        }
    }
}
