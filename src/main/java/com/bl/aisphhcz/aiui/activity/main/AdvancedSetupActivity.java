/*
 * Settings screen where the user picks an article type and sub-type, reader and style options and
 * a modification range, then hands the choice back to the caller. The options arrive as the intent
 * extras styLe, reader, articleType and key_index. They are spread over five horizontal lists,
 * each driven by its adapter's selection state, and picking an article type refills the sub-type
 * list. OK returns a three-string list under key and the range index under key_index with
 * RESULT_OK; back and cancel finish without setting a result.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ArticleTypeAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DoubleTextSelectAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ExtraTextAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextSelectAdapter;
import com.bl.aisphhcz.network.bean.ArticleTypeBean;
import com.bl.aisphhcz.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSetupActivity extends BaseActivity {

    private RecyclerView articleTypeRv, subTypeRv, readerRv, styleRv, rangeRv;
    /**
     * Only subTypeList is created here; initView fills styleList and readerList from the intent.
     */
    private ArrayList<String> styleList, readerList, subTypeList = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypes;
    DoubleTextSelectAdapter readerAdapter, styleAdapter;
    private View backView, cancelView, okView;
    ExtraTextAdapter rangeAdapter;
    TextSelectAdapter subTypeAdapter;
    ArticleTypeAdapter articleTypeAdapter;
    /**
     * Row lists for the two-column adapters; each row holds one option and may carry a second one
     * in mTextBean.
     */
    private List<TextBean> readerItems = new ArrayList<>();
    private List<TextBean> styleItems = new ArrayList<>();


    private void bindViews() {
        articleTypeRv = this.findViewById(R.id.article_type_rv);
        subTypeRv = this.findViewById(R.id.article_type_rv2);
        readerRv = this.findViewById(R.id.reader_rv);
        styleRv = this.findViewById(R.id.style_rv);
        rangeRv = this.findViewById(R.id.modification_range_rv);
        backView = this.findViewById(R.id.m_back_iv);
        cancelView = this.findViewById(R.id.cancel_tv);
        okView = this.findViewById(R.id.ok_tv);
        backView.setOnClickListener(view -> onBackClick(view));
        cancelView.setOnClickListener(view -> onCancelClick(view));
        okView.setOnClickListener(view -> onOkClick(view));
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onCancelClick(View view) {
        handleClick(view);
    }

    private void onOkClick(View view) {
        handleClick(view);
    }


    private void handleClick(View view) {
        if (view.getId() == R.id.m_back_iv || view.getId() == R.id.cancel_tv) {
            finish();
        } else if (view.getId() == R.id.ok_tv) {
            ArrayList<String> selections = new ArrayList<>();

            // The order of the three strings is fixed (sub-type, then reader titles, then style
            // titles), so the caller reads them by position.
            selections.add(subTypeAdapter.getSelectedItem());

            selections.add(readerAdapter.getSelectedTitles());

            selections.add(styleAdapter.getSelectedTitles());

            Intent intent = new Intent();
            intent.putStringArrayListExtra("key", selections);
            // The range index is 0, 1 or 2, matching the items from createRangeItems.
            intent.putExtra("key_index", rangeAdapter.getSelectedIndex());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_setup;
    }

    /**
     * Pairs consecutive options into rows: an even index starts a row, and the next odd index
     * becomes that row's mTextBean. For [a, b, c] this gives two rows: a with b, and c alone. The
     * third argument is true only for index 0, when no row exists yet. Rows are appended to
     * styleItems, so each call adds to what is already there.
     */
    private List<TextBean> buildStyleItems() {
        for (int i = 0; i < styleList.size(); i++) {
            TextBean temp = new TextBean(styleList.get(i), i, styleItems.isEmpty());
            if (i % 2 == 0) {
                styleItems.add(temp);
            } else {
                styleItems.get(styleItems.size() - 1).mTextBean = temp;
            }
        }
        return styleItems;
    }

    /**
     * Same pairing as buildStyleItems, applied to readerList and collected in readerItems.
     */
    private List<TextBean> buildReaderItems() {
        for (int i = 0; i < readerList.size(); i++) {
            TextBean temp = new TextBean(readerList.get(i), i, readerItems.isEmpty());
            if (i % 2 == 0) {
                readerItems.add(temp);
            } else {
                readerItems.get(readerItems.size() - 1).mTextBean = temp;
            }
        }
        return readerItems;
    }

    /**
     * Three fixed range options with indices 0 to 2, each with a label and two icon resources.
     */
    private List<TextBean> createRangeItems() {
        List<TextBean> textBeans = new ArrayList<>();
        textBeans.add(new TextBean(0, "润色", R.mipmap.ic_extra_un_1, R.mipmap.ic_extra_1));
        textBeans.add(new TextBean(1, "改写", R.mipmap.ic_extra_un_2, R.mipmap.ic_extra_2));
        textBeans.add(new TextBean(2, "创意", R.mipmap.ic_extra_un_3, R.mipmap.ic_extra_3));
        return textBeans;
    }


    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(findViewById(R.id.m_root_ll));
        setTitleText("高级设置");
        Intent intent = getIntent();
        styleList = intent.getStringArrayListExtra("styLe");
        readerList = intent.getStringArrayListExtra("reader");
        articleTypes = intent.getParcelableArrayListExtra("articleType");
        // The range defaults to index 1 when the caller passes none.
        int rangeIndex = intent.getIntExtra("key_index", 1);

        articleTypeAdapter = new ArticleTypeAdapter(this);
        articleTypeAdapter.setItems(articleTypes);
        articleTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                // Choosing a type replaces the sub-type items with that type's list and resets
                // their selection to the first entry.
                articleTypeAdapter.setSelectedIndex(i);

                subTypeAdapter.setItemsWithSelection(articleTypeAdapter.getItems().get(i).getList(), 0);

            }
        });
        articleTypeRv.setAdapter(articleTypeAdapter);
        articleTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The first article type seeds the sub-type list, so articleTypes must be non-null and
        // non-empty here.
        subTypeList.addAll(articleTypes.get(0).getList());
        subTypeAdapter = new TextSelectAdapter(this);
        subTypeAdapter.setItems(subTypeList);
        // Index 1 is preselected only when there are more than two sub-types; otherwise the
        // adapter keeps its own default.
        if (subTypeAdapter.getItems() != null && subTypeAdapter.getItems().size() > 2) {
            subTypeAdapter.setSelectedIndex(1);
        }
        subTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                subTypeAdapter.setSelectedIndex(i);
            }
        });
        subTypeRv.setAdapter(subTypeAdapter);
        subTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        readerAdapter = new DoubleTextSelectAdapter(this);
        readerAdapter.setItems(buildReaderItems());

        // Tapping the first half of row i (ll) selects part 1, and the second half (ll2) selects
        // part 2.
        readerAdapter.setOnChildClickListener(R.id.ll, (rv, view, i) -> onReaderPrimaryClick(rv, view, i));

        readerAdapter.setOnChildClickListener(R.id.ll2, (rv, view, i) -> onReaderSecondaryClick(rv, view, i));

        // Select mode 1 is set for readers only; the style adapter keeps its default mode.
        readerAdapter.setSelectMode(1);
        readerRv.setAdapter(readerAdapter);
        readerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        styleAdapter = new DoubleTextSelectAdapter(this);
        styleAdapter.setItems(buildStyleItems());
        styleAdapter.setOnChildClickListener(R.id.ll, (rv, view, i) -> onStylePrimaryClick(rv, view, i));
        styleAdapter.setOnChildClickListener(R.id.ll2, (rv, view, i) -> onStyleSecondaryClick(rv, view, i));
        styleRv.setAdapter(styleAdapter);
        styleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        rangeAdapter = new ExtraTextAdapter(this);
        rangeAdapter.setItems(createRangeItems());
        rangeAdapter.setSelectedIndex(rangeIndex);
        rangeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                rangeAdapter.setSelectedIndex(i);
            }
        });
        rangeRv.setAdapter(rangeAdapter);
        rangeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }


    private void onStylePrimaryClick(RecyclerView rv, View view, int i) {
        styleAdapter.select(i, 1);
    }

    private void onStyleSecondaryClick(RecyclerView rv, View view, int i) {
        styleAdapter.select(i, 2);
    }

    private void onReaderPrimaryClick(RecyclerView rv, View view, int i) {
        readerAdapter.select(i, 1);
    }

    private void onReaderSecondaryClick(RecyclerView rv, View view, int i) {
        readerAdapter.select(i, 2);
    }
}
