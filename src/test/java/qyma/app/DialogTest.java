/*
 * Robolectric tests that open the notice from Dialog.ShowDialog on a bare activity and press one
 * of its buttons. They check the dialog's texts, that it cannot be cancelled and that it closes.
 * They also check the link the positive button starts, and the toast shown when nothing handles
 * that link.
 */
package qyma.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The main looper is idled after the click so that posted work, such as a dismiss, a started
     * activity or a toast, has run before the caller asserts.
     */
    AlertDialog click(int button) {
        Dialog.ShowDialog(act, act);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void showsNoticeThatOnlyAButtonCloses() {
        AlertDialog d = click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("温馨提示", shadowOf(d).getTitle());
        assertEquals("更多软件资源请加官方资源群获取", shadowOf(d).getMessage());
        assertEquals("资源群", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("知道了", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertFalse(shadowOf(d).isCancelable());
        assertFalse(d.isShowing());
    }

    @Test
    public void groupButtonOpensQQJoinPage() {
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(act).getNextStartedActivity().getDataString()
                .matches("mqqopensdkapi://bizAgent/.*k%3DYOUR_QQ_GROUP_KEY"));
    }

    @Test
    public void toastWhereNoAppTakesIt() {
        // With checking on, starting an activity that no registered activity can handle fails,
        // which drives the dialog down its toast path.
        shadowOf(act.getApplication()).checkActivities(true);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("拉起QQ手机版失败emmm", ShadowToast.getTextOfLatestToast());
    }
}
