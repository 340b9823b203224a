package com.obsalio;

/** Stand-in for the Obsalio SDK's answer to an e-mail opt-in request. */
public class ResponseCategoryOptInList extends ResponseBase {
}
