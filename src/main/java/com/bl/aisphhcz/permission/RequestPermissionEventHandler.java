/*
 * Handles permission-request events raised through the unicorn event API. onEvent turns the
 * event's scene type into a list of permissions plus explanation texts. It checks those
 * permissions with PermissionUtils, then either hands both lists to Utils.goPermission or reports
 * success through the event callback. A finishing Activity stops processing early. A label map
 * with joinLabels can build one combined display name for a set of permissions.
 */
package com.bl.aisphhcz.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RequestPermissionEventHandler implements UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Used only for the toast in the scene-10 branch; permission checks and navigation use the
     * context passed to each call.
     */
    private Context appContext;
    /**
     * Maps permission names to display labels for joinLabels. Several permissions share a label,
     * such as both storage permissions and the three media permissions.
     */
    private Map<String, String> labels = new HashMap<>();

    public RequestPermissionEventHandler(Context context) {
        this.appContext = context;

        labels.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        labels.put(Manifest.permission.CAMERA, "相机");
        labels.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        labels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        labels.put(Manifest.permission.READ_MEDIA_AUDIO, "多媒体文件");
        labels.put(Manifest.permission.READ_MEDIA_IMAGES, "多媒体文件");
        labels.put(Manifest.permission.READ_MEDIA_VIDEO, "多媒体文件");
        labels.put(Manifest.permission.POST_NOTIFICATIONS, "通知栏权限");
    }

    /**
     * Always returns true, whatever the entry.
     */
    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry entry) {
        // 内部权限申请，被拒的回调
        return true;
    }

    @Override
    public void onEvent(RequestPermissionEventEntry entry, Context context, EventCallback<RequestPermissionEventEntry> callback) {
        // Only one level of wrapping is unwrapped, so a wrapper whose base is another wrapper
        // around an Activity is not checked. Returning early leaves the callback uncalled.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            if (((Activity) ((ContextWrapper) context).getBaseContext()).isFinishing()) {
                return;
            }
        }
        int scenesType = entry.getScenesType();
        ArrayList<String> requestPermissions;
        ArrayList<String> requestPermissionTexts;
        // Scene 10 only shows a toast. Neither goPermission nor the callback runs, so the event
        // gets no success report.
        if (scenesType == 10) {
            // 适配Android13,通知栏权限,需要专门申请
            Toast.makeText(appContext,"适配Android13,没有通知栏权限,需要给通知栏权限",Toast.LENGTH_SHORT).show();

        }else {
            // Scenes 2 to 6 all request WRITE_EXTERNAL_STORAGE and differ only in the explanation
            // text. The two lists are built in parallel, with one text per permission in scene 1.
            switch (scenesType) {
                case 1:// 麦克风和相机
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.RECORD_AUDIO);
                    requestPermissions.add(Manifest.permission.CAMERA);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("录音权限用于使用拍摄视频时记录声音");
                    requestPermissionTexts.add("相机权限用于使用拍摄视频时打开摄像头，拍摄视频");
                    break;
                case 2://读写权限
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("读写权限用于获取图片及存储临时照片等");
                    break;
                case 3://读写权限
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("读写权限用于获取本地视频及存储临时视频等");
                    break;
                case 4://读写权限
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("读写权限用于获取本地视频及存储临时视频等");
                    break;
                case 5://读写权限
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("读写权限用于获取本地图片,音视频等");
                    break;
                case 6://读写权限
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("读写权限用于获取图片及存储临时照片等");
                    break;
                case 7://相机
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.CAMERA);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("相机权限用于使用手机摄像头进行拍照，以便上传图片给客服");
                    break;
                case 8:// 麦克风
                    requestPermissions = new ArrayList<>();
                    requestPermissions.add(Manifest.permission.RECORD_AUDIO);
                    requestPermissionTexts = new ArrayList<>();
                    requestPermissionTexts.add("录音权限用于使用麦克风记录声音,发送语音给客服");
                    break;

                // Unknown scene types produce empty lists, which the single-permission branch
                // below treats as success.
                default:
                    requestPermissions = new ArrayList<>();
                    requestPermissionTexts = new ArrayList<>();
                    break;
            }
            // Multiple permissions are copied into an array for the array form of checkPermission;
            // goPermission still receives the original lists. Example: scene 1 builds
            // [RECORD_AUDIO, CAMERA], size 2, so both are checked together, and goPermission runs
            // unless checkPermission reports true.
            if (requestPermissions.size() > 1) {
                String[] listPermissions = new String[requestPermissions.size()];
                for (int i = 0; i < requestPermissions.size(); i++) {
                    listPermissions[i] = requestPermissions.get(i);
                }
                if (!PermissionUtils.checkPermission(context, listPermissions)) {
                    Utils.goPermission(context, requestPermissionTexts, requestPermissions);
                } else {
                    callback.onProcessEventSuccess(entry);
                }
            } else {
                // The isEmpty test guards get(0): with an empty list the condition is false, and
                // the event succeeds without any check.
                if (!requestPermissions.isEmpty() && !PermissionUtils.checkPermission(context, requestPermissions.get(0))) {
                    Utils.goPermission(context, requestPermissionTexts, requestPermissions);
                } else {
                    callback.onProcessEventSuccess(entry);
                }
            }
        }

    }

    /**
     * Returns an empty string for null or empty input, or when no element has a non-empty label. A
     * HashSet removes repeated labels but gives no fixed order. Example: [RECORD_AUDIO,
     * READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives the labels 麦克风 and 存储 once each, joined
     * as either 麦克风、存储 or 存储、麦克风.
     */
    private String joinLabels(List<String> value) {
        if (value == null || value.size() == 0) {
            return "";
        }
        HashSet<String> valueText = new HashSet<>();
        for (int i = 0; i < value.size(); i++) {
            if (!TextUtils.isEmpty(labels.get(value.get(i)))) {
                valueText.add(labels.get(value.get(i)));
            }
        }
        if (valueText.isEmpty()) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        for (String s : valueText) {
            buffer.append(s);
            buffer.append("、");
        }
        if (buffer.length() > 0) {
            // Every label is followed by the one-character separator, so deleting the last
            // character removes just the trailing separator.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }
}
