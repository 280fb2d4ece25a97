/*
 * Sends image or sound bytes to a caller-chosen Baidu AIP endpoint as a Base64 JSON field and
 * returns the service's JSON reply. Each byte-array method runs the same sequence: preOperation,
 * body fields, URI, JSON headers and raw-JSON format, postOperation, and then requestServer. The
 * file-path methods read the file and delegate to the byte-array methods. A read failure becomes
 * an error JSON result instead of an exception, so callers must inspect the returned object.
 */
package ocr.aip;

import com.baidu.aip.client.BaseClient;
import com.baidu.aip.http.EBodyFormat;
import com.baidu.aip.http.AipRequest;

import com.baidu.aip.error.AipError;

import java.io.IOException;
import java.util.HashMap;

import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class AipClient extends BaseClient
{

    public AipClient(String appId, String apiKey, String secretKey)
    {
        super(appId, apiKey, secretKey);

    }


    public JSONObject recognizeImage(String uri, byte[] image, HashMap<String, Object> options)
            throws JSONException {
        AipRequest request = new AipRequest();
        preOperation(request);
        request.addBody("image", Base64Util.encode(image));
        // With null options the encoded media is the only field this method adds to the body.
        if (options != null) {
            request.addBody(options);
        }

        request.setUri(uri);

        request.addHeader("Content-Encoding", "UTF8");
        request.addHeader("Content-Type", "application/json");
        // RAW_JSON sends the body fields as one JSON document, matching the Content-Type header
        // set above.
        request.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(request);

        return requestServer(request);
    }

    public JSONObject recognizeImageFile(String uri, String imagePath,
                                         HashMap<String, Object> options)
            throws JSONException
    {
        byte[] image;
        try {
            image = Util.readFileByBytes(imagePath);
            return this.recognizeImage(uri, image, options);
        } catch (IOException e) {
            e.printStackTrace();
            // No exception reaches the caller for unreadable files; an error JSON result is
            // returned in place of a service response.
            return AipError.IMAGE_READ_ERROR.toJsonResult();
        }

    }

    public JSONObject recognizeSoundFile(String uri, String soundPath,
                                        HashMap<String, Object> options)
            throws JSONException
    {
        byte[] sound;
        try {
            sound = Util.readFileByBytes(soundPath);
            return this.recognizeSound(uri, sound, options);
        } catch (IOException e) {
            e.printStackTrace();
            // The sound path reports the same image-read error code that the image path uses.
            return AipError.IMAGE_READ_ERROR.toJsonResult();
        }

    }


    /**
     * Same request sequence as recognizeImage, except that the encoded bytes go under the sound
     * key.
     */
    public JSONObject recognizeSound(String uri, byte[] sound, HashMap<String, Object> options)
            throws JSONException {
        AipRequest request = new AipRequest();
        preOperation(request);
        request.addBody("sound", Base64Util.encode(sound));
        if (options != null) {
            request.addBody(options);
        }

        request.setUri(uri);

        request.addHeader("Content-Encoding", "UTF8");
        request.addHeader("Content-Type", "application/json");
        request.setBodyFormat(EBodyFormat.RAW_JSON);
        postOperation(request);

        return requestServer(request);
    }


}
