/*
 * Shows a non-cancelable alert whose positive button opens the QQ join-group page through a
 * deep-link intent. ShowDialog stores the activity in the static weak reference act, which the
 * listener reads later, so ShowDialog must run before any click.
 */
package qyma.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Dialog {
    /**
     * Weak, so the stored reference alone does not keep the activity alive.
     */
    public static java.lang.ref.WeakReference<Activity> act;

    public static void ShowDialog(Context context,Activity activity) {
        act = new java.lang.ref.WeakReference<>(activity);
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("更多软件资源请加官方资源群获取")
                .setPositiveButton("资源群", new QQGroupClickListener())
                .setNeutralButton("知道了", null)
                .create()
                .show();
    }

    public static class QQGroupClickListener implements android.content.DialogInterface.OnClickListener{
        // Opens the QQ app's join-group page for the given group key
        public void joinQQGroup ( String key ) {
            Intent intent = new Intent () ;
            // The key is appended unescaped after the already percent-encoded query.
            intent . setData ( Uri . parse ( "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key ) ) ;
            // If no installed app handles this scheme, startActivity throws and a short toast is
            // shown instead.
            try {
                act.get() . startActivity ( intent ) ;
            } catch (Exception e) {
                Toast.makeText (act.get(), "拉起QQ手机版失败emmm",Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button uses this listener, always with this one fixed key.
            joinQQGroup("YOUR_QQ_GROUP_KEY");
        }
    }
}
