// Stand-in for RxHttp (not served): how the response cache set with RxHttpPlugins.setCache is used.
package rxhttp.wrapper.cache;

public enum CacheMode {
    /**
     * Ask the network; only when that fails, answer with the last cached response.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
