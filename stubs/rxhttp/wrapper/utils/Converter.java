// Stand-in for the unserved RxHttp library, written from its callers.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public class Converter {
    private static final Gson GSON = new Gson();

    /**
     * Reads the JSON body as rawType parameterised by types, e.g. Response.class and String.class
     * give a Response&lt;String&gt;.
     */
    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        String json = response.body().string();
        return GSON.fromJson(json, TypeToken.getParameterized(rawType, types).getType());
    }
}
