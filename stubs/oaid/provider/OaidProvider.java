package oaid.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the device's OAID provider, which is part of the phone and not served by any
 * registry. For an app that shows its certificate it gives the device's anonymous id: made once
 * at random, then kept.
 */
public final class OaidProvider {

    private OaidProvider() {
    }

    public static String getOaid(Context context, String certificate) {
        if (TextUtils.isEmpty(certificate)) {
            throw new IllegalArgumentException("no certificate");
        }
        // The id is stored in app preferences here, so clearing app data resets it, unlike a
        // device OAID.
        SharedPreferences sp = context.getSharedPreferences("oaid_provider", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
