package net.gotev.uploadservice.network;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Part of the stand-in for the upload library (see BinaryUploadRequest): what the upload requests are
 * sent through.
 */
public interface HttpStack {
    Call newCall(Request request);
}
