/*
 * Hosts a ChatFragment under a root layout that ImmersionBar uses as the title bar. The fragment
 * is built from the TITLE, KEY and TEXT extras of the launching intent, or reused when the
 * FragmentManager already holds one under the ChatFragment tag. Picker results with request code
 * 66 pass the first selected path on to CropActivity.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.fragment.ChatFragment;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {


    private ChatFragment chatFragment;
    private LinearLayout rootLayout; // 根布局引用



    ArrayList<Media> selectedMedia;
    String selectedImagePath;

    private void initRootLayout() {
        rootLayout = findViewById(R.id.m_root_ll); // 获取根布局容器

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Must run before ImmersionBar is set up, so titleBar receives the looked-up root view
        // rather than null.
        initRootLayout();
        // 状态栏设置
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // 获取 Intent 和额外数据
        Intent intent = getIntent();
        final String title = intent.getStringExtra("TITLE");
        final String key = intent.getStringExtra("KEY");
        final ToolsBean text = intent.getParcelableExtra("TEXT");

        setupBackButton();
        setTitleText(title);

        // 获取 FragmentManager 并查找或创建 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored by the FragmentManager is found by its tag and reused. The title,
        // key and text extras only reach a newly created fragment.
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("ChatFragment");

        if (chatFragment == null) {
            // 如果 ChatFragment 不存在，则创建一个新的实例
            chatFragment = ChatFragment.newInstance(title, key, text);
        }

        // 使用事务将 Fragment 放入容器中
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing with the same tag keeps the lookup above working when initView runs again.
        transaction.replace(R.id.content_fl, chatFragment, "ChatFragment");
        transaction.commit();
    }


    //处理返回数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Unlike the camera screen, this activity stays open after starting CropActivity. An empty
        // selection does nothing.
        if (requestCode== 66){
            if (intent!=null){
                selectedMedia = intent.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size()>0){
                    selectedImagePath = selectedMedia.get(0).path;
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(this, CropActivity.class);
                    cropIntent.putExtra("imagePath", selectedImagePath);
                    startActivity(cropIntent);


                }
            }else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }
}
