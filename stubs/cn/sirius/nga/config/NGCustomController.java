// Stand-in for the UC ad SDK's privacy controller: plain defaults, nothing allowed or given.
package cn.sirius.nga.config;

import java.util.List;

public class NGCustomController {
    public boolean isCanUseLocation() { return false; }

    public LocationProvider getLocation() { return null; }

    public boolean alist() { return false; }

    public boolean isCanUsePhoneState() { return false; }

    public String getDevImei() { return null; }

    public boolean isCanUseWifiState() { return false; }

    public String getMacAddress() { return null; }

    public boolean isCanUseWriteExternal() { return false; }

    public boolean isCanUseOaid() { return false; }

    public String getDevOaid() { return null; }

    public boolean isCanUseAndroidId() { return false; }

    public String getAndroidId() { return null; }

    public boolean isCanUsePermissionRecordAudio() { return false; }

    public List<String> getCustomAppList() { return null; }

    public boolean isLimitPersonalAds() { return false; }

    public boolean isProgrammaticRecommend() { return false; }

    public List<String> getCustomDevImeis() { return null; }
}
