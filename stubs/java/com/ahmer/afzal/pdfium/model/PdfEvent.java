package com.ahmer.afzal.pdfium.model;

/**
 * Stand-in for the event type of the pdfium Android library (not served by the registry) that
 * PdfEventListener receives; the app reads none of its members.
 */
public class PdfEvent {
}
