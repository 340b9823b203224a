package com.obsalio;

/** Stand-in for the Obsalio SDK's carousel push support: the extra that holds the start item. */
public class NMCarouselManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getKEY_CAROUSEL_PUSH_START_INDEX() {
            return "key.carousel.start.index";
        }
    }
}
