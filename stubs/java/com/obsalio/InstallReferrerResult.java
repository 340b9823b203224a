package com.obsalio;

import java.util.HashMap;

/**
 * Stand-in for the Obsalio SDK's install referrer callback: the referrer's parameters, or null and
 * the reason when there are none to report.
 */
public interface InstallReferrerResult {
    void onInstallReferrerReceived(HashMap<String, String> params, String message);
}
