/*
 * Builds and shows custom-layout AlertDialogs for an Activity. There is a one-button notice whose
 * OK action is chosen by an integer code, and one- and two-button dialogs that report OK through a
 * DialogCallBack. A chat options dialog reports choices through ChatDialogCallBack and toggles a
 * per-room notification flag. Each builder inflates its layout, fills the text views and wires
 * listeners that dismiss the dialog, then posts show() to the UI thread only while the activity is
 * not finishing. The chat dialog calls changeMute so that the button label and the stored flag
 * change together.
 */
package com.beltenor.starcore.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.beltenor.starcore.R
import timber.log.Timber

/**
 * Instances carry no state; every builder lives in the companion, so callers use
 * DialogUtils.singleButtonDialog(...) and the others directly on the class.
 */
class DialogUtils {

    /**
     * Implemented by callers to learn that the positive button was pressed; the dialogs call it
     * only after dismissing themselves.
     */
    interface DialogCallBack {
        fun onOkClicked()
    }

    /**
     * Receives which of the two navigation choices was picked in the chat options dialog; mute and
     * cancel are handled inside the dialog.
     */
    interface ChatDialogCallBack {
        fun onPropertyClicked()
        fun onAgentClicked()
    }

    companion object {

        /**
         * The message is shown as body text and, for operation 2, is also parsed with Uri.parse as
         * the address to open.
         */
        fun singleButtonDialog(
            activity: Activity, title: String, message: String, operation: Int
        ) {

            val inflater = LayoutInflater.from(activity)
            val dialogView: View = inflater.inflate(R.layout.dialog_single_button, null)
            // Despite its name, builder is the created AlertDialog itself; the click listeners
            // capture it so they can dismiss it.
            val builder = AlertDialog.Builder(activity).create()
            val dialogTitle: TextView = dialogView.findViewById(R.id.tv_dialog_title)
            dialogTitle.setText(title)
            val dialogMsg: TextView = dialogView.findViewById(R.id.tv_dialog_description)
            dialogMsg.setText(message)
            val okBtn: TextView = dialogView.findViewById(R.id.ok_btn)
            // The operation code decides what the OK button does
            okBtn.setOnClickListener {
                // Operation 1 dismisses, then finishAffinity closes this task's activities.
                // Operation 2 opens the message as a URL and leaves the dialog up. Operation 401
                // clears the SharedPreferences file named after the package, then calls
                // finishAffinity. Operation 503 calls finishAffinity without dismissing. Operation
                // 500 dismisses only if the activity is not finishing. Any other value, for
                // example 0, posts that same guarded dismiss to the UI thread.
                when (operation) {
                    1 -> {
                        builder.dismiss()
                        activity.finishAffinity()
                    }
                    2 -> {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(message))
                        // NEW_TASK launches the viewer as a separate task rather than on top of
                        // this activity's stack.
                        browserIntent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(browserIntent)
                    }
                    401 -> {
                        val pref: SharedPreferences =
                            activity.getSharedPreferences(activity.packageName, 0) // 0 - for private mode
                        val editor: SharedPreferences.Editor = pref.edit()
                        // clear() removes every key in that file; apply() commits in memory at
                        // once and writes to disk in the background.
                        editor.clear().apply()
                        activity.finishAffinity()
                    }
                    503 -> {
                        activity.finishAffinity()
                    }
                    500 -> {
                        if (!activity.isFinishing()) {
                            builder.dismiss()
                        }
                    }

                    else -> {
                        activity.runOnUiThread {
                            if (!activity.isFinishing()) {
                                builder.dismiss()
                            }
                        }
                    }
                }

            }

            builder.setView(dialogView)
            // Not cancelable, so back presses and outside touches do nothing and the button is the
            // only way to close it.
            builder.setCancelable(false)
            // The isFinishing check prevents showing a window for an activity that is already
            // closing.
            activity.runOnUiThread(Runnable {
                if (!activity.isFinishing()) {
                    builder.show()
                }
            })
        }

        fun singleButtonDialogWithCallback(
            activity: Activity,
            title: String,
            message: String,
            dialogCallBack: DialogCallBack
        ) {

            val inflater = LayoutInflater.from(activity)
            val dialogView: View = inflater.inflate(R.layout.dialog_single_button, null)
            val builder = AlertDialog.Builder(activity).create()
            val dialogTitle: TextView = dialogView.findViewById(R.id.tv_dialog_title)
            dialogTitle.setText(title)
            val dialogMsg: TextView = dialogView.findViewById(R.id.tv_dialog_description)
            dialogMsg.setText(message)
            val okBtn: TextView = dialogView.findViewById(R.id.ok_btn)
            okBtn.setOnClickListener {
                // If the activity is finishing, neither the dismiss nor the callback runs;
                // otherwise the dialog is gone before onOkClicked starts.
                if (!activity.isFinishing()) {
                    builder.dismiss()
                    dialogCallBack.onOkClicked()
                }
            }

            builder.setView(dialogView)
            builder.setCancelable(false)
            activity.runOnUiThread(Runnable {
                if (!activity.isFinishing()) {
                    builder.show()
                }
            })
        }

        /**
         * Cancel only dismisses, while OK dismisses and then calls onOkClicked; this layout uses
         * its own view ids, distinct from the single-button layout.
         */
        fun twoButtonDialogWithCallback(
            activity: Activity,
            title: String,
            message: String,
            dialogCallBack: DialogCallBack
        ) {

            val inflater = LayoutInflater.from(activity)
            val dialogView: View = inflater.inflate(R.layout.dialog_two_button, null)
            val builder = AlertDialog.Builder(activity).create()
            val dialogTitle: TextView = dialogView.findViewById(R.id.tv_tdialog_title)
            dialogTitle.setText(title)
            val dialogMsg: TextView = dialogView.findViewById(R.id.tv_tdialog_description)
            dialogMsg.setText(message)
            val cancelBtn: TextView = dialogView.findViewById(R.id.btn_cancel)
            cancelBtn.setOnClickListener {
                if (!activity.isFinishing()) {
                    builder.dismiss()
                }
            }
            // This is an exact string comparison, so any other message, even one differing only in
            // case, keeps the layout's default label on btn_ok.
            if(message=="Click confirm to be redirected to your browser or click cancel to continue using BelteNor App"){
                val confirmBtn: TextView = dialogView.findViewById(R.id.btn_ok)
                confirmBtn.setText("Confirm")

            }
            // This is the same view as confirmBtn above, looked up again to attach the OK
            // listener.
            val oKBtn: TextView = dialogView.findViewById(R.id.btn_ok)
            oKBtn.setOnClickListener {
                if (!activity.isFinishing()) {
                    builder.dismiss()
                    dialogCallBack.onOkClicked()
                }
            }

            builder.setView(dialogView)
            builder.setCancelable(false)
            activity.runOnUiThread(Runnable {
                if (!activity.isFinishing()) {
                    builder.show()
                }
            })
        }

        /**
         * roomId must parse as an Int; toInt throws NumberFormatException on anything else, before
         * the dialog is ever shown.
         */
        fun chatDialogWithCallback(activity: Activity, roomId: String, dialogCallBack: ChatDialogCallBack) {

            Timber.tag("Jordan ").d("%s", roomId)

            val inflater = LayoutInflater.from(activity)
            val dialogView: View = inflater.inflate(R.layout.dialog_chat_options, null)
            val builder = AlertDialog.Builder(activity).create()
            // Tracks the stored flag for this room while the dialog is open; each dialog has its
            // own copy, captured by the mute listener below.
            var muteClicked = false
            val propertyBtn: TextView = dialogView.findViewById(R.id.property_btn)
            propertyBtn.setOnClickListener {
                if (!activity.isFinishing()) {
                    builder.dismiss()
                    dialogCallBack.onPropertyClicked()
                }
            }
            val agentBtn: TextView = dialogView.findViewById(R.id.agent_btn)
            agentBtn.setOnClickListener {
                if (!activity.isFinishing()) {
                    builder.dismiss()
                    dialogCallBack.onAgentClicked()

                }
            }

            // This read is only for the debug log; the condition below reads the flag again.
            Timber.tag("Jordan ").d("%s", roomId + " " + ChatPreferencesHelper.getInstance(activity).isEnableNotification(roomId.toInt()))

            // A stored value of true starts the button as "Unmute" with muteClicked true; false
            // starts it as "Mute" with muteClicked false.
            if (ChatPreferencesHelper.getInstance(activity).isEnableNotification(roomId.toInt())) {
                muteClicked = true

                val muteButton: TextView = dialogView.findViewById(R.id.mute_btn)
                muteButton.setText("Unmute")

            } else {
                muteClicked = false
                val muteButton: TextView = dialogView.findViewById(R.id.mute_btn)
                muteButton.setText("Mute")
            }


            val muteBtn: TextView = dialogView.findViewById(R.id.mute_btn)
            // Each tap flips muteClicked and passes the new value to changeMute, so a true state
            // becomes false, writes false and shows "Mute". The dialog stays open after toggling.
            muteBtn.setOnClickListener {
                if (muteClicked) {
                    muteClicked = false
                    val muteButton: TextView = dialogView.findViewById(R.id.mute_btn)
                    changeMute(activity, false,muteButton,roomId)
                } else {
                    muteClicked = true
                    val muteButton: TextView = dialogView.findViewById(R.id.mute_btn)
                    changeMute(activity, true,muteButton,roomId)
                }


            }

            val cancelBtn: TextView = dialogView.findViewById(R.id.cancel_chat_btn)
            cancelBtn.setOnClickListener {
                if (!activity.isFinishing()) {
                    builder.dismiss()
                }
            }

            builder.setView(dialogView)
            // Unlike the other dialogs, this one closes on a back press or an outside touch,
            // without calling either callback.
            builder.setCancelable(true)
            activity.runOnUiThread(Runnable {
                if (!activity.isFinishing()) {
                    builder.show()
                }
            })
        }

        /**
         * Keeps the label and the stored flag in step. shouldMute true writes true and shows
         * "Unmute"; false writes false and shows "Mute". A non-numeric roomId throws before
         * anything changes.
         */
        fun changeMute(activity: Activity, shouldMute: Boolean,  textview: TextView, roomId: String){
            val roomNumber = roomId.toInt()
            if(shouldMute){
                textview.setText("Unmute")
                ChatPreferencesHelper.getInstance(activity).setEnableNotification(roomNumber, true)

            } else {
                textview.setText("Mute")
                ChatPreferencesHelper.getInstance(activity).setEnableNotification(roomNumber, false)
            }
            // Reads the flag back after the write so the log shows the stored value.
            Timber.tag("Jordan ").d("%s", roomId + " " + ChatPreferencesHelper.getInstance(activity).isEnableNotification(roomId.toInt()))

        }
    }
}
