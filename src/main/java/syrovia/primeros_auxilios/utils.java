/*
 * Two helpers that work through a BA's context. One returns the path of the app's files directory;
 * the other renders a line of text into a bitmap sized tightly to it.
 */
package syrovia.primeros_auxilios;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;

public class utils {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _getdatadirectory(BA _ba) throws Exception{
return _ba.context.getFilesDir().getAbsolutePath();
}
public static BitmapWrapper  _texttobitmap(BA _ba,String _text,float _fontsize,String _fontname,int _color) throws Exception{
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
// The size is scaled by display density, so 16 at density 2 draws 32-pixel text.
_paint.setTextSize(_fontsize*_ba.context.getResources().getDisplayMetrics().density);
_paint.setColor(_color);
// An empty name selects the default typeface; any other name is loaded as an asset path.
_paint.setTypeface(_fontname.equals("") ? Typeface.DEFAULT : Typeface.createFromAsset(_ba.context.getAssets(),_fontname));
Paint.FontMetrics _metrics = _paint.getFontMetrics();
int _width = Math.max(1,(int) Math.ceil(_paint.measureText(_text)));
// Both sizes are at least 1, because createBitmap rejects zero, which empty text would otherwise
// produce.
int _height = Math.max(1,(int) Math.ceil(_metrics.descent-_metrics.ascent));
BitmapWrapper _bmp = new BitmapWrapper();
_bmp.setObject(Bitmap.createBitmap(_width,_height,Bitmap.Config.ARGB_8888));
// Placing the baseline at -ascent puts the top of the tallest glyphs on the bitmap's top edge.
new Canvas(_bmp.getObject()).drawText(_text,0,-_metrics.ascent,_paint);
return _bmp;
}
}
