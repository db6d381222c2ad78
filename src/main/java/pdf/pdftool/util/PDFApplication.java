/*
 * Sets the static instance first, then initializes xUtils before GromoreUtils, so x.http() is
 * ready for any request made afterwards.
 */
package pdf.pdftool.util;

import android.app.Application;

import org.xutils.x;

import pdf.pdftool.ad.utils.GromoreUtils;

public class PDFApplication extends Application {

    public static PDFApplication myApplicationInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplicationInstance = this;
        x.Ext.init(this);
        GromoreUtils.getInstance().initGromore(this);
    }
}
