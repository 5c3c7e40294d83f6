/*
 * Decodes, downscales, rotates and writes images. compressImage is the main pipeline:
 * generateFilePath builds the target path, and getScaledBitmap reads the image bounds, fits them
 * into a maximum box, picks a sample factor through calculateInSampleSize, decodes, scales onto a
 * new bitmap and applies the EXIF rotation, after which the bitmap is compressed into the file.
 * The other public methods stand alone: saving a bitmap into the directory from getDiskCacheDir
 * under a time-based name, loading a file with optional rotation from getOrientation, and decoding
 * a content Uri either through ImageDecoder or through a stream with manual EXIF handling.
 * Failures are printed and turned into null results rather than thrown.
 */
package com.library.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    /**
     * Throwing from the private constructor blocks instantiation even through reflection; the
     * class only holds static methods.
     */
    private BitmapUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /*按比例缩放图片并纠正方向*/
    static Bitmap getScaledBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight,
                                  Bitmap.Config bitmap_config) {
        // The content Uri is resolved to a filesystem path once; every later decode and EXIF read
        // in this method works on that path, not on the Uri.
        String filePath = FileUtils.getRealPathFromURI(context, imageUri);
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        //by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills options.outWidth and outHeight and
        // returns null even on success, so the stream fallback below runs in the normal case too.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        if (bmp == null) {
            InputStream inputStream;
            try {
                inputStream = new FileInputStream(filePath);
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // outWidth and outHeight stay -1 when the header could not be read; the EXIF dimension
        // tags are tried next, defaulting to 1 if a tag is absent.
        if (actualHeight == -1 || actualWidth == -1) {
            try {
                ExifInterface ex = new ExifInterface(filePath);
                actualHeight = ex.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                actualWidth = ex.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Last resort is a full decode just to learn the size; if that also fails, the method
        // returns null.
        if (actualWidth <= 0 || actualHeight <= 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return scaledBitmap;
            }
            actualWidth = bitmap.getWidth();
            actualHeight = bitmap.getHeight();
        }
        // The size is fitted into the max box while keeping the aspect ratio. Example: 3000×4000
        // into 816×612 gives imgRatio 0.75 < 1.333, so height becomes 612 and width 612/4000 ×
        // 3000 = 459. Images already inside the box keep their size.
        float imgRatio = actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;

        //width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        //setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

        //inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

        //this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KB scratch buffer to read through.
        options.inTempStorage = new byte[16 * 1024];

        // An OutOfMemoryError from the full decode is caught, so a very large image leads to a
        // null return instead of a crash.
        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
            if (bmp == null) {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(filePath);
                    bmp = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        if (bmp == null) {
            return scaledBitmap;
        }
        if (actualHeight > 0 && actualWidth > 0) {
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmap_config);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }

            // After the sampled decode, outWidth and outHeight hold the decoded bitmap's size, so
            // these ratios map the subsampled bitmap exactly onto the target width and height.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, 0, 0);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            //check the rotation of the image and display it properly
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);

                // A missing tag gives 0, which leaves the matrix as identity; the codes 6, 3 and 8
                // add rotations of 90, 180 and 270 degrees.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);

                } else if (orientation == 3) {
                    matrix.postRotate(180);

                } else if (orientation == 8) {
                    matrix.postRotate(270);

                }
                // With a 90 or 270 degree matrix the new bitmap has its width and height swapped.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return scaledBitmap;

    }
    /**
     * The extension is the format name in lower case, so JPEG gives ".jpeg". The File is returned
     * whatever happened: if getScaledBitmap gave null, the stream was still opened, so the file
     * exists but is empty.
     */
    static File compressImage(Context context, Uri imageUri, float maxWidth, float maxHeight,
                               Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig,
                               int quality, String parentPath, String prefix, String fileName) {
        FileOutputStream out = null;
        String filename = generateFilePath(context, parentPath,imageUri, compressFormat.name().toLowerCase(), prefix, fileName);
        try {
            out = new FileOutputStream(filename);
            //write the compressed bitmap at the destination specified by filename.
            Bitmap bitmap = getScaledBitmap(context, imageUri, maxWidth, maxHeight, bitmapConfig);
            if(bitmap!=null)
            bitmap.compress(compressFormat, quality, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }

        return new File(filename);
    }

    /**
     * The parameter named uri is the parent directory path, created when missing. Without a
     * fileName, the name is prefix plus the first element FileUtils.splitFileName returns for the
     * source's name.
     */
    private static String generateFilePath(Context context, String uri, Uri imageUri,  String extension,
                                           String prefix, String fileName) {

        File file = new File(uri);
        if (!file.exists()) {
            file.mkdirs();
        }
        prefix = TextUtils.isEmpty(prefix) ? "" : prefix;

        fileName =TextUtils.isEmpty(fileName) ? prefix +FileUtils.splitFileName(FileUtils.getFileName(context, imageUri))[0]:fileName;
        String path = file.getAbsolutePath() + File.separator +
                fileName + "." + extension;
        return path;
    }

    /**
     * Starts from the rounded smaller of the height and width ratios, then raises the factor until
     * the decoded pixel count is at most twice the requested area. Example: a 4000-wide, 3000-high
     * source with a 1000×1000 request gives ratios 3 (height) and 4 (width), so 3; 12,000,000 / 9
     * = 1,333,333 is within the cap of 2,000,000, so the result stays 3.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
    /**
     * Writes the bitmap as JPEG at quality 100 into the cache directory; a null bitmap or context
     * returns null, and a write failure is only printed, so the returned File may be missing or
     * incomplete.
     */
    public static File getFileSavedBitmap(Bitmap imageBitmap, Context context){
        if(imageBitmap==null){
            return null;
        }
        if(context==null){
            return null;
        }
        File sd = getDiskCacheDir(context);

        String fileName=getFileName();
        File image=new File(sd, fileName);

        BufferedOutputStream bos=null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(image));
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return image;
    }

    /**
     * The external cache is chosen when storage is mounted or not removable; getExternalCacheDir
     * can still return null, which is passed straight back to the caller.
     */
    public static File getDiskCacheDir( Context context) {
        // SD 卡已挂载或不可移除时用外部缓存，否则用内部缓存
        boolean UsingSDcard = (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable());
        File cachePath;
        if (UsingSDcard) {//普通应用 SD 卡的缓存地址: /sdcard/Android/data/<application package>/cache
            cachePath = context.getExternalCacheDir();
        } else {// 内存 getCacheDir 地址：/data/data/<application package>
            cachePath = context.getCacheDir();
        }
        return cachePath;
    }
    /**
     * The name is the date and time to the second plus the last four digits of the millisecond
     * clock; for millis ending in 1234 it is "<date>_<time>_1234.png", so two calls within the
     * same second usually differ.
     */
    private static String getFileName(){
        long dataTake = System.currentTimeMillis();
        CharSequence format = DateFormat.format("yyyyMMdd_hhmmss", dataTake);
        String date = String.valueOf(dataTake);
        String clip = date.substring(date.length() - 4, date.length());
        String name = format+"_"+clip;
        return name+".png";
    }
    /**
     * Returns null for a missing file or on OutOfMemoryError; rotation is applied only when
     * requested and when getOrientation reports a nonzero angle.
     */
    public static Bitmap getBitmapFromFile(File uri, boolean applyOrientation){
        if(uri!=null&&uri.exists()){
            try{
                Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                if(!applyOrientation){
                    return bitmap;
                }
                int orientation = getOrientation(uri.getPath());
                if(orientation==0){
                    return bitmap;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                return bitmap;
            }catch (OutOfMemoryError e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Any read error, a missing file or an orientation value outside the three rotation cases
     * yields 0.
     */
    public static int getOrientation(final String photoPath) {
        int rotatedegree = 0;
        try {
            File imageFile = new File(photoPath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedegree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedegree = 270;
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotatedegree;
    }
    public static android.graphics.Bitmap decodeImage(ContentResolver resolver, android.net.Uri uri) {
        try {
            // From API 28 ImageDecoder reads straight from the resolver; older versions use the
            // stream path, which rotates by hand. An IOException from ImageDecoder gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
                return ImageDecoder.decodeBitmap(source);
            }
            return decodeImageLegacy(resolver, uri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Uri is opened twice: the first stream is consumed by decodeStream, so EXIF needs a fresh
     * one.
     */
    private static android.graphics.Bitmap decodeImageLegacy(ContentResolver resolver, android.net.Uri uri) {
        android.graphics.Bitmap bitmap = null;
        java.io.InputStream inputStream = null;

        try {
            // 打开输入流
            inputStream = resolver.openInputStream(uri);
            bitmap = android.graphics.BitmapFactory.decodeStream(inputStream);
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (bitmap == null) {
            return null; // 解码失败
        }


        // 处理 EXIF Orientation 标签，确保图片方向正确
        int orientation = androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL;
        try {
            inputStream = resolver.openInputStream(uri);
            if (inputStream != null) {
                orientation =  new androidx.exifinterface.media.ExifInterface(inputStream)
                        .getAttributeInt(
                                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
                        );
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

        android.util.Log.d("EXIF", "Exif: " + orientation);

        // Only the three rotation values add to the matrix; any other non-normal value leaves it
        // as identity, so createBitmap copies the bitmap without rotating it.
        if (orientation != androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            if (orientation == androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f);
            } else if (orientation == androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f);
            } else if (orientation == androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f);
            }
            bitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
