/*
 * Keeps a map from upper-cased index strings to adapter positions for an IndexBar, rebuilt from
 * the list held by a RecyclerView's RVAdapter. setmRecyclerView registers a data observer on the
 * adapter. On any data change the observer, if the IndexBar asks for real indexes, recomputes the
 * whole map and tells the bar to refresh. findPositionByIndexString then turns an index string
 * into a list position.
 */
package com.zalnenor.tjxs.widget;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.zalnenor.tjxs.base.recyclerview.RVAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class IndexBarDataHelper {

    private IndexBar indexBar;
    private RecyclerView mRecyclerView;
    /**
     * Key order follows first appearance, but a repeated index overwrites the value, so each key
     * holds its last position: indexes a, A, b give {A=1, B=2}.
     */
    private LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    private RecyclerViewDataObserver observer = new RecyclerViewDataObserver();

    public IndexBarDataHelper(IndexBar indexBar) {
        this.indexBar = indexBar;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The adapter must already be set on the RecyclerView, or no observer is registered and the
     * map never updates. The map is not built here; it fills on the first data change.
     */
    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        RecyclerView.Adapter adapter = this.mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    private void calculateIndexData() {
        if (mRecyclerView != null) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            // Adapters of any other type leave the map as it was.
            if (adapter instanceof RVAdapter) {
                RVAdapter rvAdapter = (RVAdapter) adapter;
                map.clear();
                List datas = rvAdapter.getDatas();
                for (int i = 0; i < datas.size(); ++i) {
                    // Items that do not implement IndexSource are skipped but still count toward
                    // the positions of later items.
                    if (datas.get(i) instanceof IndexSource) {
                        String index = ((IndexSource) datas.get(i)).getIndex().toUpperCase();
                        // Empty indexes are not stored.
                        if (!TextUtils.isEmpty(index))
                            map.put(index, i);
                    }
                }
            }
        }
    }

    /**
     * Keys are stored in upper case, so the lookup needs an upper-case string; -1 means no item
     * has that index.
     */
    public int findPositionByIndexString(String string) {
        Integer integer = map.get(string);
        return integer == null ? -1 : integer;
    }

    /**
     * Returns the live map, which each recalculation clears and refills.
     */
    public HashMap<String, Integer> getMap() {
        return map;
    }

    private class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Each callback recomputes from the full list, whatever range changed.
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            calculateIndexData();
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (indexBar.isNeedRealIndex()) {
                calculateIndexData();
                indexBar.updateIndexDatas();
            }
        }
    }

    public interface IndexSource {
        String getIndex();
    }

}
