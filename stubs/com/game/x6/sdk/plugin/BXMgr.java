// Stand-in for the U8BX ad framework's manager: holds the ad params that U8BX.init sets.
package com.game.x6.sdk.plugin;

import android.os.Bundle;

public class BXMgr {
    private static BXMgr instance;
    private Bundle adParams = new Bundle();

    public static BXMgr getInstance() {
        if (instance == null) {
            instance = new BXMgr();
        }
        return instance;
    }

    public Bundle getAdParams() {
        return adParams;
    }

    void setAdParams(Bundle adParams) {
        this.adParams = adParams;
    }
}
