// Stand-in for ImageSelector (not served by any registry): settings of the camera shot (none are used).
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISCameraConfig implements Serializable {
    public static class Builder {
        public ISCameraConfig build() { return new ISCameraConfig(); }
    }
}
