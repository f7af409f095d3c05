/*
 * Static HTTP helpers for talking to the server: a raw-body upload, a token/data POST over
 * HttpsURLConnection, form POSTs and a GET through Apache HttpClient, an image download decoded
 * into a Drawable, and a file download. The GET helper builds its query string with
 * extractRequestUrl. Each Apache-based method creates its own client and shuts down its connection
 * manager. Methods marked @SneakyThrows let checked exceptions escape undeclared. getAmrFromServer
 * catches and prints its exceptions instead.
 */
package com.dorreria.big4.net;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorreria.big4.consts.Constants;
import com.dorreria.big4.exceptions.DecodeBmpExeption;
import com.dorreria.big4.exceptions.RequestFailExeption;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 服务器对话器.
 * 
 */
public class ServerContactor {

    /**
     * Sends the whole stream as the raw POST body in 1024-byte chunks with 12000 ms connect and
     * read timeouts, then closes fis. It reads the reply one byte at a time and turns each byte
     * into one char from 0 to 255. An error status of 400 or above surfaces as an IOException from
     * getInputStream.
     */
    @SuppressWarnings("deprecation")
    public static String UploadImageForResult(String urlString,
                                              FileInputStream fis) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString)
                .openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(Constants.Nums.SOC_TIME_OUT);
        conn.setReadTimeout(Constants.Nums.SOC_TIME_OUT);
        conn.setRequestMethod("POST");

        DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

        int bytes = 0;
        byte[] bufferOut = new byte[1024];
        while ((bytes = fis.read(bufferOut)) != -1) {
            dos.write(bufferOut, 0, bytes);
        }
        fis.close();
        dos.flush();
        dos.close();
        InputStream is = conn.getInputStream();
        StringBuffer b = new StringBuffer();
        while ((bytes = is.read()) != -1) {
            b.append((char) bytes);
        }
        return b.toString();
    }

    /** 用 HttpsURLConnection 发送 token 与 data 两个参数的 POST 请求 **/
    @SneakyThrows
    public static String getResponseStringWithHttpPost(String url,
                                                       List<NameValuePair> params) {
        // The body is always exactly token=...&data=..., built from the first two entries of
        // params.
        HttpsURLConnection conn;

        try {
            URL urlSSL = new URL(url);
            conn = (HttpsURLConnection) urlSSL.openConnection();
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            String paramsString = null;
            // params needs at least two entries, and both must be BasicNameValuePair, or a cast or
            // index exception is thrown.
            BasicNameValuePair param1 = ((BasicNameValuePair) params.get(0));
            BasicNameValuePair param2 = ((BasicNameValuePair) params.get(1));
            String post_token = null;
            String post_data = null;
            // Only the first entry's name is checked: for [("data","x"),("token","t")] the second
            // entry becomes the token and the body is "token=t&data=x", and any first entry not
            // named "token" is treated as the data.
            if (param1.getName().equals("token")) {
                post_token = param1.getValue();
                post_data = param2.getValue();
            } else {
                post_token = param2.getValue();
                post_data = param1.getValue();
            }
            // Values are concatenated as given, with no encoding step in this method.
            paramsString = "token=" + post_token + "&data=" + post_data;

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(paramsString.getBytes("UTF-8"));
            out.flush();
            out.close();
            // getResponseCode waits for the reply; any code other than 200 is thrown as
            // RequestFailExeption with that code.
            int code = conn.getResponseCode();
            if (code != HttpStatus.SC_OK) {
                throw new RequestFailExeption(code);
            }
            InputStream is = conn.getInputStream();
            if (is != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int length = -1;
                while ((length = is.read(bytes)) != -1) {
                    byteArrayOutputStream.write(bytes, 0, length);
                }
                is.close();
                // Decodes the collected bytes with the platform's default charset.
                return byteArrayOutputStream.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Sends params as a UTF-8 form-encoded POST body and returns the body of a 200 response. The
     * connect timeout is 12000 ms and the socket timeout 20000 ms.
     */
    @SneakyThrows
    public static String getRespStringWithHttpPost(String url,
                                                   List<NameValuePair> params) {
        HttpResponse httpResponse;
        // 以post方式获取数据
        HttpPost httpRequest = new HttpPost(url);
        UrlEncodedFormEntity entity;
        entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        httpRequest.setEntity(entity);

        BasicHttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.SOCKET_CONNECTION_TIMEOUT);
        // 建立浏览器与服务器之间的空管道

        HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
        // 一切准备就绪，开始沟通
        try {
            httpResponse = httpClient.execute(httpRequest);
            // This throw happens inside the try, so the catch below also shuts the client down for
            // a non-200 status before rethrowing.
            if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new RequestFailExeption(httpResponse.getStatusLine()
                        .getStatusCode());
            }
        } catch (Exception e) {
            httpClient.getConnectionManager().shutdown();
            throw e;
        }

        String strResult = null;
        try {
            // With no charset in the response's Content-Type, EntityUtils.toString falls back to
            // ISO-8859-1.
            strResult = EntityUtils.toString(httpResponse.getEntity());
        } catch (Exception e) {
            throw e;
        } finally {
            // Releases the client whether or not reading the body succeeds.
            httpClient.getConnectionManager().shutdown();
        }

        return strResult;
    }

    /**
     * 只发送 POST 请求, 不读取返回结果.
     */
    @SneakyThrows
    public static void directHttpPost(String url, List<NameValuePair> params) {
        // 以post方式获取数据
        HttpPost httpRequest = new HttpPost(url);
        // Builds the same UTF-8 form body and timeouts as getRespStringWithHttpPost, but never
        // checks the status or reads the response.
        UrlEncodedFormEntity entity;
        entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        httpRequest.setEntity(entity);

        BasicHttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.SOCKET_CONNECTION_TIMEOUT);
        // 建立浏览器与服务器之间的空管道

        HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
        // 一切准备就绪，开始沟通
        httpClient.execute(httpRequest);
        // Reached only when execute returns normally.
        httpClient.getConnectionManager().shutdown();
    }

    @SneakyThrows
    public static String getResponseStringWithHttpGet(String url,
                                                      List<NameValuePair> params) {
        // Appends params to the URL as a query string, because a GET carries no body.
        url = extractRequestUrl(url, params);

        HttpGet httpGet = new HttpGet(url);
        BasicHttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(basicHttpParams,
                Constants.NETWORK_PARAMS.SOCKET_CONNECTION_TIMEOUT);
        // 建立浏览器与服务器之间的空管道

        HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            // Only a 200 response is read; any other status falls through to the null return after
            // the client is shut down.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                StringBuilder builder = new StringBuilder(128);
                HttpEntity entity = httpResponse.getEntity();
                // Reads the body as UTF-8 line by line and ends each line with '\n', so a body
                // "a\r\nb" comes back as "a\nb\n".
                BufferedReader buffReader = new BufferedReader(
                        new InputStreamReader(entity.getContent(), "UTF-8"));
                String lineData;
                while ((lineData = buffReader.readLine()) != null) {
                    builder.append(lineData).append('\n');
                }
                return builder.toString();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on every exit, including the early return of the body, so the client never
            // outlives this call.
            httpClient.getConnectionManager().shutdown();
        }
        return null;
    }

    private static String extractRequestUrl(String url,
                                            List<NameValuePair> params) {
        StringBuilder urlBuilder = new StringBuilder(Constants.Nums.STRING_BUILDER_INIT_SIZE);
        urlBuilder.append(url);
        if (params == null || params.size() == 0) {
            return urlBuilder.toString();
        }

        // append params
        NameValuePair pair;
        int length = params.size();
        urlBuilder.append('?');

        for (int i = 0; i < length; i++) {
            pair = params.get(i);
            urlBuilder.append(pair.getName()).append('=')
                    .append(pair.getValue());
            // Every pair is followed by '&', and the last one is cut off by the substring on
            // return.
            urlBuilder.append('&');
        }

        // 去掉末尾的 '&'
        return urlBuilder.substring(0, urlBuilder.length() - 1);
    }

    /**
     * Downloads an image with a default client that has no timeouts set, buffers the whole body in
     * memory and decodes it into a BitmapDrawable using the context's resources.
     */
    @SneakyThrows
    public static Drawable getImageDrawable(Context context, String url) {

        Drawable d;
        HttpClient httpClient = null;
        try {
            httpClient = new DefaultHttpClient();
            // The URL is percent-decoded before the request, so "%20" and '+' both become spaces.
            url = URLDecoder.decode(url, "utf-8");
            HttpResponse response = httpClient.execute(new HttpGet(url));
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                // A non-200 status is thrown as a plain Exception and reaches the outer catch,
                // which shuts the client down.
                throw new Exception();
            }
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();

            // 在内存中缓存图像
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i = -1;
            while ((i = is.read(buffer)) != -1) {
                baos.write(buffer, 0, i);
            }
            baos.flush();
            byte[] imagedata = baos.toByteArray();

            // 根据判断图像是否损坏。渲染
            try {
                // decodeByteArray returns null for data it cannot decode, which becomes
                // DecodeBmpExeption; only OutOfMemoryError is caught here, so that exception
                // reaches the outer catch.
                Bitmap bap = BitmapFactory.decodeByteArray(imagedata, 0,
                        imagedata.length);
                if (bap == null) {
                    throw new DecodeBmpExeption();
                }
                Resources res = context.getResources();
                d = new BitmapDrawable(res, bap);
                // On success the client is released here, because the outer catch runs only on
                // failure.
                httpClient.getConnectionManager().shutdown();
                return d;
            } catch (OutOfMemoryError ooe) {
                // Turns an out-of-memory decode into an ordinary Exception, so the outer catch
                // releases the client and rethrows it.
                throw new Exception();
            }

        } catch (Exception e) {
            // httpClient is null only if constructing the client itself failed.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            throw e;
        }
    }

    /**
     * Downloads a GET response into savePath + fileName, joined with no separator, so "/sdcard/" +
     * "a.amr" gives "/sdcard/a.amr". It returns null for a non-200 status or when the request
     * fails before the file is created. Exceptions are printed, not thrown.
     */
    public static File getAmrFromServer(String url, String savePath,
                                        String fileName) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        File amrFile = null;
        try {
            HttpResponse response = httpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String path = savePath + fileName;
                // Once the File is created it is returned even if copying then fails, because the
                // catches below only print the error.
                amrFile = new File(path);
                FileOutputStream fos = new FileOutputStream(amrFile);
                try {
                    InputStream is = response.getEntity().getContent();
                    byte[] buffer = new byte[1024];
                    int i = -1;
                    while ((i = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, i);
                    }
                    fos.flush();
                } finally {
                    // Closes the file whether or not copying the body succeeds.
                    fos.close();
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the client on every path, including after a printed exception.
            httpClient.getConnectionManager().shutdown();
        }
        return amrFile;
    }
}
