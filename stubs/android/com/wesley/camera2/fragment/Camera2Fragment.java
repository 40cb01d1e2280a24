// Stand-in for the camera2 video fragment library (com.wesley.camera2), which no registry serves:
// only the listener type that the project's own Camera2Fragment names.
package com.wesley.camera2.fragment;

public class Camera2Fragment {
    public interface Cam2Listener {
    }
}
