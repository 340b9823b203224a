package com.obsalio.data;

/** Stand-in for the Obsalio SDK's coupon. */
public class NMCouponDetail {
}
