/*
 * New Year topic hub: it sets the title bar and wires seven image tiles to handlers that each open
 * a feature screen and log a UmengUtil event under "新年专题". The blessing, review and summary tiles
 * go through openTopicVideo, which opens video generation and logs only from a Utils.userTools
 * success callback. The other tiles open right away. The wallpaper and poster tiles both send
 * "key" 2 to AIDrawSoleActivity with style samples parsed from embedded JSON; only the wallpaper
 * tile also sends resolution options.
 */
package com.bl.aisphhcz.aiui.activity.year;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bl.aisphhcz.aiui.activity.AIDrawSoleActivity;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;

import app.binding.ActivityYearEndTopicBinding;

/**
 * 年终专题
 */
public class YearEndTopicActivity extends BaseVBActivity<ActivityYearEndTopicBinding> {

    @Override
    protected void initView() {
        // The title bar is set up on the included layout's root before its text is set.
        setupTitleBar(getBinding().includeTitle.rootLl);
        getBinding().includeTitle.titleTv.setText("新年专题");

        //新年祝福
        getBinding().yearEndXnzfIv.setOnClickListener(this::onNewYearBlessingClick);

        //年度回顾
        getBinding().yearEndNdhgIv.setOnClickListener(this::onYearReviewClick);

        //新年总结
        getBinding().yearEndXnzjIv.setOnClickListener(this::onNewYearSummaryClick);

        //创意头像
        getBinding().yearEndCytxIv.setOnClickListener(this::onCreativeAvatarClick);

        //祝福海报
        getBinding().yearEndZfhbIv.setOnClickListener(this::onPosterClick);

        //视频脚本
        getBinding().yearEndSpjbIv.setOnClickListener(this::onVideoScriptClick);

        //新年壁纸
        getBinding().yearEndXnbz.setOnClickListener(this::onWallpaperClick);
    }

    //新年壁纸
    private void onWallpaperClick(View v) {
        Intent intent = new Intent(YearEndTopicActivity.this, AIDrawSoleActivity.class);
        // Same title key and "key" value 2 as the poster tile; only the title and extras differ.
        intent.putExtra("KEY_TITLE", "新年壁纸");
        intent.putExtra("key", 2);
        String json = "[{\"desc\":\"金色福字, 红色灯笼群, 飘扬的红绸, 绽放的梅花, 祥云缭绕, 盘旋的金龙, 喜庆烟花, 古典宫灯, 满月当空\",\"name\":\"金福迎春\"},{\"desc\":\"艺术海报设计，剪纸画，剪贴画，一条Q版的小蛇，IP设计，特写高清；海报画面左侧写草书字体”蛇年大吉“，海报画面右下角竖着用很小的字体写”迎新春 启新篇“，最下方写”2025“；版式高级，精准构图，大气，高级，特别，红白配色，留白艺术，对比，文字清晰，极简主义，充满创意的版式，中式审美，极致构图。\",\"name\":\"蛇年大吉\"},{\"desc\":\"水墨梅花枝头, 飞鸟掠过, 远山朦胧, 松针摇曳, 中国结装饰, 山水意境, 题字祝福\",\"name\":\"水墨新春\"}]";
        // Three samples are parsed, each a name plus a desc prompt, in the JSON's order.
        List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans = GsonUtils.jsonToList(json, AICopyWritingStyleScaleExample.TextSamplesBean.class);

        // Two options: id 8 is 576 wide by 1024 high (phone, portrait) and id 2 is 1024 by 576
        // (computer, landscape). Both start unselected.
        String resolutionJson = "[{\"id\":\"8\",\"pixelH\":\"1024\",\"pixelW\":\"576\",\"resolution\":\"手机壁纸\",\"selected\":false,\"url\":\"ic_mobile_phone_wallpaper\"},{\"id\":\"2\",\"pixelH\":\"576\",\"pixelW\":\"1024\",\"resolution\":\"电脑壁纸\",\"selected\":false,\"url\":\"ic_computer_wallpaper\"}]";
        List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsBeans = GsonUtils.jsonToList(resolutionJson, AICopyWritingStyleScaleExample.ResolutionsBean.class);
        // 风格示例
        intent.putParcelableArrayListExtra(
                "key3",
                (ArrayList<? extends Parcelable>) textSamplesBeans);

        // 可选分辨率
        intent.putParcelableArrayListExtra(
                "key4",
                (ArrayList<? extends Parcelable>) resolutionsBeans);
        startActivity(intent);
        // Logged right after launch, with no login check, unlike the video tiles.
        UmengUtil.exportEvent("新年专题", "新年壁纸");
    }

    //视频脚本
    private void onVideoScriptClick(View v) {
        // Opens the script screen with no extras.
        Intent intent = new Intent(this, YearEndVideoScriptActivity.class);
        startActivity(intent);
        UmengUtil.exportEvent("新年专题", "视频脚本");
    }

    //年度回顾
    private void onYearReviewClick(View v) {
        // The content id is passed on as a string under "key2"; the title doubles as the "key"
        // extra and the event label.
        openTopicVideo("年度回顾", "11394");
    }

    //新年总结
    private void onNewYearSummaryClick(View v) {
        openTopicVideo("新年总结", "11395");
    }

    //新年祝福
    private void onNewYearBlessingClick(View v) {
        openTopicVideo("新年祝福", "11393");
    }

    // 通过 Utils.userTools 检查后打开视频生成页
    private void openTopicVideo(String title, String contentId) {
        // Launch and logging happen only in onLoginSuccess, so if the callback never fires,
        // nothing opens and no event is logged.
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                Intent intent = new Intent(YearEndTopicActivity.this, YearEndVideoGenerationActivity.class);
                intent.putExtra("key", title);
                intent.putExtra("key2", contentId);
                startActivity(intent);
                // The event label is the tile title, so each of the three video tiles logs
                // separately.
                UmengUtil.exportEvent("新年专题", title);
            }
        });
    }

    //祝福海报
    private void onPosterClick(View v) {
        Intent intent = new Intent(YearEndTopicActivity.this, AIDrawSoleActivity.class);
        intent.putExtra("KEY_TITLE", "祝福海报");
        intent.putExtra("key", 2);
        // Three poster samples; no resolution list is sent, so "key4" is absent for this tile.
        String json = "[{\"desc\":\"立体3D风格，超可爱的风格，盲盒，春节气氛，小女孩举着饼干质感的的文字“新春快乐”\",\"name\":\"新春快乐\"},{\"desc\":\"一幅以北京故宫为背景的大雪节气海报。画面展现了故宫在冬季的壮丽景象，金色的屋檐上覆盖着厚厚的白雪，天空飘着片片雪花，体现出冬季的宁静与恢宏。背景以冷蓝色和白色为主，突出冬天的清冷氛围。画面顶部用中国传统书法风格写着“元旦快乐”两个字，字的正下方标注日期“2025/1/1”，字体古朴而典雅，采用简洁清晰的字体。与整体设计和谐统一。除此之外不要再出现其他任何字符。\",\"name\":\"元旦快乐\"},{\"desc\":\"创建一个3D卡通风格的传统财神爷形象，面带微笑，穿着传统红色绣金纹样的长袍。财神爷手持金元宝碗，碗内装满闪亮的金元宝。头戴华丽的官帽，帽子上有'财'字装饰和红色装饰球。背景为喜庆的大红色，点缀金色光斑和光晕效果，写着“恭喜发财”。整体画面要突出喜庆、富贵、吉祥的节日氛围。画面上方可以添加金色毛笔字'财神护体'。要求画面细节精致，色彩鲜艳明亮，特别是红色和金色的对比要突出。\",\"name\":\"恭喜发财\"}]";
        List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans = GsonUtils.jsonToList(json, AICopyWritingStyleScaleExample.TextSamplesBean.class);
        // 风格示例
        intent.putParcelableArrayListExtra(
                "key3",
                (ArrayList<? extends Parcelable>) textSamplesBeans);
        startActivity(intent);
        UmengUtil.exportEvent("新年专题", "祝福海报");
    }

    //创意头像
    private void onCreativeAvatarClick(View v) {
        // Starts with no extras and no login check, then logs right away.
        startActivity(new Intent(this, CreativeAvatarActivity.class));
        UmengUtil.exportEvent("新年专题", "创意头像");
    }
}
