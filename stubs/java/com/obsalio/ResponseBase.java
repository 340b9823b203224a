package com.obsalio;

/** Stand-in for the Obsalio SDK's response base. */
public class ResponseBase {
}
