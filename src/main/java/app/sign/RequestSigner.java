/*
 * Signs an API gateway Request through the SDK Client and repackages the result as a SignedRequest
 * that holds the final URL and a name-to-value map of the signed request's headers. sign uses the
 * fixed default algorithm name, while signWithAlgorithm passes any given name straight to
 * Client.sign. Any failure from signing or from building the URL propagates as an Exception.
 */
package app.sign;

import app.request.SignedRequest;

import com.cloud.apigateway.sdk.utils.Client;
import com.cloud.apigateway.sdk.utils.Request;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpRequestBase;

public class RequestSigner {
    private static final String SIGNING_ALGORITHM = "SDK-HMAC-SHA256";

    public RequestSigner() {
    }

    public static SignedRequest sign(Request request) throws Exception {
        return signWithAlgorithm(request, SIGNING_ALGORITHM);
    }

    public static SignedRequest signWithAlgorithm(Request request, String algorithm) throws Exception {
        SignedRequest signedRequest = new SignedRequest();
        HttpRequestBase signRequest = Client.sign(request, algorithm);
        Header[] headers = signRequest.getAllHeaders();
        HashMap signHeaders = new HashMap();

        for(int i = 0; i < headers.length; ++i) {
            Header header = headers[i];
            // Repeated header names collapse into one map entry, and the later header's value
            // replaces the earlier one.
            signHeaders.put(header.getName(), header.getValue());
        }

        signedRequest.setUrl(signRequest.getURI().toURL());
        signedRequest.setHeaders(signHeaders);
        return signedRequest;
    }
}
