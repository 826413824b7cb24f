// Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner; not served): gives
// MZBannerView a new view holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
