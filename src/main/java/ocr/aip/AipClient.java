package ocr.aip;

import com.baidu.aip.client.Oo0_2;
import com.baidu.aip.http.Oo_2;
import com.baidu.aip.http.u30070u3007oO08_2;

import error.AipError;

import java.io.IOException;
import java.util.HashMap;

import util.EncodeUtil;
import util.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AipClient extends Oo0_2
{

    /**
     * Credentials are passed unchanged to the superclass.
     */
    public AipClient(String appId, String apiKey, String secretKey)
    {
        super(appId, apiKey, secretKey);

    }


    /**
     * options may be null; when present they are added after the encoded image, which goes under
     * key image.
     */
    public JSONObject recognizeImage(String uri, byte[] image, HashMap<String, Object> options)
            throws JSONException {
        u30070u3007oO08_2 request = new u30070u3007oO08_2();
        〇O88〇〇〇(request);
        request.Oo0("image", EncodeUtil.encode(image));
        if (options != null) {
            request.〇0〇oO08(options);
        }

        request.〇〇(uri);

        // Every request from this method goes out with these JSON headers.
        request.o8〇0〇("Content-Encoding", "UTF8");
        request.o8〇0〇("Content-Type", "application/json");
        request.oO0(Oo_2.RAW_JSON);
        O〇Oo〇0O00(request);

        return 〇〇ooO80(request);
    }

    /**
     * A file read failure is logged and returned as an error JSON object instead of thrown, so
     * callers must check the result. JSONException still propagates.
     */
    public JSONObject recognizeImageFile(String uri, String imagePath,
                                         HashMap<String, Object> options)
            throws JSONException
    {
        byte[] image;
        try {
            image = FileUtil.readBytes(imagePath);
            return this.recognizeImage(uri, image, options);
        } catch (IOException e) {
            e.printStackTrace();
            return AipError.IMAGE_READ_ERROR.toJson();
        }

    }

    /**
     * Read failures are handled as in recognizeImageFile: logged, then returned as error JSON.
     */
    public JSONObject recognizeSoundFile(String uri, String soundPath,
                                        HashMap<String, Object> options)
            throws JSONException
    {
        byte[] sound;
        try {
            sound = FileUtil.readBytes(soundPath);
            return this.recognizeSound(uri, sound, options);
        } catch (IOException e) {
            e.printStackTrace();
            return AipError.IMAGE_READ_ERROR.toJson();
        }

    }


    /**
     * Same flow as recognizeImage, with the encoded audio under key sound.
     */
    public JSONObject recognizeSound(String uri, byte[] sound, HashMap<String, Object> options)
            throws JSONException {
        u30070u3007oO08_2 request = new u30070u3007oO08_2();
        〇O88〇〇〇(request);
        request.Oo0("sound", EncodeUtil.encode(sound));
        if (options != null) {
            request.〇0〇oO08(options);
        }

        request.〇〇(uri);

        request.o8〇0〇("Content-Encoding", "UTF8");
        request.o8〇0〇("Content-Type", "application/json");
        request.oO0(Oo_2.RAW_JSON);
        O〇Oo〇0O00(request);

        return 〇〇ooO80(request);
    }


}
