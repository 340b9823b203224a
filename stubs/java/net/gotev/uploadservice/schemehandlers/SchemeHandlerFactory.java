package net.gotev.uploadservice.schemehandlers;

/**
 * Part of the stand-in for the upload library (see net.gotev.uploadservice.BinaryUploadRequest): picks
 * the handler for a path. Plain paths and file: URIs are read by FileUriSchemeHandler, content: URIs by
 * ContentResolverSchemeHandler; b tells whether a path is one of them, a makes its handler.
 */
public final class SchemeHandlerFactory {
    private static final SchemeHandlerFactory INSTANCE = new SchemeHandlerFactory();

    public boolean b(String path) {
        return path.startsWith("/") || path.startsWith("file:") || path.startsWith("content:");
    }

    public SchemeHandler a(String path) {
        if (!b(path)) {
            throw new UnsupportedOperationException("Unsupported scheme: " + path);
        }
        SchemeHandler handler = path.startsWith("content:") ? new ContentResolverSchemeHandler() : new FileUriSchemeHandler();
        handler.c(path);
        return handler;
    }

    public static final class Companion {
        public static SchemeHandlerFactory a() {
            return INSTANCE;
        }
    }
}
