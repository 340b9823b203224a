/*
 * Builds a RemoteUrl from two strings, failing with MalformedURLException.
 */
package unnamed;

import java.net.MalformedURLException;

public interface UrlFactory {
    RemoteUrl createUrl(String str, String str2) throws MalformedURLException;
}
