/*
 * Sends one multipart POST with a UTF-8 text part per name/value pair and an optional file part
 * named "file_content", and returns the response body as a string. Apache HttpClient is used with
 * a 12000 ms connect timeout (SOC_TIME_OUT) and a 20000 ms socket timeout
 * (SOCKET_CONNECTION_TIMEOUT). A non-200 status becomes RequestFailExeption. @SneakyThrows lets
 * checked exceptions escape without being declared.
 */
package com.dorreria.big4.net;

import android.util.Log;

import com.dorreria.big4.consts.Constants;
import com.dorreria.big4.exceptions.RequestFailExeption;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpUpload {

    /**
     * Static, so a single value is shared by all calls and threads; it is set only when a file is
     * attached.
     */
    private static long totalSize;

    @SneakyThrows
    public static String upload(String url, List<NameValuePair> pairs,
                                File fileToUpLoad) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, Constants.Nums.SOC_TIME_OUT);
        HttpConnectionParams.setSoTimeout(httpParameters, Constants.NETWORK_PARAMS.SOCKET_CONNECTION_TIMEOUT);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);

        HttpPost httppost = new HttpPost(url);
        // The progress callback is empty, so the running byte counts reported by the counting
        // stream go nowhere.
        MultipartEntity mpEntity = new MyMultipartEntity(
                new MyMultipartEntity.ProgressListener() {

                    @Override
                    public void transferred(long num) {
                    }
                });

        for (NameValuePair pair : pairs) {
            // pairs must be non-null; each value becomes its own text part encoded as UTF-8, and
            // two pairs with the same name give two parts.
            StringBody data = new StringBody(pair.getValue(),Charset.forName("utf-8"));
            mpEntity.addPart(pair.getName(), data);
        }
        // 一个表单
        if (fileToUpLoad != null) {
            ContentBody cbFile = new FileBody(fileToUpLoad);
            mpEntity.addPart("file_content", cbFile);
            // Read after every part has been added, so the length covers the text parts plus the
            // file.
            totalSize = mpEntity.getContentLength();
        }
        httppost.setEntity(mpEntity);
        HttpResponse response = null;
        try {
            response = httpClient.execute(httppost);
        } catch (Exception e) {
            // Releases the client's connections before the failure propagates to the caller.
            httpClient.getConnectionManager().shutdown();
            throw e;
        }
        int status = response.getStatusLine().getStatusCode();
        if (status != HttpStatus.SC_OK) {
            Log.d("DEBUG", "HTTP Fail, Response Code: " + status);
            httpClient.getConnectionManager().shutdown();
            // The client is shut down first, because this throw leaves the method before the
            // reading block's finally.
            throw new RequestFailExeption(status);
        }
        //网络通信获得服务器消息
        String content = null;
        try {
            content = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs whether reading the body succeeds or throws, so the client is always released
            // after a 200 response.
            httpClient.getConnectionManager().shutdown();
        }
        return content;
    }

}
