/*
 * Lists the materials of one type and returns the one the user picks to the host activity.
 * onCreateView binds the apply button, registers with RxBus and starts loadMaterials.
 * loadMaterials fetches the list through MaterialManager and, when it is not empty, builds a fresh
 * adapter whose item clicks set the selection. On apply, the selected item's database record is
 * read once. If its local file is on disk it is returned; otherwise it is downloaded, saved to the
 * database and then returned. onItemClick, onMaterialsLoaded and release are empty protected or
 * public hooks.
 */
package com.bl.aisphhcz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MaterialListRVAdapter;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.MaterialManager;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bl.app.manager.Callbacks.ListCallback;
import app.log.DebugLogger;

public class MaterialListFragment extends BaseFragment {
    MaterialListRVAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each successful load.
     */
    private List<DBMaterialBean> materials = new ArrayList<>();
    private RecyclerView recyclerView;
    private View applyButton;
    private LinearLayoutManager layoutManager;
    private String typeId;
    protected int selectedPosition = -1;
    protected int lastPosition = -1;


    /**
     * The apply button reaches handleApply through onApplyClick.
     */
    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        applyButton = view.findViewById(R.id.tv_apply);
        applyButton.setOnClickListener(this::onApplyClick);
    }

    /**
     * adapter stays null until a non-empty list has loaded, so an early tap gets the same "choose
     * a material" toast as having no selection.
     */
    private void handleApply(View view) {
        if (view.getId() == R.id.tv_apply) {
            DBMaterialBean selected = adapter == null ? null : adapter.getSelectedItem();
            if (selected == null) {
                showToast("请选择素材");
                return;
            }
            // The record is looked up by the selected item's id and observed with this fragment as
            // lifecycle owner.
            final LiveData<DBMaterialBean> recordData = DBManager.getMaterialDao().getById(selected.getId());
            recordData.observe(this, new Observer<DBMaterialBean>() {
                @Override
                public void onChanged(DBMaterialBean recordResult) {
                    // The observer removes itself on the first value, so only one lookup is
                    // handled. Later changes to the record, such as the insert after a download,
                    // do not run the apply flow again.
                    recordData.removeObserver(this);
                    DebugLogger.d("recordResult::" + GsonUtils.beanToJson(recordResult));
                    // Reuse needs all three: a stored record, a non-empty local path, and a file
                    // that still exists there. A record whose file was deleted is downloaded
                    // again.
                    if (recordResult != null && !StringUtil.isEmpty(recordResult.getLocalPath()) && FileUtil.isExist(recordResult.getLocalPath())) {
                        returnMaterial(recordResult);
                    } else {
                        showLoading("请稍候");
                        // The file is saved under the material path with the item id as its name.
                        // The loading dialog stays up until one of the two callbacks dismisses it.
                        DownloadManager.getInstance().download(selected.getSampleurl(), CommonConfig.getMaterialPath(), selected.getId() + "", new FileExporter.ExportCallback() {
                            @Override
                            public void onComplete(String s, String savePath) {
                                dismissLoading();
                                DebugLogger.d("下载成功::" + savePath);
                                // Storing the path and inserting the record lets the next apply of
                                // this id take the local-file branch.
                                selected.setLocalPath(savePath);
                                DBManager.getMaterialDao().insert(selected);
                                returnMaterial(selected);
                            }

                            @Override
                            public void onError(String s) {
                                // On failure nothing is returned, and the user can tap apply again
                                // to retry.
                                dismissLoading();
                                DebugLogger.d("下载失败::" + s);
                                showToast("下载失败");
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * typeId is read from the arguments before each load. If the result is null or empty, no
     * adapter is set and the list stays blank.
     */
    private void loadMaterials() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getString("key");
        }
        MaterialManager.getInstance().loadMaterialsByType(requireActivity(),typeId, new ListCallback<List<DBMaterialBean>>() {
            // The lambda's adapter parameter hides the field, so the selection is set through
            // MaterialListFragment.this.adapter. That selection is what getSelectedItem later
            // returns.
            private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialListFragment.this.adapter.setSelectedPosition(position);
            }

            @Override
            public void onSuccess(List<DBMaterialBean> data) {
                if (data != null && !data.isEmpty()) {
                    materials.clear();
                    materials.addAll(data);
                    // A new adapter is built on every successful load, wrapping the shared
                    // materials list.
                    adapter = new MaterialListRVAdapter(materials);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        onChildClick(adapter, view, position);
                    });
                    // Child-view clicks go to the onItemClick hook with the row position.
                    adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            MaterialListFragment.this.onItemClick(position);
                        }
                    });
                    recyclerView.setAdapter(adapter);

                    layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);

                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Adds a 10dp gap below each row.
                            outRect.set(0, 0, 0, Utils.dip2px(requireContext(),10));
                        }
                    });
                    // Subclasses get control once the adapter and layout manager are in place.
                    onMaterialsLoaded();
                } else {
                    DebugLogger.i("data is null or isEmpty");
                }
            }
        });
    }

    /**
     * Only a LocalMaterialActivity host gets the material, as an OK result under "key" before it
     * finishes. With any other host, nothing happens.
     */
    private void returnMaterial(DBMaterialBean materialBean) {
        Activity activity = getActivity();
        if (activity instanceof LocalMaterialActivity) {
            Intent intent = new Intent();
            intent.putExtra("key", materialBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * The type id is stored under "key" for loadMaterials to read.
     */
    public static MaterialListFragment newInstance(String typeId) {
        MaterialListFragment instance = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", typeId);
        instance.setArguments(bundle);
        return instance;
    }

    private void onApplyClick(View view) {
        handleApply(view);
    }

    protected void onItemClick(int position) {

    }

    protected void onMaterialsLoaded() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dubbing_list, null);
        bindViews(view);
        // Registers this fragment with RxBus before the list starts loading.
        RxBus.get().register(this);
        loadMaterials();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release is called after the view is destroyed. It does nothing here.
        release();
    }

    public void release() {
    }
}
