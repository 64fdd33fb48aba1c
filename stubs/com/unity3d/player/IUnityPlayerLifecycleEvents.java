// Stand-in for Unity's player lifecycle interface: the calls the Unity player makes on its host.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
