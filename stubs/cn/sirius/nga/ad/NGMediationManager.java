// Stand-in for the UC ad SDK's mediation state of a loaded ad: the placeholder ads are always ready.
package cn.sirius.nga.ad;

public class NGMediationManager {
    public boolean isReady() {
        return true;
    }
}
