// Stand-in for the UC ad SDK's ad manager: builds ad loaders.
package cn.sirius.nga;

import android.content.Context;

import cn.sirius.nga.ad.NGAdBase;

public class NGAdManager {
    public NGAdBase createAdNative(Context context) {
        return new NGAdBase(context);
    }
}
