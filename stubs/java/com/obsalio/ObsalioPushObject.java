package com.obsalio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Obsalio SDK's push message. No push service can be had here, so a push holds
 * only what the app's push handling reads: its style, its buttons and the chosen button's data.
 */
public class ObsalioPushObject {
    private final PushStyle pushStyle = new PushStyle();
    private final List<ObsalioInteractiveAction> interactiveActions = new ArrayList<>();
    private String customJson;
    private String actionId;

    public PushStyle getPushStyle() {
        return pushStyle;
    }

    public List<ObsalioInteractiveAction> getInteractiveActions() {
        return interactiveActions;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /** Stand-in for a push's style: the carousel items, none when the push has no carousel. */
    public static class PushStyle {
        public List<ObsalioCarouselObject> getCarouselObjects() {
            return null;
        }
    }
}
