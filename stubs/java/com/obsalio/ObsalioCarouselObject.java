package com.obsalio;

/** Stand-in for the Obsalio SDK's carousel item of a push. */
public class ObsalioCarouselObject {
}
