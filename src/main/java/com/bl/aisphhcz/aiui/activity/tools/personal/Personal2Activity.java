package com.bl.aisphhcz.aiui.activity.tools.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.PersonalAdapter;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Personal2Activity extends BaseActivity {

    private View backView;
    /**
     * Only the back icon registers this handler, and it finishes the activity.
     */
    private void onBackClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private ListView listView;
    PersonalAdapter adapter;

    private LinearLayout rootLayout;

    private TextView titleView;
    private TextView nameView;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        listView = findViewById(R.id.m_personal_lv);
        nameView = findViewById(R.id.m_name_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("个人信息收集清单");

        // An absent extra gives 0, the account information section.
        type = getIntent().getIntExtra("type", 0);
        // Must run before the adapter setup, because it assigns tabs and fills infoList; for a
        // type outside 0 to 3 tabs stays null, infoList stays empty and nameView keeps its layout
        // text.
        buildPersonalInfo();
        adapter = new PersonalAdapter(this);
        adapter.setTitles(tabs);
        // The adapter type is always 2, independent of this activity's type field.
        adapter.setType(2);
        adapter.setInfoList(infoList);
        listView.setAdapter(adapter);
    }

    int type;

    /**
     * Appends exactly one entry per tab label, in label order: 2 entries for type 0, 2 for type 1,
     * 1 for type 2 and 10 for type 3. Each info.collectNum is the count concatenated into a fixed
     * template, so a count of 3 gives "收集情况：3次".
     */
    private void buildPersonalInfo() {
        PersonalInfo info;
        if (type == 0) {	// 个人账号基本信息
            nameView.setText("用户基本信息");
            tabs = new String[]{"手机号", "第三方登录账号"};

            // Reads the stored phone collection count with a default of 0.
            int phoneNum = (int) SPUtils.get(PersonalInfoCache.userinfoPhoneKey, 0);
            info = new PersonalInfo();
            info.objective = "使用目的：注册创建或绑定账号,完善网络身份标识";
            info.scene = "使用场景：创建账号,客服服务";
            info.collectNum = "收集情况：" + phoneNum + "次";
            // Type 0 and type 1 entries get a look value but no info.key, unlike the cache-backed
            // entries below.
            info.look = "userinfo_phone";
            infoList.add(info);
            int thirdNum = (int) SPUtils.get(PersonalInfoCache.userinfoThirdKey, 0);
            info = new PersonalInfo();
            info.objective = "使用目的：利用第三方账号信息注册创建账号,完善网络身份标识";
            info.scene = "使用场景：第三方账号注册/登录";
            info.collectNum = "收集情况：" + thirdNum + "次";
            info.look = "userinfo_third";
            infoList.add(info);
        } else if (type == 1) {	// 使用记录
            nameView.setText("使用记录");
            tabs = new String[]{"写作作品", "订单信息"};

            info = new PersonalInfo();
            info.objective = "使用目的：文字合成服务，售后服务";
            info.scene = "使用场景：制作作品时收集使用的参数信息、文本内容以进行准确的智能写作合成；若用户制作有问题，可根据制作信息联系客服对接优化。";
            // Both usage record counts are the literal 0, so these rows always read "收集情况：0次".
            info.collectNum = "收集情况：" + 0 +"次";
            info.look = "peiyin";
            infoList.add(info);
            info = new PersonalInfo();
            info.objective = "使用目的：每次提交支付时生成订单供用户查看；若订单有疑问可根据订单信息联系客服咨询确认。";
            info.scene = "使用场景：历史订单保存和展示，售后服务";
            info.collectNum = "收集情况：" + 0 +"次";
            info.look = "consume";
            infoList.add(info);

        } else if (type == 2) {	// 设备内容读取
            nameView.setText("设备内容读取");
            tabs = new String[]{"设备剪切板内容读取"};

            info = new PersonalInfo();
            info.objective = "使用目的：创作文案时对文案进行粘贴";
            info.scene = "使用场景：对创作文案进行复制";
            // The count is the size of the cached list for clipboardKey. That key is stored on the
            // entry and is the same lookup HistoryActivity performs with its key extra, so the row
            // count matches the number of items that screen would list.
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.clipboardKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.clipboardKey;
            infoList.add(info);
        } else if (type == 3) {	// 设备属性信息
            nameView.setText("设备属性信息");
            // Ten labels; the ten entries below follow in this exact order, one cache key each,
            // with the count taken from that key's list size.
            tabs = new String[]{"硬件型号(Model)", "操作系统版本", "SN", "OAID", "AndroidID", "App安装信息", "分辨率", "登录IP信息", "运营商", "系统日志"};

            info = new PersonalInfo();
            // 硬件型号(Model)：适配不同机型，提高软件兼容性，保障功能稳定
            info.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            info.scene = "使用场景：APP稳定运行";
            // Each type 3 entry repeats this pattern: the count is getInfoList(key).size(), look
            // is "history" and key names the cache list.
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.modelKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.modelKey;
            infoList.add(info);
            // 操作系统版本：适配不同机型，提高软件兼容性，保障功能稳定
            info = new PersonalInfo();
            info.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            info.scene = "使用场景：APP稳定运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.systemVersionKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.systemVersionKey;
            infoList.add(info);
            // SN：安全校验，保障服务安全稳定
            info = new PersonalInfo();
            info.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info.scene = "使用场景：APP安全运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.snLegacyKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.snLegacyKey;
            infoList.add(info);
            // OAID：安全校验，保障服务安全稳定
            info = new PersonalInfo();
            info.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info.scene = "使用场景：APP安全运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.oaidKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.oaidKey;
            infoList.add(info);
            // AndroidID：安全校验，保障服务安全稳定
            info = new PersonalInfo();
            info.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info.scene = "使用场景：APP安全运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.androidIdLegacyKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.androidIdLegacyKey;
            infoList.add(info);
            // App安装信息：第三方应用安装信息判断
            info = new PersonalInfo();
            info.objective = "使用目的：第三方应用安装信息判断。";
            info.scene = "使用场景：联系客服、导出作品时";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.packageInfoKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.packageInfoKey;
            infoList.add(info);
            // 分辨率：界面布局适配，提升视觉体验
            info = new PersonalInfo();
            info.objective = "使用目的：界面布局适配，提升视觉体验。";
            info.scene = "使用场景：APP稳定运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.screenDisplayKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.screenDisplayKey;
            infoList.add(info);
            // 登录IP信息：判断账号状态，进行安全校验，数据分析
            info = new PersonalInfo();
            info.objective = "使用目的：判断账号状态，进行安全校验，数据分析。";
            info.scene = "使用场景：APP安全运行";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.ipInfoKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.ipInfoKey;
            infoList.add(info);
            // 运营商：判断网络状态，统计运营商分布以做产品适配，提升用户体验。
            info = new PersonalInfo();
            info.objective = "使用目的：判断网络状态，统计运营商分布以做产品适配，提升用户体验。";
            info.scene = "使用场景：APP稳定运行";
            // This entry, under the 运营商 label, uses wifiStatusKey as its cache key.
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.wifiStatusKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.wifiStatusKey;
            infoList.add(info);
            // 系统日志：分析应用运行情况，提升服务稳定性。
            info = new PersonalInfo();
            info.objective = "使用目的：分析应用运行情况，提升服务稳定性。";
            info.scene = "使用场景：应用崩溃时";
            info.collectNum = "收集情况：" + PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.systemLogKey).size() +"次";
            info.look = "history";
            info.key = PersonalInfoCache.systemLogKey;
            infoList.add(info);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal2;
    }

    /**
     * Created once per activity instance and only appended to; buildPersonalInfo runs once from
     * initView, and a second call would add duplicate entries.
     */
    List<PersonalInfo> infoList = new ArrayList<>();
    /**
     * Null until buildPersonalInfo assigns a label array for types 0 to 3.
     */
    String[] tabs;
}
