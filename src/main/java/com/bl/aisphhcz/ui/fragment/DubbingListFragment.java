/*
 * Shows a vertical list of background-music items passed in through fragment arguments, and puts a
 * "免费音乐" entry at the head of the list for category 0. newInstance packs the category index and
 * the list into a Bundle. onCreateView inflates the layout, binds the RecyclerView and registers
 * with RxBus, then calls loadData, which reads the arguments back and hands the list to a
 * MusicListRVAdapter.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MusicListRVAdapter;
import com.bl.aisphhcz.network.bean.BgMusics;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DubbingListFragment extends BaseFragment {
    List<BgMusics.ItemsBean.ItemBean> musicList = new ArrayList<>();

    private RecyclerView recyclerView;
    private MusicListRVAdapter adapter;
    int category = 0;
    private int selectedIndex = -1;
    /**
     * The list is cast to Serializable before it is stored, so the runtime list must implement it.
     * The index is read back in loadData as the category.
     */
    public static DubbingListFragment newInstance(int index, List<BgMusics.ItemsBean.ItemBean> data){
        DubbingListFragment fragment = new DubbingListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        bundle.putSerializable("list", (Serializable)data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        recyclerView =  view.findViewById(R.id.recycler_view);
    }
    private void loadData() {
        if (getArguments()!=null) {
            category=getArguments().getInt("index");
            musicList= (List<BgMusics.ItemsBean.ItemBean>) getArguments().getSerializable("list");
        }
        // For category 0 the list must hold at least one item, because get(0) is read. The name
        // check skips the insert when the first item is already the placeholder, so the entry is
        // not added twice. The placeholder has id "0", score "0", size "3.9" and an empty url.
        if(category==0&&!musicList.get(0).getName().equals("免费音乐")) {
            BgMusics.ItemsBean.ItemBean free = new BgMusics.ItemsBean.ItemBean();
            free.setId("0");
            free.setName("免费音乐");
            free.setScore("0");
            free.setSize("3.9");
            free.setUrl("");
            musicList.add(0, free);
        }
        adapter = new MusicListRVAdapter(getActivity());
        adapter.setMusicList(musicList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dubbing_list, null);
        bindViews(view);
        // 注册RxBus
        RxBus.get().register(this);
        // loadData must run after bindViews, because it sets the adapter and layout manager on
        // recyclerView.
        loadData();
        return view;
    }

}
