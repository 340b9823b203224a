/*
 * Dispatches a notification Intent by its action. For a push it parses the extras into a push
 * object, passes it to the PushManager, then notifies the app's NMPushActionCallbacks when that
 * static field is set. Carousel-open, open, button-click and register actions are handled, and any
 * other action is only logged. The class is a singleton reached through INSTANCE, and its manager
 * and logger are fetched from NMSDKModule when the class loads.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obsalio.callbacks.NMPushActionCallbacks;

import java.util.List;

import unnamed.Intrinsics;

/**
 * The {@code NMPushActionUtil} is an object, which represents the utility functions of the push actions.
 * It executes the push according to the intent action.
 */
public final class NMPushActionUtil {

    private NMPushActionUtil() {

    }

    public static final NMPushActionUtil INSTANCE = new NMPushActionUtil();

    private static final PushManager pushManager = NMSDKModule.getPushManager();

    private static final ObsalioLogger logger = NMSDKModule.getLogger();

    public final void executePush(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        logger.i("Push message will be prepared for execution!");
        // Read once per call. A null value skips the callbacks, but the PushManager still handles
        // the push.
        NMPushActionCallbacks pushActionCallbacks = Obsalio.nmPushActionCallbacks;

        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        // Without extras nothing can be parsed, so the call logs the action and stops.
        if (extras == null) {
            logger.e(Intrinsics.stringPlus("Push couldn't be executed because of the empty bundle - OnReceive!! :: ", action));
            return;
        }
        // Bundle.getInt returns 0 when the key is absent.
        int intentId = extras.getInt("key.notification.id");

        if (Intrinsics.areEqual(action, "com.obsalio.push.intent.carousel.OPEN")) {
            ObsalioPushObject pushObject = PushObjectParser.fromBundle(extras);
            // Index of the tapped carousel item. It goes to the manager and also picks the item
            // passed to onCarouselObjectSelected.
            int carouselStartIndex = extras.getInt(NMCarouselManager.Companion.getKEY_CAROUSEL_PUSH_START_INDEX());
            pushManager.handleCarouselOpen(context, pushObject, intentId, carouselStartIndex);
            // onPushOpen fires before the carousel check, so the app learns of the open even when
            // the push has no carousel items.
            if (pushActionCallbacks != null) {
                pushActionCallbacks.onPushOpen(context, extras, pushObject);
            }
            List<ObsalioCarouselObject> carouselObjectList = pushObject.getPushStyle().getCarouselObjects();
            if (carouselObjectList == null) {
                return;
            }
            if (pushActionCallbacks != null) {
                pushActionCallbacks.onCarouselObjectSelected(context, extras, pushObject, carouselStartIndex, carouselObjectList.get(carouselStartIndex));
            }
        } else if (Intrinsics.areEqual(action, "com.obsalio.push.intent.OPEN")) {
            ObsalioPushObject pushObject = PushObjectParser.fromBundle(extras);
            pushManager.handleOpen(context, pushObject);
            if (pushActionCallbacks != null) {
                pushActionCallbacks.onPushOpen(context, extras, pushObject);
            }
        } else if (Intrinsics.areEqual(action, "com.obsalio.push.intent.BUTTON")) {

            ObsalioPushObject pushObject = PushObjectParser.fromBundle(extras);
            ObsalioInteractiveAction interactiveAction = null;
            if (pushObject != null) {
                // The clicked button index selects the interactive action. Its custom JSON and id
                // are copied onto the push object, so the manager and the callback see the
                // button's data.
                int clickedButtonIndex = extras.getInt("key.clicked.button.index");
                interactiveAction = (ObsalioInteractiveAction) pushObject.getInteractiveActions().get(clickedButtonIndex);
                pushObject.setCustomJson(interactiveAction.getCustomJson());
                pushObject.setActionId(interactiveAction.getId());
            }
            // Reached even when parsing returned null; the push object and the action are then
            // both null.
            pushManager.handleButtonClick(context, pushObject, interactiveAction, intentId);

            if (pushActionCallbacks != null) {
                pushActionCallbacks.onPushButtonClicked(context, extras, pushObject);
            }
        } else if (Intrinsics.areEqual(action, "com.obsalio.push.intent.REGISTER")) {
            if (pushActionCallbacks != null) {
                // Register only passes the sender id and token to the callback and does not go
                // through the PushManager.
                pushActionCallbacks.onPushRegister(context, extras.getString("key.sender.id"), extras.getString("key.token"));
            }
        } else {
            logger.d("Unknown action has been received!");
        }
    }
}
