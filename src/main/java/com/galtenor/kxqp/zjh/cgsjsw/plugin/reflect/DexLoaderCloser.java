package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import android.os.Build;

import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.ErrorReporter;

import dalvik.system.DexFile;

import java.lang.reflect.Array;
import java.util.zip.ZipFile;

public class DexLoaderCloser extends Reflector {
    private Object target = null;

    public DexLoaderCloser(Object pathClassLoader) {
        initFromObject(pathClassLoader);
        target = pathClassLoader;
    }

    private Object getField(String name) {
        return getFieldValue(target, name);
    }

    public final void closeLoaders() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Object obj = getField("pathList");

                // pathList.dexElements[0]
                Object elem = new PathListReflector(obj).getElement(0);

                // Element.zipFile
                DexElementReflector refelem = new DexElementReflector(elem);
                ZipFile zipFile = (ZipFile) refelem.getField("zipFile");
                if (zipFile != null) {
                    zipFile.close();
                }

                // Element.dexFile
                DexFile dexFile = (DexFile) refelem.getField("dexFile");
                if (dexFile != null) {
                    dexFile.close();
                }
            } else {
                Object fromObj = getField("mZips");
                if (fromObj != null) {
                    ((ZipFile) Array.get(fromObj, 0)).close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError();
        }
    }
}
