// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view), written from the app's calls:
// the app only names its Style; the stand-in does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
