/*
 * Static factory that builds an Android ad-services ReportImpressionRequest from an ad selection
 * id and the ad selection config used for that selection.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class ReportImpressionRequests {
    public static ReportImpressionRequest createReportImpressionRequest(
        long adSelectionId,
        AdSelectionConfig reportImpressionRequestAdSelectionConfig) {

        return new ReportImpressionRequest(
            adSelectionId,
            reportImpressionRequestAdSelectionConfig);
    }
}
