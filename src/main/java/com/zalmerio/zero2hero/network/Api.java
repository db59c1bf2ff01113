/*
 * Api is a lazily created singleton that sends the game's HTTP calls through OkHttp. Every request
 * built here carries a Basic Authorization header, and most also carry a "defs" query parameter
 * built by wrapParameters, which packs device, platform, version and token fields as JSON and then
 * URL-safe Base64. The host comes from AppConfigurator's current app type, with a separate chooser
 * for balance and session endpoints. The nested builders collect the method, headers, path
 * parameters and query parameters, and resolve the URL only when run. The JSON, bitmap and file
 * subclasses turn the OkHttp response into typed callbacks, and registerDevice stores the token
 * that later defs send as unique_key.
 */
package com.zalmerio.zero2hero.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.androidnetworking.common.ANResponse;
import com.androidnetworking.utils.Utils;
import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.engine.session.Session;
import com.zalmerio.zero2hero.manager.AppConfigurator;
import com.zalmerio.zero2hero.manager.AppManager;
import com.zalmerio.zero2hero.manager.DailyBonusManager;
import com.zalmerio.zero2hero.manager.GameManager;
import com.zalmerio.zero2hero.util.DeviceUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Api implements ApiService {

    private static final String DEBUG_BASE_URL = "https://api-t.example";
    private static final String COMMI_BASE_URL = "https://api-c.example";
    private static final String IDLEGUY_DEV_BASE_URL = "https://api-t.example/dev_idleguy";
    private static final String IDLEGUY_BASE_URL = "https://api-t.example/idleguy";
    private static final String ZTH_BASE_URL = "https://api-z.example";
    private static final String ANDROID = "android";
    private static final String DEFS = "defs";
    private static final String AUTHORIZATION = "Authorization";
    private static final String KEY = "YOUR_API_USER";
    private static final String VALUE = "YOUR_API_PASSWORD";

    private static volatile Api instance;
    /**
     * Static lock shared by every BitmapRequestBuilder, so bitmap decodes from all requests run
     * one at a time.
     */
    private static final Object sDecodeLock = new Object();
    /**
     * Created on first use by getDefaultOkClient and then reused by every request that goes
     * through the 30-second client.
     */
    OkHttpClient _defaultClient;

    /**
     * Basic Authorization header value built once from KEY and VALUE and added to every request
     * this class builds.
     */
    private String authToken = Credentials.basic(KEY, VALUE);

    private Api() {
    }

    /**
     * Builds a fresh map on each call, and the version is sent with underscores, so "1.8.4" goes
     * out as "1_8_4".
     */
    private static Map<String, String> defaultParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("version", "1.8.4".replace(".", "_"));
        map.put("platform", ANDROID);
        return map;
    }

    /**
     * The constructor is private, so this is the only way to get an Api, and the instance is
     * created on the first call.
     */
    public static Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }

        return instance;
    }

    public void configure(ZTHApplication application) {
    }

    /**
     * Passes a new empty map, so the result holds only the device, platform, version and, if a
     * token is stored, unique_key fields.
     */
    public static String wrapParameters(Context context) {
        return wrapParameters(context, new HashMap<String, String>());
    }

    /**
     * Writes into the caller's map, so any "version" or "platform" already there is overwritten.
     */
    public static void fillParams(Map<String, String> params) {
        Map<String, String> additionalParams = defaultParams();
        params.putAll(additionalParams);
    }

    /**
     * Adds keys to the caller's map, which keeps them afterwards. unique_key is added only when a
     * token is stored, so defs built before registerDevice succeeds do not have it.
     */
    public static String wrapParameters(Context context, Map<String, String> params) {
        params.put("device_id", DeviceUtil.getUniqueDeviceID(context));
        params.put("device_os", "android");
        params.put("platform", "android");
        fillParams(params);

        if (!TextUtils.isEmpty(AppManager.getSharedManager(context).getToken())) {
            params.put("unique_key", AppManager.getSharedManager(context).getToken());
        }

        JSONObject json = new JSONObject(params);
        String jsonString = json.toString();

        // URL-safe Base64 without padding
        String encoded = Base64.encodeToString(jsonString.getBytes(), Base64.NO_WRAP);
        encoded = encoded.replace("+", "-");
        encoded = encoded.replace("/", "_");

        // Worked example: a 5-byte JSON string makes two Base64 groups, which is 8 characters
        // ending in one '='. This loop trims that to 7 characters.
        while (encoded.endsWith("=")) {
            encoded = encoded.substring(0, encoded.length() - 1);
        }

        return encoded;
    }

    /**
     * The client retries on connection failure and uses 30-second read, connect and write
     * timeouts.
     */
    public OkHttpClient getDefaultOkClient() {
        if (_defaultClient == null) {
            _defaultClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return _defaultClient;
    }

    /*REGISTER USER*/
    @Override
    public void registerDevice(Context context, String defs) {
        // The caller passes defs already wrapped, and no result is reported back to the caller.
        // Success and failure are only logged or acted on here.
        new JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/get_device_key")
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, defs)
                .runJSONRequest(new ApiServiceJSONCallback() {
                    @Override
                    public void success(JSONObject response) {
                        Log.i("AppConfigurator", "registerDevice(params) succeeded");
                        try {
                            // getJSONObject and getString throw JSONException on a missing key.
                            // That exception is caught below and printed, and then no token is
                            // stored.
                            JSONObject responseJSON = response.getJSONObject("response");
                            String code = responseJSON.getString("code");
                            // Any code other than "success" is dropped without a token being
                            // stored or any error being reported.
                            if (code.equals("success")) {
                                JSONObject data = responseJSON.getJSONObject("data");
                                String key = data.getString("uk");
                                // The token is stored before notification registration, and from
                                // then on wrapParameters sends it as unique_key.
                                AppManager.getSharedManager(context).setToken(context, key);
                                AppManager.getSharedManager(context).registerForRemoteNotifications(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void failed(Exception error) {
                        Log.i("AppConfigurator", "registerDevice(params) failed");
                    }
                });

    }

    /*CHECK IN ACCOUNT*/
    @Override
    public void checkInSession(Context context, Session session, ApiServiceJSONCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("session_name", session.identifier);
        params.put("char_name", session.getCharacter().getName());

        // Falls back to "NON" when the locale reports an empty language code, so language_code is
        // always sent.
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = "NON";
        }
        params.put("language_code", language);

        // Sent as "1" or "0" depending on whether the daily bonus manager needs the next pick
        // time.
        params.put("with_next_pick_time", DailyBonusManager.getSharedManager(context).getNeedNextTime() ? "1" : "0");

        final String defs = Api.wrapParameters(context, params);

        new JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/update_char")
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, defs)
                .runJSONRequest(new ApiServiceJSONCallback() {
                    @Override
                    public void success(JSONObject response) {
                        // The opt methods return null instead of throwing, so a response without
                        // these keys skips the flag update and still reaches the caller.
                        JSONObject resp = response.optJSONObject("response");
                        if (resp != null) {
                            JSONObject data = resp.optJSONObject("data");
                            if (data != null && data.has("ignore_adjp")) {
                                // An ignore_adjp value of 1 sets the flag to true, and any other
                                // integer sets it to false. The whole response is forwarded
                                // afterwards in either case.
                                boolean ignore = data.optInt("ignore_adjp", 0) == 1;
                                GameManager.getSharedManager().setAdjustVerificationIgnore(ignore);
                            }
                        }
                        callback.success(response);
                    }

                    @Override
                    public void failed(Exception error) {
                        callback.failed(error);
                    }
                });
    }

    @Override
    public void connectSocial(String defs, ApiServiceJSONCallback callback) {
        // defs must already be wrapped by the caller, and the JSON result or failure goes straight
        // to the caller's callback.
        new JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/social/connect")
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, defs)
                .runJSONRequest(callback);
    }

    @Override
    public void disconnectSocial(String defs, ApiServiceJSONCallback callback) {
        new JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/social/disconnect")
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, defs)
                .runJSONRequest(callback);
    }

    @Override
    public void mainShareBanner(String screen_tag, String defs, ApiServiceBitmapCallback callback) {
        // The screen tag is placed into the file name. For example, "main" requests
        // /share/msb_default_main.png on the base URL.
        new BitmapRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/share/msb_default_" + screen_tag + ".png")
                .addQueryParameter(DEFS, defs)
                .addHeader(AUTHORIZATION, authToken)
                .runBitmapRequest(callback);
    }

    @Override
    public RawRequestBuilder getModifier(String id) {
        // Returns the builder without sending it, so the caller must call run. For example, the id
        // "m1" turns {modifier} into /get_modifiers/m1 when the URL is resolved.
        return new RawRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/get_modifiers/{modifier}")
                .addPathParameter("modifier", id)
                .addHeader(AUTHORIZATION, authToken);
    }

    @Override
    public RawRequestBuilder getBalance(String id) {
        // The id becomes the whole path. For example, "abc" requests base URL + "/abc", and the
        // caller sends it with run.
        return new RawRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/{name}")
                .addPathParameter("name", id)
                .addHeader(AUTHORIZATION, authToken);
    }

    @Override
    public void getActualBalance(Context context, ApiServiceJSONCallback callback) {
        // asyncCallback makes run call the handler on a new thread. failed is forwarded on that
        // thread, while success starts one more thread before calling the caller.
        new JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(getBaseUrl() + "/ab_balance")
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, wrapParameters(context, new HashMap<>()))
                .asyncCallback()
                .runJSONRequest(new ApiServiceJSONCallback() {
                    @Override
                    public void failed(Exception error) {
                        callback.failed(error);
                    }

                    @Override
                    public void success(JSONObject response) {
                        new Thread(() -> {
                            callback.success(response);
                        }).start();
                    }
                });
    }

    @Override
    public void getBalanceFile(Context context, String remotePath, String localPath, ApiServiceFileCallback callback) {
        // remotePath is appended as-is, so it must start with a slash to form a path under the
        // host.
        String url = getBalanceUrl() + remotePath;
        // A new client with 7-second timeouts is built for each call, rather than using the shared
        // 30-second client.
        new RawRequestBuilder(shortTimoutOkClientBuilder().build())
                .get()
                .url(url)
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, wrapParameters(context, new HashMap<>()))
                .run(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The failure message includes the full URL so the log shows which file
                        // failed.
                        callback.failed(new Exception("Failed download: " + url + "\n" + e.getMessage(), e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Status checks and the file write run on a new thread, not on OkHttp's
                        // callback thread.
                        new Thread(() -> {

                            ResponseBody body = response.body();
                            // For a non-2xx status, the response is closed before the failure is
                            // reported, so the connection is released and the body is never read.
                            if (!response.isSuccessful()) {
                                response.close();
                                callback.failed(new Exception("Failed download: " + url + "\nHTTP " + response.code()));
                            } else if (body != null) {
                                // Records the last step reached, so a failure message shows how
                                // far the save got.
                                String debugSteps = "BEGIN PREPARE PATH";
                                try {
                                    File dirs = new File(localPath);
                                    dirs.mkdirs();

                                    debugSteps += "\nPREPARE FINISHED";

                                    File file = new File(dirs, "balance.zip");
                                    // Deletes any earlier balance.zip so the new download replaces
                                    // it.
                                    file.delete();

                                    debugSteps += "\nFILE NAME PREPARE FINISHED";

                                    String path = file.getPath();

                                    debugSteps += "\nFILE PATH: " + path;
                                    debugSteps += "\nDOWNNLOAD URL: " + url;

                                    debugSteps += "\nRESPONSE SIZE: " + body.contentLength();
                                    debugSteps += "\nRESPONSE TYPE: " + (body.contentType() != null ? body.contentType().toString() : "unknown");

                                    // The body stream is written to the path before success is
                                    // reported, so the caller gets the path to a complete file.
                                    FileHelper.Companion.writeToFile(body.source(), path);
                                    debugSteps += "\nWRITE FILE FINISHED";

                                    callback.success(path);
                                } catch (Exception e) {
                                    StringWriter sw = new StringWriter();
                                    PrintWriter pw = new PrintWriter(sw);
                                    e.printStackTrace(pw);
                                    String exceptionAsString = sw.toString();

                                    // The message joins the recorded steps, the full stack trace
                                    // and the response's success flag.
                                    callback.failed(new Exception("Failed save balance.zip: " + " \n" + debugSteps + "\n" + exceptionAsString + "\nResponse: " + response.isSuccessful(), e));
                                }
                            } else {
                                // Reached for a 2xx status whose body is null.
                                callback.failed(new Exception("no body"));
                            }
                        }).start();
                    }
                });
    }

    /**
     * For the COMMUNIST type, the "zth.server" system property overrides the default host.
     * IDLE_GUY uses its own path, and every other type uses ZTH_BASE_URL.
     */
    private String getBaseUrl() {
        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.COMMUNIST)
            return System.getProperty("zth.server", COMMI_BASE_URL);
        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.IDLE_GUY) {
            return IDLEGUY_BASE_URL;
        }
        return ZTH_BASE_URL;
    }

    /**
     * Same choice as getBaseUrl, except that IDLE_GUY gets DEBUG_BASE_URL instead of
     * IDLEGUY_BASE_URL.
     */
    public String getBalanceUrl() {
        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.COMMUNIST)
            return System.getProperty("zth.server", COMMI_BASE_URL);
        if (AppConfigurator.currentAppType() == AppConfigurator.EAppType.IDLE_GUY) {
            return DEBUG_BASE_URL;
        }
        return ZTH_BASE_URL;
    }

    public void getRemoteSessions(Context context, ApiServiceJSONCallback callback) {
        // Session listing goes to the balance host, not the base host. The JSON result is passed
        // straight to the caller.
        String url = getBalanceUrl() + "/download_sessions";
        Map<String, String> defsMap = new HashMap<>();
        String defs = wrapParameters(context, defsMap);
        new Api.JSONRequestBuilder(getDefaultOkClient())
                .get()
                .url(url)
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, defs)
                .runJSONRequest(callback);
    }

    /**
     * remoteFile is a full URL, not a path on a host. localFile must have a parent directory,
     * because the file is saved into getParentFile().
     */
    public void downloadSession(Context context, String remoteFile, File localFile, ApiServiceFileCallback callback) {
        new Api.FileRequestBuilder(shortTimoutOkClientBuilder().build())
                .get()
                .url(remoteFile)
                .addHeader(AUTHORIZATION, authToken)
                .addQueryParameter(DEFS, wrapParameters(context))
                .dirPath(localFile.getParentFile().getPath())
                .fileName(localFile.getName())
                .runFileRequest(callback);
    }

    public void uploadSession(Context context, String fileName, File file, Runnable onFinish) {
        String url = getBalanceUrl() + "/upload_session";
        Map<String, String> params = new HashMap<>();
        params.put("file_name", fileName);
        String jsonValue = Api.wrapParameters(context, params);

        HttpUrl.Builder httpBuilder;
        // HttpUrl.parse returns null for a URL it cannot read, so the chosen host, including any
        // zth.server value, must be a valid http or https URL.
        httpBuilder = HttpUrl.parse(url).newBuilder();
        httpBuilder.addQueryParameter("defs", jsonValue);

        url = httpBuilder.build().toString();

        Request.Builder builder;
        builder = new Request.Builder();
        builder.url(url);

        builder.addHeader(AUTHORIZATION, this.authToken);
        // Asks the server to close the connection after this response, so it is not kept for
        // reuse.
        builder.addHeader("Connection", "close");

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        String filename = file.getName();
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // The form field name is the fileName argument, and the filename attribute is the file's
        // own name. For example, "slot1" with file s.dat gives name="slot1"; filename="s.dat".
        Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + fileName + "\"; filename=\"" + filename + "\"");
        bodyBuilder.addPart(headers, fileBody);

        builder.post(bodyBuilder.build());
        Request request = builder.build();

        // onFinish runs after a network failure and after any response, because the status code is
        // not checked.
        getDefaultOkClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFinish.run();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closes the unread response to release its connection before signalling
                // completion.
                response.close();
                onFinish.run();
            }
        });
    }

    /**
     * Returns a new builder on each call, with 7-second timeouts, so each download gets its own
     * client.
     */
    private OkHttpClient.Builder shortTimoutOkClientBuilder() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(7, TimeUnit.SECONDS)
                .connectTimeout(7, TimeUnit.SECONDS)
                .writeTimeout(7, TimeUnit.SECONDS);
    }

    /**
     * T is the subclass itself, so chained calls return the concrete builder and its run method
     * stays reachable. URL resolution is deferred until run.
     */
    public static class BaseRequestBuilder<T extends BaseRequestBuilder> {
        /**
         * Maps each query name to its distinct values, in the order they were added.
         */
        private HashMap<String, List<String>> mQueryParameterMap = new HashMap<>();
        /**
         * One value per placeholder name, so a later call with the same name replaces the earlier
         * value.
         */
        private HashMap<String, String> mPathParameterMap = new HashMap<>();
        protected final OkHttpClient client;
        protected Request.Builder builder;
        private String baseUrl;
        /**
         * When true, run calls the caller's handlers on a new thread instead of OkHttp's callback
         * thread.
         */
        protected boolean asyncCallback;

        public BaseRequestBuilder(OkHttpClient client) {
            this.client = client;
            builder = new Request.Builder();
        }

        public T get() {
            builder = builder.get();
            return (T) this;
        }

        /**
         * Headers go straight into the OkHttp request builder. Adding the same name twice sends
         * both values.
         */
        public T addHeader(String name, String value) {
            builder = builder.addHeader(name, value);
            return (T) this;
        }

        /**
         * The same name and value added twice are kept once, while distinct values under one name
         * are all sent.
         */
        public T addQueryParameter(String name, String value) {
            List<String> values = mQueryParameterMap.get(name);
            if (values == null) {
                values = new ArrayList<>();
                mQueryParameterMap.put(name, values);
            }
            if (!values.contains(value)) {
                values.add(value);
            }
            return (T) this;
        }

        public T addPathParameter(String name, String value) {
            mPathParameterMap.put(name, value);
            return (T) this;
        }

        /**
         * Replaces each {name} placeholder as plain text, then appends the query values. For
         * example, "/get_modifiers/{modifier}" with modifier "m1" and defs "abc" becomes
         * "/get_modifiers/m1?defs=abc".
         */
        protected String getUrl() {
            String url = baseUrl;
            for (Map.Entry<String, String> entry : mPathParameterMap.entrySet()) {
                url = url.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
            }

            // The URL after substitution must be a valid http or https URL, or HttpUrl.parse
            // returns null here.
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            if (mQueryParameterMap != null) {
                // Names are iterated in HashMap order, so query names may not appear in the order
                // they were added.
                for (Map.Entry<String, List<String>> entry : mQueryParameterMap.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = entry.getValue();
                    if (values != null) {
                        for (String value : values) {
                            builder.addQueryParameter(key, value);
                        }
                    }
                }
            }

            return builder.build().toString();
        }

        /**
         * url must be set first, since getUrl starts from it. The call is enqueued and the method
         * returns at once.
         */
        public void run(okhttp3.Callback callback) {
            Request r = builder.url(getUrl()).build();
            client.newCall(r).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (asyncCallback) {
                        new Thread(() -> callback.onFailure(call, e)).start();
                    } else {
                        callback.onFailure(call, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (asyncCallback) {
                        new Thread(() -> {
                            try {
                                callback.onResponse(call, response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    } else {
                        callback.onResponse(call, response);
                    }
                }
            });
        }

        public T asyncCallback() {
            this.asyncCallback = true;
            return (T) this;
        }

        public T url(String url) {
            this.baseUrl = url;
            return (T) this;
        }
    }

    /**
     * Adds nothing to the base builder, so callers run it with their own okhttp3.Callback.
     */
    public static class RawRequestBuilder extends BaseRequestBuilder<RawRequestBuilder> {
        public RawRequestBuilder(OkHttpClient client) {
            super(client);
        }
    }

    /**
     * An inner class, created through an Api instance. The HTTP status is not examined, so any
     * non-null body is handed to the decoder.
     */
    public class BitmapRequestBuilder extends BaseRequestBuilder<BitmapRequestBuilder> {

        public BitmapRequestBuilder(OkHttpClient client) {
            super(client);
        }

        public void runBitmapRequest(ApiServiceBitmapCallback callback) {
            this.run(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(new Error(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        try {
                            synchronized (sDecodeLock) {
                                // Decodes into ALPHA_8, a format that keeps only an alpha channel.
                                // A decode failure goes to onError wrapped in an Error.
                                ANResponse<Bitmap> decodeResponse = Utils.decodeBitmap(response, 0, 0, Bitmap.Config.ALPHA_8, null);
                                if (decodeResponse.isSuccess()) {
                                    callback.onResponse(decodeResponse.getResult());
                                } else {
                                    callback.onError(new Error(decodeResponse.getError()));
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while decoding is also wrapped in an Error.
                            callback.onError(new Error(e));
                        }
                    } else {
                        callback.onError(new Error("no body"));
                    }

                }
            });
        }
    }


    /**
     * An inner class that parses the whole body as one JSON object. The status code is not
     * examined, so any body that parses reaches success.
     */
    public class JSONRequestBuilder extends BaseRequestBuilder<JSONRequestBuilder> {
        public JSONRequestBuilder(OkHttpClient client) {
            super(client);
        }

        public void runJSONRequest(ApiServiceJSONCallback callback) {
            this.run(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.failed(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        try {
                            // string() reads the entire body into memory. A body that is not a
                            // JSON object throws and is reported through failed.
                            JSONObject json = new JSONObject(response.body().string());
                            callback.success(json);
                        } catch (Exception e) {
                            callback.failed(e);
                        }
                    } else {
                        // failed receives null here, so callback implementations must accept a
                        // null exception.
                        callback.failed(null);
                    }
                }
            });
        }
    }

    /**
     * An inner class that saves a successful response to dirPath/fileName. Both setters must be
     * called before runFileRequest.
     */
    public class FileRequestBuilder extends BaseRequestBuilder<FileRequestBuilder> {

        private String dirPath;
        private String fileName;

        public FileRequestBuilder(OkHttpClient client) {
            super(client);
        }

        public void runFileRequest(ApiServiceFileCallback callback) {
            this.run(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.failed(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // For a non-2xx status, the response is closed and failure reports the
                    // requested URL and the status code.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.failed(new Exception("Failed download: " + call.request().url() + "\nHTTP " + response.code()));
                        return;
                    }
                    try {
                        // The saved file's path is reported only after saveFile returns without
                        // throwing.
                        Utils.saveFile(response, dirPath, fileName);
                        File localFile = new File(dirPath, fileName);
                        callback.success(localFile.getPath());
                    } catch (Exception e) {
                        callback.failed(e);
                    }
                }
            });
        }

        public FileRequestBuilder dirPath(String dirPath) {
            this.dirPath = dirPath;
            return this;
        }

        public FileRequestBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }
}
