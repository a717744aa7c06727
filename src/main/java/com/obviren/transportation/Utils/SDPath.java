/*
 * Returns the app cache directory: the external one when external storage is mounted or not
 * removable, otherwise the internal one.
 */
package com.obviren.transportation.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDPath {
    @SuppressLint("NewApi")
    public static File getSDPath(Context context){

        File cacheDir;

        // The condition is true if either check holds.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())  || !Environment.isExternalStorageRemovable()){

            cacheDir=context.getExternalCacheDir();

        } else{

            cacheDir=context.getCacheDir();

        }

        return cacheDir;

    }
}
