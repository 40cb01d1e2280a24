/*
 * Builds and shows modal dialogs on a given Activity and reports the user's choice through one of
 * the callback interfaces declared at the bottom of the class. Each builder follows the same
 * order: inflate a layout with no parent, create either an AlertDialog or a Dialog with the
 * transparent theme, wire the buttons, attach the view, set cancelability, and then show it.
 * Showing is posted through runOnUiThread and skipped while the activity is finishing. Button
 * handlers also run on the UI thread and mostly guard dismiss with the same isFinishing check.
 * singleButtonDialog has no callback; its integer operation selects what OK does to the activity
 * and task instead.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity

/**
 * Holds no instance state: the companion object contains every builder, and the nested interfaces
 * are the contracts that callers implement.
 */
class DialogUtils {
    companion object {
        /**
         * Asks for a developer password. The cancel button always reports onCancel. OK reports
         * onPasswordEntered only when the typed text exactly equals the
         * developer_password_to_enable string resource; any other text, including empty, reports
         * onCancel and shows a snackbar. The dialog is cancelable, and closing it with back or an
         * outside tap fires neither callback.
         */
        fun enableDeveloperOptions(
            activity: Activity,
            dialogCallBack: DialogDeveloperOptionsCallBack
        ) {
            val inflater = LayoutInflater.from(activity);
            val promptView = inflater.inflate(R.layout.layout_developer_options, null);
            val alertDialog = AlertDialog.Builder(activity).create();

            // Only the dismiss depends on isFinishing; onCancel runs even when the activity is
            // finishing.
            promptView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        alertDialog.dismiss();
                    dialogCallBack.onCancel();
                }
            });
            promptView.findViewById<TextView>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        alertDialog.dismiss();
                    // The text is read after dismiss, and this works because the lambda still
                    // holds promptView.
                    val developer_options_password =
                        promptView.findViewById<EditText>(R.id.et_developer_password).text.toString();
                    // The comparison is exact and case-sensitive, so surrounding spaces make the
                    // match fail.
                    if (developer_options_password.equals(activity.getString(R.string.developer_password_to_enable))) {
                        dialogCallBack.onPasswordEntered();
                    } else {
                        dialogCallBack.onCancel();
                        // onCancel runs before the snackbar, so a caller that closes the activity
                        // in onCancel may leave no view to show it on.
                        AppUtils.showSnack(activity, activity.getString(R.string.developer_title));
                    }
                }
            });

            alertDialog.setView(promptView);
            alertDialog.setCancelable(true);
            // When this is called on the UI thread, runOnUiThread runs the block at once, so the
            // dialog appears before this method returns.
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

        /**
         * Shows a title, a message and one OK button; the operation value decides what OK does.
         * For example, 1 closes the task stack via finishAffinity, 2 and 4 open the message as a
         * URI, and 11 returns to DashboardActivity. Any other value, such as 3, only dismisses the
         * dialog.
         */
        fun singleButtonDialog(
            activity: Activity,
            title: String,
            message: String,
            operation: Int
        ) {
            val inflater = LayoutInflater.from(activity)
            val promptPermissionsView = inflater.inflate(R.layout.layout_single_btn, null)
            val alertPermissionsDialog = AlertDialog.Builder(activity).create()

            promptPermissionsView.findViewById<TextView>(R.id.tv_dialog_title).setText(title)
            promptPermissionsView.findViewById<TextView>(R.id.tv_dialog_description).setText(
                message
            )
            promptPermissionsView.findViewById<TextView>(R.id.ok_btn).setOnClickListener {
                // The dismiss guard differs by branch: 1 dismisses unconditionally, 2, 4 and 11
                // check isFinishing, and the default posts the check to the UI thread.
                when (operation) {
                    1 -> {
                        alertPermissionsDialog.dismiss()
                        // finishAffinity finishes this activity and the ones below it in the task
                        // that share its affinity.
                        activity.finishAffinity()
                    }
                    2 -> {
                        // Open the message as a link after returning to the dashboard
                        val webIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(message))
                        // The second assignment ORs in SINGLE_TOP, so the intent carries both
                        // NEW_TASK and SINGLE_TOP; branch 4 sets NEW_TASK alone.
                        webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        webIntent.flags = webIntent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        if (!activity.isFinishing) alertPermissionsDialog.dismiss()
                        // The dashboard is started before the link, so the viewer opens above it
                        // and the user comes back to the dashboard rather than to this finished
                        // activity.
                        activity.startActivity(Intent(activity, DashboardActivity::class.java))
                        activity.startActivity(webIntent)
                        activity.finish()
                    }
                    4 -> {
                        // Open the message as a link
                        val webIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(message))
                        webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Here the link opens before dismiss and finish, and no dashboard is
                        // started, so leaving the viewer returns to whatever lies below this
                        // activity.
                        activity.startActivity(webIntent)
                        if (!activity.isFinishing) alertPermissionsDialog.dismiss()
                        activity.finish()
                    }

                    11 -> {
                        activity.startActivity(Intent(activity, DashboardActivity::class.java))
                        if (!activity.isFinishing) alertPermissionsDialog.dismiss()
                        activity.finish()
                    }
                    else -> {
                        activity.runOnUiThread {
                            if (!activity.isFinishing)
                                alertPermissionsDialog.dismiss();
                        }
                    }
                }
            }
            alertPermissionsDialog.setView(promptPermissionsView)
            // The dialog is not cancelable, so back presses are ignored and the OK branch is the
            // only way to close it.
            alertPermissionsDialog.setCancelable(false)
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertPermissionsDialog.show()
            }
        }

        /**
         * Two-button confirm dialog. Cancel only dismisses and reports nothing; OK calls
         * onOkClicked and then dismisses. Its body matches the four-argument
         * twoButtonDialogWithCallback.
         */
        fun twoButtonDialogWithCallbacks(
            activity: Activity,
            title: String,
            message: String,
            dialogCallBack: DialogCallBack
        ) {
            val inflater = LayoutInflater.from(activity);
            val promptView = inflater.inflate(R.layout.dialog_two_button, null);
            val alertDialog = AlertDialog.Builder(activity).create();

            promptView.findViewById<TextView>(R.id.tv_tdialog_title).text = title;
            promptView.findViewById<TextView>(R.id.tv_tdialog_description).text = message;
            promptView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        alertDialog.dismiss();
                }
            });
            // This is a literal string match: only this exact sentence relabels the OK button to
            // "Exit"; every other message keeps the layout's default label.
            if (message.equals("Are you sure you want to exit the app?"))
                promptView.findViewById<TextView>(R.id.btn_ok).setText("Exit");
            promptView.findViewById<TextView>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    // Both the callback and the dismiss are skipped when the activity is
                    // finishing, so a late tap reports nothing.
                    if (!activity.isFinishing) {
                        dialogCallBack.onOkClicked();
                        alertDialog.dismiss();
                    }
                }
            });

            alertDialog.setView(promptView);
            // The dialog is not cancelable, so it closes only through its two buttons.
            alertDialog.setCancelable(false);
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

        /**
         * Login prompt, an overload told apart by its parameter list. The close icon only
         * dismisses. The login and register buttons forward to the callback but do not dismiss the
         * dialog, so it stays shown unless something else closes it. Back or an outside tap closes
         * it silently.
         */
        fun twoButtonDialogWithCallback(
            activity: Activity,
            pushLoginCallBack: PushLoginCallBack
        ) {
            val inflater = LayoutInflater.from(activity);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            val promptView = inflater.inflate(R.layout.layout_login_alert, null);
            // Create the dialog
            val alertDialog = Dialog(activity, R.style.Theme_Dialog_Transparent);
            // Close de Dialog
            promptView.findViewById<ImageView>(R.id.iv_push_login_close).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        alertDialog.dismiss();
                    }
                }
            };
            promptView.findViewById<Button>(R.id.btn_push_login).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        pushLoginCallBack.onLoginClick();
                    }
                }

            });
            promptView.findViewById<Button>(R.id.btn_push_register).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        pushLoginCallBack.onRegisterClick();
                }
            })
            alertDialog.setContentView(promptView);
            alertDialog.setCancelable(true);
            // Show the alert
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

        /**
         * Same confirm dialog as twoButtonDialogWithCallbacks. This overload takes a title, a
         * message and a DialogCallBack, unlike the login-prompt overload.
         */
        fun twoButtonDialogWithCallback(
            activity: Activity,
            title: String,
            message: String,
            dialogCallBack: DialogCallBack
        ) {
            val inflater = LayoutInflater.from(activity);
            val promptView = inflater.inflate(R.layout.dialog_two_button, null);
            val alertDialog = AlertDialog.Builder(activity).create();

            promptView.findViewById<TextView>(R.id.tv_tdialog_title).text = title;
            promptView.findViewById<TextView>(R.id.tv_tdialog_description).text = message;
            promptView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        alertDialog.dismiss();
                }
            });
            if (message.equals("Are you sure you want to exit the app?"))
                promptView.findViewById<TextView>(R.id.btn_ok).setText("Exit");
            promptView.findViewById<TextView>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        dialogCallBack.onOkClicked();
                        alertDialog.dismiss();
                    }
                }
            });

            alertDialog.setView(promptView);
            alertDialog.setCancelable(false);
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

        /**
         * Offers a choice between two servers by relabelling the shared two-button layout: the
         * cancel button becomes "Beta" and reports onFirstClicked, and the OK button becomes
         * "Live" and reports onSecondClicked. Dismissing back out fires neither callback.
         */
        fun switchServersDialog(
            activity: Activity,
            dialogCallBack: DialogTwoButtonCallBack
        ) {
            val inflater = LayoutInflater.from(activity);
            val promptView = inflater.inflate(R.layout.dialog_two_button, null);
            val alertDialog = AlertDialog.Builder(activity).create();

            promptView.findViewById<TextView>(R.id.tv_tdialog_title).text = "Server Change";
            promptView.findViewById<TextView>(R.id.tv_tdialog_description).text = "Which server would you like to use?";
            promptView.findViewById<TextView>(R.id.btn_cancel).text = "Beta";
            promptView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing)
                        alertDialog.dismiss();
                    // Unlike the confirm dialogs, the dismiss comes first and the callback runs
                    // even when the activity is finishing.
                    dialogCallBack.onFirstClicked();
                }
            });
            promptView.findViewById<TextView>(R.id.btn_ok).text = "Live";
            promptView.findViewById<TextView>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        alertDialog.dismiss();
                    }
                    dialogCallBack.onSecondClicked();
                }
            });

            alertDialog.setView(promptView);
            alertDialog.setCancelable(true);
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

        /**
         * Contact-options popup on the transparent theme. Each of the four options reports its
         * listener method and then dismisses; the close icon and back only dismiss. A tap while
         * finishing does nothing at all.
         */
        fun showSafeChatPopup(
            activity: Activity,
            safeChatListener: SafeChatpopupListener
        ) {
            val inflater = LayoutInflater.from(activity);
            val promptView = inflater.inflate(R.layout.layout_safe_chat_popup, null);
            val alertDialog = Dialog(activity, R.style.Theme_Dialog_Transparent);

            // Close de Dialog
            promptView.findViewById<ImageView>(R.id.iv_safechat_close).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        alertDialog.dismiss();
                    }
                }
            };
            promptView.findViewById<TextView>(R.id.tv_safe_chat_more_call).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        safeChatListener.onCall();
                        alertDialog.dismiss();
                    }
                }
            }
            promptView.findViewById<TextView>(R.id.tv_safe_chat_more_email).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        safeChatListener.onEmail();
                        alertDialog.dismiss();
                    }
                }
            }
            promptView.findViewById<TextView>(R.id.tv_safe_chat_more_sms).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        safeChatListener.onSMS();
                        alertDialog.dismiss();
                    }
                }
            }
            promptView.findViewById<TextView>(R.id.tv_safe_chat_more_whatsapp).setOnClickListener {
                activity.runOnUiThread {
                    if (!activity.isFinishing) {
                        safeChatListener.onWhatsApp();
                        alertDialog.dismiss();
                    }
                }
            }
            // The dialog is cancelable, so back closes it without notifying safeChatListener.
            alertDialog.setContentView(promptView);
            alertDialog.setCancelable(true);
            // Show the alert
            activity.runOnUiThread {
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }
    }

    /**
     * Only OK is reported; cancelling a dialog that uses this interface is silent.
     */
    interface DialogCallBack {
        fun onOkClicked();
    }

    /**
     * Used by the login-prompt overload; neither call closes that dialog.
     */
    interface PushLoginCallBack {
        fun onLoginClick();
        fun onRegisterClick();
    }

    /**
     * First maps to the button labelled "Beta" and second to "Live" in switchServersDialog.
     */
    interface DialogTwoButtonCallBack {
        fun onFirstClicked();
        fun onSecondClicked();
    }

    /**
     * onCancel covers both the cancel button and a wrong password; onPasswordEntered only an exact
     * match.
     */
    interface DialogDeveloperOptionsCallBack {
        fun onCancel();
        fun onPasswordEntered();
    }

    /**
     * One method per contact option in showSafeChatPopup, each invoked before the popup is
     * dismissed.
     */
    interface SafeChatpopupListener {
        fun onCall();
        fun onEmail();
        fun onSMS();
        fun onWhatsApp();
    }
}
