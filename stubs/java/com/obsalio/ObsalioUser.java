package com.obsalio;

/** Stand-in for the Obsalio SDK's user: holds the user id that Obsalio.updateUser reports. */
public class ObsalioUser {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
