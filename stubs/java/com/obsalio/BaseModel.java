package com.obsalio;

/** Stand-in for the Obsalio SDK's model base. */
public class BaseModel {
}
