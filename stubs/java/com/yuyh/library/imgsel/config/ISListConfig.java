// Stand-in for ImageSelector (not served by any registry): settings of the image list (single or multiple choice, at most maxNum, camera entry).
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect = true, needCamera = true;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean b) { c.multiSelect = b; return this; }

        public Builder maxNum(int n) { c.maxNum = n; return this; }

        public Builder needCamera(boolean b) { c.needCamera = b; return this; }

        public ISListConfig build() { return c; }
    }
}
