package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime: a bitmap; LoadBitmap of an empty name gives one that holds none. */
public class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
}
