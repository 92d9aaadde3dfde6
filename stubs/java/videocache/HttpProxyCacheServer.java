/*
 * Stand-in for the app's local video caching proxy (no served package provides it): it caches
 * nothing and hands back the URL it is given, so the player streams from the server directly.
 */
package videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
