// Stand-in for CropImageView of the image cropper library (its old static API is not served): the options the app names.
package com.canhub.cropper;

public class CropImageView {

    public enum ScaleType { FIT_CENTER }

    public enum Guidelines { ON }

    public enum CropShape { OVAL }
}
