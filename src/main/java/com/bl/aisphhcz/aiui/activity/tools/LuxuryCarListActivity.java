/*
 * Shows templates in tabs, one tab per category fetched from the server. initView binds the views,
 * sets the status bar and calls loadClassifies, which creates the adapters and navigator and then
 * sends request "1058" for page 1 with 15 items. On code 200 it builds one LuxuryCarFragment per
 * category from its type code, takes the tab titles from the type names and wires the ViewPager to
 * the MagicIndicator. Other codes show the server message, and a failed request leaves the screen
 * empty.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.IndicatorTitleAdapter;
import com.bl.aisphhcz.ui.fragment.LuxuryCarFragment;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.LuxuryCarClassify;
import com.bl.aisphhcz.network.bean.LuxuryCarClassifyList;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.MyCommonNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class LuxuryCarListActivity extends BaseActivity {

    private ViewGroup rootLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    private FragmentTabAdapter pagerAdapter = null;
    private MyCommonNavigator navigator = null;
    private IndicatorTitleAdapter navigatorAdapter = null;

    private View backButton;

    private void handleClick(final View view){
        final int id = view.getId();
        if(id == R.id.m_back_iv){
            finish();
        }
    }

    /**
     * The adapters are created before the request so the response callback can fill them; only the
     * first page of up to 15 categories is requested.
     */
    private void loadClassifies(){
        navigatorAdapter = new IndicatorTitleAdapter();
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        navigator = new MyCommonNavigator(this);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 15);
        final String requestData = GsonUtils.beanToJson(params);
        HttpClient.requestChatDisposable(this, "1058", requestData, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                final Gson gson = GsonUtils.buildGson();
                // The TypeToken keeps the generic wrapper type so Gson can build the
                // LuxuryCarClassifyList inside it.
                BaseNetBean<LuxuryCarClassifyList> netBean = gson.fromJson(result, new TypeToken<BaseNetBean<LuxuryCarClassifyList>>(){}.getType());
                if(netBean.getCode() == 200){
                    List<String> indicatorTitleList = new ArrayList<>();
                    //添加fragment
                    ArrayList<Fragment> fragmentList = new ArrayList<>();
                    // Fragments and titles are added in the same loop, so tab i always matches
                    // page i.
                    final List<LuxuryCarClassify> classifyList = netBean.getData().getRecord();
                    final int dataCount = classifyList.size();
                    for(int i = 0; i < dataCount; ++i){
                        LuxuryCarClassify classify = classifyList.get(i);
                        fragmentList.add(LuxuryCarFragment.newInstance(classify.getTypeCode()));
                        indicatorTitleList.add(classify.getTypeName());
                    }
                    //添加fragment
                    pagerAdapter.setFragments(fragmentList);
                    viewPager.setAdapter(pagerAdapter);
                    //保留全部页面
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                    viewPager.setCurrentItem(0);
                    //标题导航
                    navigatorAdapter.setViewPager(viewPager);
                    navigatorAdapter.addTitleList(indicatorTitleList);
                    navigator.setAdapter(navigatorAdapter);
                    magicIndicator.setNavigator(navigator);
                    // Selects the first tab so the indicator matches page 0 before the pager is
                    // bound.
                    magicIndicator.onPageSelected(0);//先选中第一个
                    navigator.setSkimOver(true);
                    // Forwards the pager's scroll and selection events to the indicator so the two
                    // stay in step.
                    ViewPagerHelper.bind(magicIndicator, viewPager);
                }else{
                    showToast(netBean.getMessage());
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    private void bindViews(){
        rootLayout = findViewById(R.id.m_root_ll);
        magicIndicator = findViewById(R.id.luxury_car_classify);
        viewPager = findViewById(R.id.luxury_car_pager);

        backButton = findViewById(R.id.m_back_iv);
        backButton.setOnClickListener(this::onBackButtonClick);
    }

    private void onBackButtonClick(final View view){
        handleClick(view);
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        loadClassifies();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car_list;
    }
}
