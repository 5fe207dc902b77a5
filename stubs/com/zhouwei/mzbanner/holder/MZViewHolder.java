// Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder (MZBannerView library), which is not served by
// the registry. Written from the app's callers: makes one banner page and fills it with its item.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
