/*
 * Turns screen displays and view interactions into tracking events sent through the shared
 * RequestSender. trackView takes a ready path string, while trackViewAction builds one from the
 * view's activity class, enclosing fragment class and resource entry name, joined by '|'. Both
 * read the app config from StateManager on every call. On a test device the raw path goes out in a
 * test event. Otherwise the path must match an entry in the config's tracked list, and that
 * entry's short code is sent in place of the path. Nothing is sent when the list is null or no
 * entry matches.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obsalio.events.tracking.ShowViewEvent;
import com.obsalio.events.tracking.ShowViewTestEvent;
import com.obsalio.events.tracking.ViewActionEvent;
import com.obsalio.events.tracking.ViewActionTestEvent;
import com.obsalio.events.tracking.ViewActionType;

import java.util.Iterator;

import unnamed.Intrinsics;

/**
 * AutoTracking Class.
 * Utils for auto tracking features.
 */
public final class AutoTracking {
    private final RequestSender requestSender = NMSDKModule.getRequestSender();
    private final StateManager stateManager = NMSDKModule.getStateManager();

    /**
     * Returns the fully qualified class name of the Fragment hosting the view, or null when the
     * lookup throws, as it does for a view not placed under any fragment.
     */
    private String getFragmentName(View view) {
        try {
            Fragment fragmentScreen = FragmentManager.findFragment(view);
            return fragmentScreen.getClass().getName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the view's resource entry name (for example 'buy_button'), or null when the lookup
     * throws, as getResourceEntryName does for a view with no ID.
     */
    private String getViewResourceName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public final void trackView(String viewPath) {
        Intrinsics.checkNotNullParameter(viewPath, "viewPath");
        AppConfig appConfig = stateManager.getAppConfig();
        // Test devices send the path as is, with no check against the tracked list, so any screen
        // can be reported.
        if (appConfig.isTestDevice()) {
            ShowViewTestEvent event = new ShowViewTestEvent();
            event.setPath(viewPath);

            requestSender.send(event);
        } else {
            ShowViewEvent event = new ShowViewEvent();

            // A null list means no views are configured, so nothing is sent.
            Iterable trackedViews = appConfig.getTrackedViews();
            if (trackedViews == null) {
                return;
            }
            Iterator iterator = trackedViews.iterator();
            TrackedView result = null;
            // Linear scan in which the first entry whose path equals viewPath wins, so later
            // duplicates are ignored.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                TrackedView trackedView = (TrackedView) element;
                if (Intrinsics.areEqual(trackedView.getPath(), viewPath)) {
                    result = trackedView;
                    break;
                }
            }

            TrackedView trackedView = result;
            if (trackedView == null) {
                return;
            }
            String shortCode = trackedView.getShortCode();
            // A matched entry with no short code still sends an event, with an empty code.
            if (shortCode == null) {
                shortCode = "";
            }
            event.setCode(shortCode);

            requestSender.send(event);
        }
    }

    public final void trackViewAction(View view, ViewActionType actionType) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        // A view whose resource name cannot be resolved is never tracked, not even on a test
        // device.
        String viewResource = getViewResourceName(view);
        if (viewResource == null) {
            return;
        }
        String fragmentName = getFragmentName(view);
        // Example: fragment com.app.HomeFragment and resource buy_button give
        // 'com.app.HomeFragment|buy_button'; with no fragment the result is just 'buy_button'.
        String resource = !(fragmentName == null || fragmentName.length() == 0) ? (fragmentName + "|" + viewResource) : viewResource;

        Context context = view.getContext();
        // Only a context that is itself an Activity adds a prefix; any other context gives an
        // empty name and no prefix.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        String activityName = (activity == null) ? "" : activity.getClass().getName();
        // Full example: 'com.app.MainActivity|com.app.HomeFragment|buy_button'. A tracked action's
        // path must equal this whole string to match.
        String resource2 = activityName.length() > 0 ? (activityName + "|" + resource) : resource;

        AppConfig appConfig = stateManager.getAppConfig();
        if (appConfig.isTestDevice()) {
            ViewActionTestEvent event = new ViewActionTestEvent();
            event.setActionType(actionType);
            event.setPath(resource2);

            requestSender.send(event);
        } else {
            ViewActionEvent event = new ViewActionEvent();
            event.setActionType(actionType);

            Iterable trackedActions = appConfig.getTrackedActions();
            if (trackedActions == null) {
                return;
            }
            Iterator iterator = trackedActions.iterator();
            TrackedAction result = null;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                TrackedAction trackedAction = (TrackedAction) element;
                if (Intrinsics.areEqual(trackedAction.getPath(), resource2)) {
                    result = trackedAction;
                    break;
                }
            }

            TrackedAction trackedAction = result;
            if (trackedAction == null) {
                return;
            }
            String shortCode = trackedAction.getShortCode();
            if (shortCode == null) {
                shortCode = "";
            }
            event.setCode(shortCode);
            requestSender.send(event);
        }
    }
}
