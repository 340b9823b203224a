/*
 * Abstracts one HTTP request. A ConnectionFactory opens a connection for a URL, and the caller
 * sets the method and request headers. execute then returns an HttpResponse carrying the status
 * code, message, headers and body stream, and release frees the connection.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.Map;

public interface HttpConnection {

    public interface ConnectionFactory {
        HttpConnection open(String url) throws IOException;
    }

    public interface HttpResponse {
        InputStream getBody() throws IOException;

        String getHeader(String name);

        Map getHeaders();

        int getResponseCode() throws IOException;

        String getResponseMessage();
    }

    HttpResponse execute() throws IOException;

    Map getRequestHeaders();

    void release();

    boolean setMethod(String method) throws ProtocolException;

    void setRequestProperty(String key, String value);
}
