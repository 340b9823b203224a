package net.gotev.uploadservice.logger;

/** Part of the stand-in for the upload library (see BinaryUploadRequest): the log levels. */
public enum LogLevel {
    DEBUG, INFO, ERROR, OFF
}
