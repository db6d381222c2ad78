/*
 * Wraps one shared Gson instance to convert between JSON strings, objects and lists. Empty input
 * becomes null or an empty list before Gson is reached.
 */
package pdf.pdftool.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static Gson mGson = null;

    static {
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    private GsonUtil() {

    }

    /**
     * 将Json字符串转成指定Class类型的对象
     */
    public static <T> T stringToObject(String json, Class<T> cls) throws JsonSyntaxException {
        // Null or empty input returns null rather than throwing. Malformed JSON still throws
        // JsonSyntaxException from Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return mGson.fromJson(json, cls);
    }

    /**
     * 将对象转换成Json字符串
     */
    public static <T> String objectToString(T object) {

        if (null == object) {
            return null;
        }

        return mGson.toJson(object);
    }

    /**
     * 将json字符串转换成指定类型的List
     */
    public static <T> List<T> stringToListObject(String json, Class<T> cls) {

        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<T> ts = new ArrayList<>();
        // The whole string must be a JSON array. Each element is converted separately to cls,
        // keeping array order.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();

        for (final JsonElement elem : array) {

            ts.add(gson.fromJson(elem, cls));
        }
        return ts;
    }
}
