// Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator (MZBannerView library), which is not served
// by the registry. Written from the app's callers: makes a new holder for each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
