package com.obsalio;

/** Stand-in for the Obsalio SDK's sender: an event goes the way of Obsalio.sendEvent. */
public class RequestSender {
    public void send(ObsalioEvent event) {
        Obsalio.sendEvent(event);
    }
}
