/*
 * Builds the data for one notification action from a title and a PendingIntent, always using the
 * same drawable as its icon. The constructor works out the icon's type and keeps the resource id
 * only for the resource type. It stores the title after NotificationBuilder.limitLength has
 * processed it. getIcon uses the saved id to rebuild the IconCompat if the icon field has been set
 * to null.
 */
package app.work;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.evrolio.capitalcityquiz.R;

import compat.IconApi28;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction
{
    public final PendingIntent contentIntent;
    public boolean enabled;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final boolean ongoing;
    public final CharSequence title;

    public NotificationAction(String _title, PendingIntent _contentIntent)
    {
        int i = R.drawable.common_full_open_on_phone;
        IconCompat iconcompat = IconCompat.createWithResource(i);
        Bundle bundle = new Bundle();
        enabled = true;
        icon = iconcompat;
        int j = iconcompat.type;
        // When type is -1, it is read from platformIcon. API 28 and up uses IconApi28, API
        // 23 to 27 uses reflection on getType, and below 23 or on any reflection failure it stays
        // -1.
        if (j == -1)
        {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.M) {
                j = -1;
            } else
            {
                Object obj = iconcompat.platformIcon;
                if (sdk >= Build.VERSION_CODES.P)
                {
                    j = IconApi28.getType(obj);
                } else
                {
                    try
                    {
                        j = (Integer)obj.getClass().getMethod("getType").invoke(obj);
                    }
                    catch (IllegalAccessException illegalaccessexception)
                    {
                        Log.e("IconCompat", "Unable to get icon type " + obj, illegalaccessexception);
                        j = -1;
                    }
                    catch (InvocationTargetException invocationtargetexception)
                    {
                        Log.e("IconCompat", "Unable to get icon type " + obj, invocationtargetexception);
                        j = -1;
                    }
                    catch (NoSuchMethodException nosuchmethodexception)
                    {
                        Log.e("IconCompat", "Unable to get icon type " + obj, nosuchmethodexception);
                        j = -1;
                    }
                }
            }
        }
        // In the platform Icon constants, 2 is the resource type. Only then is iconResId copied so
        // getIcon can rebuild the icon later. For any other type, including -1, iconResId stays 0.
        if (j == 2)
        {
            iconResId = iconcompat.getResId();
        }
        title = NotificationBuilder.limitLength(_title);
        contentIntent = _contentIntent;
        extras = bundle;
        ongoing = true;
        enabled = true;
    }

    /**
     * Rebuilds the icon on demand. If icon is null and a resource id was kept, a new IconCompat is
     * created, cached in icon and returned. If icon is null and iconResId is 0, null is returned.
     */
    public final IconCompat getIcon() {
        IconCompat iconcompat = icon;
        if (iconcompat == null && iconResId != 0)
        {
            iconcompat = IconCompat.createWithResource(iconResId);
            icon = iconcompat;
        }

        return iconcompat;
    }
}
