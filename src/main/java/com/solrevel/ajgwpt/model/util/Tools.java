package com.solrevel.ajgwpt.model.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrevel.ajgwpt.MyApplication;
import com.solrevel.ajgwpt.model.proxy.MyImageLoaderProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Tools {

    /**
     * Shown while an image loads and when it fails, unless the caller gives its own.
     */
    private static final int DEFAULT_IMAGE = android.R.color.darker_gray;

    /**
     * One dialog for the whole app: a new one replaces any still open.
     */
    private static ProgressDialog progressDialog;

    /**
     * A null context, as left by a request that stored none, falls back to the application.
     */
    public static void ShowInfo(Context context, String info) {
        Toast.makeText(context != null ? context : MyApplication.getContext(), info, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context, String message) {
        // The previous dialog is closed first, so repeated calls never leave one showing with no
        // reference to close it.
        closeProgressDialog();
        // Needs a running activity; an application context has no window to show a dialog in.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is open.
     */
    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so a finished activity is not kept through this field.
        progressDialog = null;
    }

    public static void displayImage(String url, ImageView imageView) {
        MyImageLoaderProxy.getInstance().displayImage(url, imageView, DEFAULT_IMAGE);
    }

    public static void displayCompleteUrl(String url, ImageView imageView) {
        MyImageLoaderProxy.getInstance().displayCompleteUrl(url, imageView, DEFAULT_IMAGE);
    }

    public static void displayCircleImage(String url, ImageView imageView) {
        displayCircleImage(url, imageView, DEFAULT_IMAGE);
    }

    public static void displayCircleImage(String url, ImageView imageView, int defaultImage) {
        MyImageLoaderProxy.getInstance().displayCircleImage(url, imageView, defaultImage);
    }

    public static void displayCircleCompleteUrl(String url, ImageView imageView, int defaultImage) {
        MyImageLoaderProxy.getInstance().displayCircleCompleteUrl(url, imageView, defaultImage);
    }

    public static Bitmap getBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * File path of a picked image; a URI the media store does not know gives its own path.
     */
    public static String getRealPathFromURI(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Null when no provider answers for the URI.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        String path = null;
        // An empty cursor leaves path null, which the caller must handle.
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return path;
    }

    /**
     * Rounded half up to a fixed number of decimals: (35.5, 2) gives "35.50", (3550.0, 0) "3550".
     */
    public static String getDoubleToString(double value, int decimals) {
        // valueOf goes through the double's shortest text, so 2.675 with 2 decimals gives "2.68";
        // new BigDecimal(2.675) would give "2.67".
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string rather than null when the package lookup fails.
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void startCall(Context context, String phone) {
        // ACTION_DIAL needs no call permission; a context that is not an activity would also need
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Reviewer name with the middle hidden: "张三丰" shows as "张***丰".
     */
    public static String getEvaluateName(String username) {
        // Null and one-character names are returned unchanged; two characters give "A***B" from
        // "AB".
        if (username == null || username.length() < 2) {
            return username;
        }
        // The string in the middle makes this concatenation; two chars added alone would sum as
        // numbers.
        return username.charAt(0) + "***" + username.charAt(username.length() - 1);
    }
}
